// Stands in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served here): the app's
// storage bucket, kept as files under the app's files dir (files/firebase-storage/<object path>).
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final File bucketRoot;

    private FirebaseStorage(File bucketRoot) {
        this.bucketRoot = bucketRoot;
    }

    /** The storage of the default FirebaseApp. */
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            File filesDir = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
            instance = new FirebaseStorage(new File(filesDir, "firebase-storage"));
        }
        return instance;
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference(bucketRoot, "");
    }
}
