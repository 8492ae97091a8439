/*
 * Moves UTF-8 text between strings and byte streams, for files under a folder of the app's private
 * files directory and for bundled assets. readFile and readAsset open a stream and pass it to
 * readText, which reads all of it into memory. writeFile creates any missing parent folders before
 * it writes. Every I/O failure is printed and turned into a null or false result instead of being
 * thrown.
 */
package com.ai.photoart.fx.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes JSON texts: files under the app's files folder, and assets.
 */
public class JsonFileStore {

    /**
     * The file of the given name in the given folder of the app's files folder.
     */
    @NonNull
    public static File getFile(@NonNull String dir, @NonNull String name) {
        // The folder is not created here; writeFile makes it when it is needed.
        return new File(new File(App.context().getFilesDir(), dir), name);
    }

    @Nullable
    public static String readFile(@NonNull File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readText(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean writeFile(@NonNull File file, @NonNull String text) {
        File parent = file.getParentFile();
        // If the folder is missing and cannot be made, the write ends with false before any file
        // is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // FileOutputStream truncates an existing file, so the text replaces the old content rather
        // than being appended.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Nullable
    public static String readAsset(@NonNull Context context, @NonNull String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return readText(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @NonNull
    private static String readText(@NonNull InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Reads in 8 KB chunks and copies only the bytes each read returned, since the last read
        // is usually short.
        byte[] bytes = new byte[8192];
        int read;
        while ((read = in.read(bytes)) != -1) {
            buffer.write(bytes, 0, read);
        }
        // All bytes are decoded at once, so a multi-byte UTF-8 character split across two chunks
        // stays whole.
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
