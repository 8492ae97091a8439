/*
 * Keeps string values as one file per key under files/<name>, creating the folder on construction
 * and again before each write in case it was deleted. get reads a whole file back as text, put
 * writes a sibling .tmp file and renames it over the entry, and remove deletes it. A key is joined
 * to the folder as a relative path, as given.
 */
package com.velritia.collage.util.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import storage.StorageOptions;

/**
 * A small key-to-file store in the app's files dir: each cache has its own folder (files/&lt;name&gt;), each key
 * is a file in it holding its value as UTF-8 text. Material unpacked for the cache's owner (pattern groups,
 * sticker folders, posters) goes into sub-folders of the same folder.
 */
public class DiskCache {
    private final File root;

    public DiskCache(Context context, String name) {
        root = new File(context.getFilesDir(), name);
        if (!root.exists()) {
            root.mkdirs();
        }
    }

    /**
     * The value stored under key, as a String; null when there is none or it cannot be read.
     */
    public Object get(String key, StorageOptions options) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        try {
            // The whole file is read in one go and decoded as UTF-8, the same encoding put writes.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Stores value under key, replacing what was there. The value is written to a temporary file first and then
     * moved in place, so a reader never sees half a value.
     */
    public void put(String key, String value, StorageOptions options) {
        if (!root.exists()) {
            root.mkdirs();
        }
        File file = fileOf(key);
        // The temporary file sits in the same folder as the entry, so the rename below stays
        // within one file system.
        File tmp = new File(root, key + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            // A null value is stored as an empty file, so get later returns "" for it rather than
            // null.
            out.write((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            tmp.delete();
            throw new IllegalStateException("cannot write cache entry " + key, e);
        }
        // If the first rename fails, the old entry is deleted and the rename is tried once more.
        // If that also fails, the temporary file is removed and the caller gets an
        // IllegalStateException.
        if (!tmp.renameTo(file)) {
            file.delete();
            if (!tmp.renameTo(file)) {
                tmp.delete();
                throw new IllegalStateException("cannot write cache entry " + key);
            }
        }
    }

    /**
     * Deletes what is stored under key, if anything.
     */
    public void remove(String key) {
        File file = fileOf(key);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * The cache's folder, as an absolute path without a trailing slash.
     */
    public String getRootDir() {
        return root.getAbsolutePath();
    }

    /**
     * The folder the entries and unpacked material are kept in; the same folder as {@link #getRootDir()}.
     */
    public String getCachePath() {
        return root.getAbsolutePath();
    }

    /**
     * The key is resolved against the cache folder without any escaping.
     */
    private File fileOf(String key) {
        return new File(root, key);
    }
}
