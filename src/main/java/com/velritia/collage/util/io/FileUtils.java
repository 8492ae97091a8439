/*
 * Two independent helpers: readAssetText buffers an asset into memory and decodes it, and
 * writeFile puts a byte array on disk. ZipUtil.saveToFile wraps writeFile and reports success as a
 * boolean.
 */
package com.velritia.collage.util.io;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the module's bundled text files and writes downloaded files.
 */
public class FileUtils {

    /**
     * The whole text of an asset file as UTF-8, or null when it is missing or unreadable.
     */
    public static String readAssetText(Context context, String assetPath) {
        if (context == null || assetPath == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The asset is copied in 8 KB chunks into a growing in-memory buffer because its total
            // length is not known up front. The bytes are decoded only after all are read, so a
            // multi-byte character split across two chunks stays intact.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the bytes to the file at path, creating its folders and replacing an older file.
     *
     * @return the file written
     * @throws IOException when it cannot be written
     */
    public static File writeFile(byte[] data, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // A failed mkdirs only counts when the folder did not already exist; checking exists first
        // keeps an existing folder from being treated as a failure.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // FileOutputStream truncates an existing file, so a shorter new file leaves no old bytes
        // behind. An exception while writing propagates after the stream is closed.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }
}
