package com.ai.photoart.fx.common.utils;

import android.os.Environment;

import com.ai.photoart.fx.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * File util to work with File storage
 */
public class FileUtils {

    public static final long KB = 1024;
    public static final long MB = KB * KB;
    public static final long GB = MB * KB;
    private static final long CHUNK_SIZE = MB * 30;
    public static final String STRING_ONE = StringDecoder.decode("", "");
    public static final String STRING_TWO = StringDecoder.decode("", "");
    public static final String STRING_THREE = StringDecoder.decode("", "");
    public static final String STRING_FOUR = StringDecoder.decode("", "");
    public static final String STRING_FIVE = StringDecoder.decode("", "");

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(StringDecoder.decode("", ""));
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            // ignore
        }
    }

    public static void closeQuietly(OutputStream output) {
        closeQuietly((Closeable) output);
    }

    public static void copyFile(File srcFile, File destFile) throws IOException {
        copyFile(srcFile, destFile, true);
    }

    public static void copyFile(File srcFile, File destFile, boolean preserveFileDate) throws IOException  {
        if (srcFile == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        if (destFile == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        if (!srcFile.exists()) {
            throw new FileNotFoundException(StringDecoder.decode("", "") + srcFile +
                    StringDecoder.decode("", ""));
        }
        if (srcFile.isDirectory()) {
            throw new IOException(StringDecoder.decode("", "") + srcFile +
                    StringDecoder.decode("", ""));
        }
        if (srcFile.getCanonicalPath().equals(destFile.getCanonicalPath())) {
            throw new IOException(StringDecoder.decode("", "") + srcFile +
                    StringDecoder.decode("", "") + destFile +
                    StringDecoder.decode("", ""));
        }
        File parentFile = destFile.getParentFile();
        if (parentFile != null && !parentFile.mkdirs() && !parentFile.isDirectory()) {
            throw new IOException(StringDecoder.decode("", "") + parentFile +
                    StringDecoder.decode("", ""));
        }
        if (destFile.exists() && !destFile.canWrite()) {
            throw new IOException(StringDecoder.decode("", "") + destFile +
                    StringDecoder.decode("", ""));
        }
        doCopyFile(srcFile, destFile, preserveFileDate);
    }

    private static void doCopyFile(File srcFile, File destFile, boolean preserveFileDate) throws IOException {
        if (destFile.exists() && destFile.isDirectory()) {
            throw new IOException(StringDecoder.decode("", "") + destFile +
                    StringDecoder.decode("", ""));
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel input = null;
        FileChannel output = null;
        try {
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(destFile);
            input  = fis.getChannel();
            output = fos.getChannel();
            long size = input.size();
            long pos = 0L;
            while (pos < size) {
                long count = size - pos > CHUNK_SIZE ? CHUNK_SIZE : size - pos;
                pos += output.transferFrom(input, pos, count);
            }
        } finally {
            closeQuietly(output);
            closeQuietly(fos);
            closeQuietly(input);
            closeQuietly(fis);
        }

        if (srcFile.length() != destFile.length()) {
            throw new IOException(StringDecoder.decode("", "") + srcFile +
                    StringDecoder.decode("", "") + destFile +
                    StringDecoder.decode("", ""));
        }
        if (preserveFileDate) {
            destFile.setLastModified(srcFile.lastModified());
        }
    }

    public static String getFileExtension(File file) {
        if (file == null) return null;
        String filename = file.getName();
        return (!filename.startsWith(StringDecoder.decode("", "")) && filename.contains(StringDecoder.decode("", ""))) ? filename.substring(filename.lastIndexOf(StringDecoder.decode("", "")) + 1) : "";
    }

    public static long sizeOf(File file) {
        long length = 0;
        if (file == null) {
            return 0;
        }
        if (!file.exists()) {
            return 0;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    length += sizeOf(f);
                }
            }
        } else {
            try {
                length = file.length();
            } catch (Exception e) {
                // ignore exception
            }
        }
        return length;
    }

    public static boolean isEmptyDirectory(File file) {
        return file.exists() && file.isDirectory() && (file.listFiles() == null || file.listFiles().length == 0);
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.isFile();
    }

    /**
     * Whether the file exists and is not empty.
     */
    public static boolean isValidFile(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static boolean isValidFile(String path) {
        return path != null && !path.isEmpty() && isValidFile(new File(path));
    }

    public static boolean isUrl(String value) {
        return value != null && (value.startsWith("http://") || value.startsWith("https://"));
    }

    /**
     * Whether the value is a whole url or an absolute path, not a bare name or id.
     */
    public static boolean isFullPath(String value) {
        return isUrl(value) || (value != null && value.startsWith(File.separator));
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
