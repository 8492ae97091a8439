package com.ai.photoart.fx.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ImageMimeType;
import com.ai.photoart.fx.settings.AppPrefs;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.util.AdLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaSaver {

    private static final String logTag = StringDecoder.decode("", "");

    private static final String folderName = StringDecoder.decode("", "");

    private static final String tempFolderName = StringDecoder.decode("", "");

    private static final String secondaryFolderName = StringDecoder.decode("", "");

    private static final String downloadFolderName = StringDecoder.decode("", "");

    private static void addToMediaStore(String filepath, Context context) {
        try {
            new StringBuilder().append(StringDecoder.decode("", "")).append(filepath);
            ContentValues localContentValues = new ContentValues();
            localContentValues.put(StringDecoder.decode("", ""), filepath);
            localContentValues.put(StringDecoder.decode("", ""), Long.valueOf(new File(filepath).lastModified()));
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
            Uri.parse(StringDecoder.decode("", "") + filepath);
            Uri uri = FileProvider.getUriForFile(context, fileProviderAuthority, new File(filepath));
            context.getContentResolver().notifyChange(uri, null);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    private static void sendMediaBroadcast(String filepath, Context context) {
        try {
            new StringBuilder().append(StringDecoder.decode("", "")).append(filepath);
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setData(Uri.fromFile(new File(filepath)));
            context.sendBroadcast(intent);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    private static void scanMediaFile(String filepath, Context context) {
        try {
            new StringBuilder().append(StringDecoder.decode("", "")).append(filepath);
            MediaScannerConnection.scanFile(context, new String[]{filepath}, null, new
                    MediaScannerConnection.OnScanCompletedListener() {

                @Override
                public void onScanCompleted(String s, Uri uri) {
                }

            });
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public static String copyToFolder(String filepath) {

        return copyToFolderWithExtension(filepath, null);
    }

    public static String copyToFolderWithExtension(String filepath, String type) {
        File folderFile = App.context().getDir(folderName, Context.MODE_PRIVATE);
        String folderPath = folderFile.getAbsolutePath();
        File f = new File(folderPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        File originFile = new File(filepath);
        if (TextUtils.isEmpty(type)) {
            type = FileUtils.getFileExtension(originFile);
        }
        String fileName = StringDecoder.decode("", "") + System.currentTimeMillis() + StringDecoder.decode("", "") + type;
        File destinationFile = new File(folderPath, fileName);
        try (OutputStream unobfuscatedStream = new
                FileOutputStream(destinationFile)) {
            if (!copyFileToStream(filepath, unobfuscatedStream)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return destinationFile.getAbsolutePath();
    }

    public static String copyToTempFolder(String filepath) {
        File folderFile = App.context().getDir(tempFolderName, Context.MODE_PRIVATE);
        String folderPath = folderFile.getAbsolutePath();
        File f = new File(folderPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        File originFile = new File(filepath);
        String fileType = FileUtils.getFileExtension(originFile);
        String fileName = StringDecoder.decode("", "") + System.currentTimeMillis() + StringDecoder.decode("", "") + fileType;
        File destinationFile = new File(folderPath, fileName);
        try (OutputStream unobfuscatedStream = new
                FileOutputStream(destinationFile)) {
            if (!copyFileToStream(filepath, unobfuscatedStream)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return destinationFile.getAbsolutePath();
    }

    public static String getDownloadFolderPath() {
        File folderFile = App.context().getDir(downloadFolderName, Context.MODE_PRIVATE);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        return folderFile.getAbsolutePath();
    }

    public static File getFolderDir() {
        File folderDir = App.context().getDir(MediaSaver.folderName, Context.MODE_PRIVATE);
        if (!folderDir.exists()) {
            folderDir.mkdirs();
        }
        return folderDir;
    }

    public static String getPublicFolderPath(String directoryType) {
        String publicFolder = Environment.getExternalStoragePublicDirectory(directoryType).toString() + File.separator + folderName + File.separator;
        File parentFolder = new File(publicFolder);
        if (!parentFolder.exists()) {
            boolean isSuccess = parentFolder.mkdirs();
            new StringBuilder().append(StringDecoder.decode("", "")).append(publicFolder).append(StringDecoder.decode("", "")).append(isSuccess);
        }
        new StringBuilder().append(StringDecoder.decode("", "")).append(publicFolder);
        return publicFolder;
    }

    public static String getSecondaryFolderPath() {
        File folderFile = App.context().getDir(secondaryFolderName, Context.MODE_PRIVATE);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        return folderFile.getAbsolutePath();
    }

    public static String getRelativePublicPath(boolean fileFormat) {
        if (fileFormat)
            return Environment.DIRECTORY_PICTURES + File.separator + folderName + File.separator;
        return Environment.DIRECTORY_DOWNLOADS + File.separator + folderName + File.separator;
    }

    public static String getTempFolderPath() {
        File folderFile = App.context().getDir(tempFolderName, Context.MODE_PRIVATE);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        return folderFile.getAbsolutePath();
    }

    public static final String fileProviderAuthority = StringDecoder.decode("", "");

    public static ContentValues buildVideoValues(File file, long timestamp) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("", ""), file.getName());
        contentValues.put(StringDecoder.decode("", ""), file.getName());
        contentValues.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        contentValues.put(StringDecoder.decode("", ""), timestamp);
        contentValues.put(StringDecoder.decode("", ""), timestamp);
        contentValues.put(StringDecoder.decode("", ""), timestamp);
        contentValues.put(StringDecoder.decode("", ""), file.length());
        return contentValues;
    }

    public static String newFilePathInFolder() {
        File folderFile = App.context().getDir(folderName, Context.MODE_PRIVATE);
        String folderPath = folderFile.getAbsolutePath();
        File f = new File(folderPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        String fileName = StringDecoder.decode("", "") + System.currentTimeMillis() + StringDecoder.decode("", "");
        File destinationFile = new File(folderPath, fileName);
        return destinationFile.getAbsolutePath();
    }

    public static boolean copyFileToStream(String filepath, OutputStream toStream) {
        AdLog.log(logTag, StringDecoder.decode("", "") + filepath);
        try {
            File originFile = new File(filepath);
            if (!originFile.exists()) {
                String.format(StringDecoder.decode("", ""), filepath);
                return false;
            }

            return copyStream(new FileInputStream(filepath), toStream);
        } catch (Exception localException) {
            StringDecoder.decode("", "");
            localException.printStackTrace();
        }
        return false;
    }

    public static boolean copyStream(InputStream from, OutputStream to) {
        try {
            byte[] b = new byte[4 * 361];
            for (int currentBytesRead = from.read(b); currentBytesRead != -1; currentBytesRead =
                    from.read(b)) {
                to.write(b, 0, currentBytesRead);
            }

            from.close();
            to.close();
            return true;
        } catch (Exception localException) {
            StringDecoder.decode("", "");
            localException.printStackTrace();
        }
        return false;
    }

    public static File saveBitmapAsPdf(Context context, Bitmap bitmap) {
        File file = new File(getPublicFolderPath(Environment.DIRECTORY_DOWNLOADS) + System.currentTimeMillis() + StringDecoder.decode("", ""));
        try {
            if (!file.getParentFile().exists()) {
                File parent = file.getParentFile();
                parent.mkdir();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();

        try {
            // start a page
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            page.getCanvas().drawBitmap(bitmap, 0, 0, new Paint());
            // finish the page
            pdfDocument.finishPage(page);

            pdfDocument.writeTo(new FileOutputStream(file));

        } catch (IOException e) {
            e.printStackTrace();
        }
        pdfDocument.close();
        String filepath = file.getAbsolutePath();
        if (Build.VERSION.SDK_INT > 29) {

            // 保存完后做相关通知
            sendMediaBroadcast(filepath, context);

            scanMediaFile(filepath, context);

            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.addCategory(StringDecoder.decode("", ""));
            intent.setType(StringDecoder.decode("", ""));
            context.startActivity(intent);
        }

        return file;
    }

    public static String saveBitmapAsImage(Context context, Bitmap bitmap, ImageMimeType mimeType) {
        String filepath = null;
        if (Build.VERSION.SDK_INT <= 29) {

            String file = getPublicFolderPath(Environment.DIRECTORY_PICTURES);
            File mediaFile = saveBitmapToPath(bitmap, mimeType, file + System.currentTimeMillis() + mimeType.getExtension());
            if (mediaFile == null) {
                return null;
            }

            addToMediaStore(mediaFile.getAbsolutePath(), context);

            // 保存完后做相关通知
            sendMediaBroadcast(mediaFile.getAbsolutePath(), context);

            scanMediaFile(mediaFile.getAbsolutePath(), context);

            return mediaFile.getAbsolutePath();
        } else {
            boolean isSaved = false;
            ContentResolver contentResolver = context.getContentResolver();
            String fileName = System.currentTimeMillis() + mimeType.getExtension();
            ContentValues values = new ContentValues();
            Uri imageUri = MediaStore.Images.Media.getContentUri(StringDecoder.decode("", ""));
            values.put(StringDecoder.decode("", ""), fileName);
            values.put(StringDecoder.decode("", ""), Environment.DIRECTORY_PICTURES + File.separator + folderName);
            Uri uri = contentResolver.insert(imageUri, values);
            try (ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri,
                    StringDecoder.decode("", ""), null)) {
                FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                isSaved = bitmap.compress(mimeType.getCompressFormat(), 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            }

            filepath = Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_PICTURES) + File.separator + folderName + File.separator + fileName;

            if (isSaved)
                return filepath;
        }
        return null;
    }

    public static String saveImageFromPath(Context context, String fromPath) {
        String filepath = null;
        ImageMimeType mimeType = BitmapUtils.getFileMimeType(fromPath);
        if (Build.VERSION.SDK_INT <= 29) {
            File mediaFile = null;
            String file = getPublicFolderPath(Environment.DIRECTORY_PICTURES);
            mediaFile = new File(file + System.currentTimeMillis() + mimeType.getExtension());
            try (OutputStream stream = new FileOutputStream(mediaFile)) {
                if (!copyFileToStream(fromPath, stream)) {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // 存入图库数据库
            addToMediaStore(mediaFile.getAbsolutePath(), context);

            // 保存完后做相关通知
            sendMediaBroadcast(mediaFile.getAbsolutePath(), context);

            scanMediaFile(mediaFile.getAbsolutePath(), context);

            return mediaFile.getAbsolutePath();
        } else {
            boolean isSaved = false;
            ContentResolver contentResolver = context.getContentResolver();
            String fileName = System.currentTimeMillis() + mimeType.getExtension();
            ContentValues values = new ContentValues();
            Uri imageUri = MediaStore.Images.Media.getContentUri(StringDecoder.decode("", ""));
            values.put(StringDecoder.decode("", ""), fileName);
            values.put(StringDecoder.decode("", ""), Environment.DIRECTORY_PICTURES + File.separator + folderName);
            Uri uri = contentResolver.insert(imageUri, values);
            try (ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri,
                    StringDecoder.decode("", ""), null)) {
                FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                isSaved = copyFileToStream(fromPath, fos);
            } catch (Exception e) {
                e.printStackTrace();
            }

            filepath = Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_PICTURES) + File.separator + folderName + File.separator + fileName;

            if (isSaved)
                return filepath;
        }
        return null;
    }

    public static File saveBitmap(Bitmap bitmap, ImageMimeType mimeType) {
        return saveBitmapWithQuality(bitmap, mimeType, 100);
    }

    public static File saveBitmapWithQuality(Bitmap bitmap, ImageMimeType mimeType, int quality) {
        File folderFile = App.context().getDir(folderName, Context.MODE_PRIVATE);
        String folderPath = folderFile.getAbsolutePath();
        File f = new File(folderPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        String name = StringDecoder.decode("", "") + System.currentTimeMillis() + mimeType.getExtension();
        File mediaFile = new File(folderPath, name);
        try {
            compressBitmapToFile(bitmap, mediaFile.getAbsolutePath(), mimeType, quality);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        new StringBuilder().append(StringDecoder.decode("", "")).append(mediaFile);
        return mediaFile;
    }

    public static File copyMediaUriToFile(Context context, Uri uri, String type) {
        File folderFile = App.context().getDir(folderName, Context.MODE_PRIVATE);
        String folderPath = folderFile.getAbsolutePath();
        File f = new File(folderPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        if (TextUtils.isEmpty(type)) {
            type = StringDecoder.decode("", "");
            try {
                String path = uri.getPath();
                if (path != null && path.lastIndexOf(StringDecoder.decode("", "")) != -1)
                    type = path.substring(path.lastIndexOf(StringDecoder.decode("", "")) + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String fileName = StringDecoder.decode("", "") + System.currentTimeMillis() + StringDecoder.decode("", "") + type;
        File mediaFile = new File(folderPath, fileName);
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri); OutputStream unobfuscatedStream = new
                FileOutputStream(mediaFile)) {
            if (!copyStream(inputStream, unobfuscatedStream)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mediaFile;
    }

    public static File saveMediaUri(Context context, Uri uri) {
        return copyMediaUriToFile(context, uri, null);
    }

    public static File saveBitmapToTempFolder(Bitmap source, ImageMimeType mimeType) {
        File folderFile = App.context().getDir(tempFolderName, Context.MODE_PRIVATE);
        String folderPath = folderFile.getAbsolutePath();
        File f = new File(folderPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        String name = StringDecoder.decode("", "") + System.currentTimeMillis() + mimeType.getExtension();
        File mediaFile = new File(folderPath, name);
        try {
            compressBitmapToFile(source, mediaFile.getAbsolutePath(), mimeType, 100);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        new StringBuilder().append(StringDecoder.decode("", "")).append(mediaFile);
        return mediaFile;
    }

    public static File saveBitmapToPath(Bitmap source, ImageMimeType mimeType, String targetPath) {
        File mediaFile = new File(targetPath);
        if (mediaFile.getParentFile() != null && !mediaFile.getParentFile().exists()) {
            File parent = mediaFile.getParentFile();
            parent.mkdir();
        }
        try {
            compressBitmapToFile(source, mediaFile.getAbsolutePath(), mimeType, 100);
        } catch (Exception localException) {
            localException.printStackTrace();
            return null;
        }
        new StringBuilder().append(StringDecoder.decode("",
                "")).append(mediaFile);
        return mediaFile;
    }

    public static void deleteUnusedFiles() {
        try {
            File folderFile = App.context().getDir(folderName, Context.MODE_PRIVATE);
            if (!folderFile.exists()) {
                folderFile.mkdirs();
            }
            File[] files = folderFile.listFiles();
            if (files == null) {
                return;
            }
            for (int x = 0; x < files.length; x++) {
                File file = files[x];
                // Files still listed in the saved photo paths are kept
                if (!AppPrefs.getPhotoPaths(App.context()).contains(file.getAbsolutePath())) {
                    if (file.delete())
                        new StringBuilder().append(StringDecoder.decode("", "")).append(file.getAbsolutePath());
                }

            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public static void compressBitmapToFile(@NonNull Bitmap bitmap, @NonNull String filePath, @NonNull ImageMimeType mimeType, int quality) throws Exception {
        try {
            File compressFile = new File(filePath);
            FileOutputStream outputStream = new FileOutputStream(compressFile);
            bitmap.compress(mimeType.getCompressFormat(), quality, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            throw e;
        } catch (Error localError) {
            localError.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(localError);
        }
    }

    public static boolean saveVideoToGallery(Context context, File file) {
        boolean isSuccess = false;
        try {
            ContentResolver resolver = context.getContentResolver();

            // 1. Prepare data information
            ContentValues values = buildVideoValues(file, System.currentTimeMillis());

            // 2. Insert the metadata into the external video collection
            Uri insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            // 3. Copy the file through an output stream

            if (Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >= 29) {
                try {
                    // get the output stream of uri
                    OutputStream outputStream = context.getContentResolver().openOutputStream(insertUri);
                    isSuccess = copyFileToStream(file.getPath(), outputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                String relativeFolder = getPublicFolderPath(Environment.DIRECTORY_MOVIES);
                File mediaFile = new File(relativeFolder, file.getName());
                try {
                    FileOutputStream fos = new FileOutputStream(mediaFile);

                    isSuccess = copyFileToStream(file.getPath(), fos);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // 保存完后做相关通知
                sendMediaBroadcast(mediaFile.getAbsolutePath(), context);

                scanMediaFile(mediaFile.getAbsolutePath(), context);

            }
            context.sendBroadcast(new Intent(StringDecoder.decode("",
                    ""), insertUri));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return isSuccess;
    }

    public static File copyVideoUriToFolder(Context context, Uri uri) {
        File folderFile = App.context().getDir(folderName, Context.MODE_PRIVATE);
        String folderPath = folderFile.getAbsolutePath();
        File f = new File(folderPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        String fileName = StringDecoder.decode("", "") + System.currentTimeMillis() + StringDecoder.decode("", "");
        File mediaFile = new File(folderPath, fileName);
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri); OutputStream unobfuscatedStream = new
                FileOutputStream(mediaFile)) {
            if (!copyStream(inputStream, unobfuscatedStream)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mediaFile;
    }
}
