package com.ai.photoart.fx.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ai.photoart.fx.StringDecoder;

import java.io.File;

public class MediaGalleryUtils {
    private static final String TAG = StringDecoder.decode("","");

    public static boolean saveImageToGallery(String filePath, Context context) {
        if (TextUtils.isEmpty(filePath) || context == null) {
            return false;
        }

        File file = new File(filePath);
        if (!FileUtils.isFileExists(file)) {
            return false;
        }
        String name = file.getName();
        int pos =name.lastIndexOf(StringDecoder.decode("", ""));
        String title = name.substring(0,pos);
        String fileName = title + name.substring(pos);

        Uri uri = insertImageRecord(
                context.getContentResolver(),
                title,
                System.currentTimeMillis(),
                null,
                file.getParent(),
                fileName,
                new int[1]);
        return uri != null;
    }

    private static Uri insertImageRecord(ContentResolver resolver,
                                          String title,
                                          long dateTaken,
                                          Location location,
                                          String directory,
                                          String name,
                                          int[] degree) {
        File file = new File(directory, name);
        long size = file.length();
        ContentValues values = new ContentValues(9);
        values.put(StringDecoder.decode("",""), title);
        values.put(StringDecoder.decode("",""), name);
        values.put(StringDecoder.decode("",""), dateTaken);
        values.put(StringDecoder.decode("",""), StringDecoder.decode("",""));
        values.put(StringDecoder.decode("",""), degree[0]);
        values.put(StringDecoder.decode("",""), file.getAbsolutePath());
        values.put(StringDecoder.decode("",""), size);
        if (location != null) {
            values.put(StringDecoder.decode("",""), location.getLatitude());
            values.put(StringDecoder.decode("",""), location.getLongitude());
        }

        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
    }

    public static boolean saveVideoToGallery(String filePath,Context context) {
        if (TextUtils.isEmpty(filePath) || context==null) {
            return false;
        }

        File file = new File(filePath);
        if (!FileUtils.isFileExists(file)) {
            return false;
        }
        String name = file.getName();
        int pos =name.lastIndexOf(StringDecoder.decode("", ""));
        String title = name.substring(0,pos);
        String fileName = title + name.substring(pos);

        Uri uri = insertVideoRecord(context.getContentResolver(),
                title,
                System.currentTimeMillis(),
                null,
                file.getParent(),
                fileName);
        return uri != null;
    }

    public static Uri insertVideoRecord(ContentResolver resolver,
                                        String title,
                                        long dateTaken,
                                        Location location,
                                        String directory,
                                        String name) {
        String filePath = directory + StringDecoder.decode("", "") + name;

        try {
            File rootDir = new File(directory);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }

            File file = new File(directory, name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long size = new File(directory, name).length();

        ContentValues values = new ContentValues(9);
        values.put(StringDecoder.decode("",""), title);
        values.put(StringDecoder.decode("",""), name);
        values.put(StringDecoder.decode("",""), dateTaken);
        values.put(StringDecoder.decode("",""), StringDecoder.decode("",""));
        values.put(StringDecoder.decode("",""), filePath);
        values.put(StringDecoder.decode("",""), size);
        if (location != null) {
            values.put(StringDecoder.decode("",""), location.getLatitude());
            values.put(StringDecoder.decode("",""), location.getLongitude());
        }

        return resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
