// Stands in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served here): a path in the
// storage bucket, read from the file of that path under the bucket's folder in the app's files dir.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StorageReference {
    private static final Executor IO_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseStorage");
        thread.setDaemon(true);
        return thread;
    });

    private final File bucketRoot;
    private final String path;

    StorageReference(File bucketRoot, String path) {
        this.bucketRoot = bucketRoot;
        this.path = path;
    }

    /** The reference of pathString below this one; slashes separate its segments. */
    public StorageReference child(String pathString) {
        String child = trimSlashes(pathString);
        if (child.isEmpty()) {
            return this;
        }
        return new StorageReference(bucketRoot, path.isEmpty() ? child : path + "/" + child);
    }

    private static String trimSlashes(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && text.charAt(start) == '/') {
            start++;
        }
        while (end > start && text.charAt(end - 1) == '/') {
            end--;
        }
        return text.substring(start, end);
    }

    /**
     * Reads the object into memory, off the main thread. The task fails when there is no object at this path or
     * when it is larger than maxDownloadSizeBytes.
     */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File file = new File(bucketRoot, path);
        return Tasks.call(IO_EXECUTOR, () -> {
            if (!file.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + path);
            }
            if (file.length() > maxDownloadSizeBytes) {
                throw new IOException("Object at " + path + " is " + file.length()
                        + " bytes, more than the maximum of " + maxDownloadSizeBytes);
            }
            return Files.readAllBytes(file.toPath());
        });
    }
}
