/*
 * Writes downloaded archives to disk and expands them. saveToFile stores the bytes, and
 * unzip(File, String) opens the stored file and hands the stream to unzip(InputStream, String).
 * That method walks the entries in order and writes each file, so a failure part-way leaves the
 * entries already written in place.
 */
package com.velritia.collage.util.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Saves downloaded archives and unpacks them.
 */
public class ZipUtil {

    /**
     * Writes the bytes to the file at path.
     *
     * @return whether the file was written
     */
    public static boolean saveToFile(byte[] data, String path) {
        if (data == null || path == null) {
            return false;
        }
        try {
            FileUtils.writeFile(data, path);
            return true;
        } catch (IOException e) {
            // Failures are printed and reported as false, and nothing is thrown.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unpacks the zip file into destDir, keeping the folders of its entries. An entry that would land outside
     * destDir stops the unpacking.
     */
    public static void unzip(File zipFile, String destDir) throws IOException {
        try (InputStream in = new FileInputStream(zipFile)) {
            // Closing the ZipInputStream inside also closes this stream, so the close here has
            // nothing left to do.
            unzip(in, destDir);
        }
    }

    /**
     * Unpacks a zip stream into destDir, as {@link #unzip(File, String)}.
     */
    public static void unzip(InputStream zipStream, String destDir) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("cannot create " + dest);
        }
        // The canonical folder path ends with a separator, so a sibling such as "/x/dest2" cannot
        // pass the prefix test for "/x/dest".
        String destPath = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(zipStream)) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                // Entry names can hold ".." parts. The canonical path of the joined file shows
                // where the entry would really land, so "../a.png" resolves beside destDir and is
                // rejected.
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                // Parent folders are created for file entries too, because an archive need not
                // list its folders before their files.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    int count;
                    // zip.read returns -1 at the end of the current entry, not of the archive, so
                    // this loop copies exactly one entry. FileOutputStream replaces any file
                    // already there.
                    while ((count = zip.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }
                }
            }
        }
    }
}
