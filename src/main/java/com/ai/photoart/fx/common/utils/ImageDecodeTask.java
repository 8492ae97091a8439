package com.ai.photoart.fx.common.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.InputStream;
import java.util.ArrayList;

public class ImageDecodeTask extends AsyncTask<ArrayList<Uri>, Void, ArrayList<Bitmap>> {
    private String logPrefix = StringDecoder.decode("", "");
    private ArrayList<Uri> items;
    private DecodeCallback delegate;
    public int maxPixelSize = 1920;
    private int maxFileBytes = 5*1024*1024;

    private ArrayList<Bitmap> decodedBitmaps = new ArrayList<>();
    // 请求码，回调时原样返回
    private int requestCode = 0;

    /**
     * EXIF 方向转换为旋转角度
     *
     * @param exifOrientation EXIF 方向，例如 {@link ExifInterface#ORIENTATION_ROTATE_90}
     */
    public static int exifOrientationToAngle(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    public static int angleToExifOrientation(float normalizedAngle) {
        if (normalizedAngle == 0f) {
            return ExifInterface.ORIENTATION_NORMAL;
        } else if (normalizedAngle == 90f) {
            return ExifInterface.ORIENTATION_ROTATE_90;
        } else if (normalizedAngle == 180f) {
            return ExifInterface.ORIENTATION_ROTATE_180;
        } else if (normalizedAngle == 270f) {
            return ExifInterface.ORIENTATION_ROTATE_270;
        } else {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    public static int getImageRotation(final Context context, final Uri uri) {
        try {
            if (!DocumentsContract.isDocumentUri(context, uri)) {
                // 不是文档uri,数据库查询
                return queryRotation(context, uri);
            }
            // 文档uri
            if (isMediaStoreDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode("", ""));
                final String selection = StringDecoder.decode("", "");
                final String[] selectionArgs = new String[] {
                        split[1]
                };
                return  queryIntColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else {
                int rotation = -1;
                if (isDownloadsDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    final Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse(StringDecoder.decode("", "")), Long.valueOf(id));

                    rotation = queryIntColumn(context, contentUri, null, null);
                } else if (isMediaDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(StringDecoder.decode("", ""));
                    final String type = split[0];

                    Uri contentUri = null;
                    if (StringDecoder.decode("", "").equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringDecoder.decode("", "").equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringDecoder.decode("", "").equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    StringDecoder.decode("", "");
                    final String selection = StringDecoder.decode("", "");
                    final String[] selectionArgs = new String[] {
                            split[1]
                    };

                    rotation = queryIntColumn(context, contentUri, selection, selectionArgs);
                }

                return rotation;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isMediaStoreDocument(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode("", "").equals(uri.getAuthority());
    }

    public static int queryIntColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{
                StringDecoder.decode("", "")
        }, selection, selectionArgs, null);
        if (cursor == null) {
            return -1;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * 查询图片的旋转角度，查询失败返回 -1。
     */
    protected static int queryRotation(Context context, Uri photoUri) {
        Cursor cursor = context.getContentResolver().query(photoUri, new String[]{
                StringDecoder.decode("", "")
        }, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return -1;
        } finally {
            cursor.close();
        }
    }

    private ArrayList<Bitmap> decodeItems(ArrayList<Uri> sourceItems) {
        for (int i=0; i<this.items.size(); i++) {
            Bitmap decodedBitmap = decodeBitmap(this.items.get(i));
            if (null != decodedBitmap) {
                decodedBitmaps.add(decodedBitmap);
            }
        }
        return  decodedBitmaps;
    }

    public Bitmap decodeBitmap(Uri itemUri) {
        Bitmap cropedBitmap = null;

        String uriScheme = itemUri.getScheme();
        String filePath = "";
        int rotation = -1;

        new StringBuilder().append(logPrefix).append(StringDecoder.decode("", "")).append(uriScheme);

        //获取图片角度
        if(!TextUtils.isEmpty(uriScheme)) {
            if (uriScheme.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                filePath = itemUri.getPath();
                try {
                    ExifInterface exifInterface = new ExifInterface(filePath);
                    rotation = exifOrientationToAngle(exifInterface.getAttributeInt(StringDecoder.decode("", ""), ExifInterface.ORIENTATION_NORMAL));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (uriScheme.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                rotation = getImageRotation(App.context(), itemUri);
            }
        }

        String stringPath = itemUri.toString();
        new StringBuilder().append(StringDecoder.decode("", "")).append(stringPath);
        Bitmap maybeCroppedBitmap = null;
        int outWidth = 0;
        int outHeight = 0;
        try {
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(rotation);
            InputStream sizingStream = App.context().getContentResolver().openInputStream(itemUri);
            InputStream decodingStream = App.context().getContentResolver().openInputStream(itemUri);
            maybeCroppedBitmap = BitmapUtils.decodeSampledStream(sizingStream, decodingStream, maxPixelSize);
            if(maybeCroppedBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                maybeCroppedBitmap = maybeCroppedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }

            // Rotate the decoded image when a rotation is known
            Bitmap resizedBitmap = null;
            if (rotation == -1 || rotation == 0) {
                resizedBitmap = maybeCroppedBitmap;
            } else {
                // Otherwise rotate the bitmap
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation, maybeCroppedBitmap.getWidth(), maybeCroppedBitmap.getHeight());
                 resizedBitmap = Bitmap.createBitmap(maybeCroppedBitmap, 0, 0, maybeCroppedBitmap.getWidth(), maybeCroppedBitmap.getHeight(), matrix, true);
            }
            cropedBitmap = resizedBitmap;
            outWidth = resizedBitmap.getWidth();
            outHeight = resizedBitmap.getHeight();
            new StringBuilder().append(StringDecoder.decode("", "")).append(outWidth)
                    .append(StringDecoder.decode("", "")).append(outHeight);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return cropedBitmap;
    }


    public String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = StringDecoder.decode("", "");
        String[] projection = { StringDecoder.decode("", "") };

        Cursor cursor = null;try {cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);if (cursor != null && cursor.moveToFirst()) {final int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode("", ""));return cursor.getString(column_index);}} finally {if (cursor != null)cursor.close();}return null;
    }

    @Override
    protected ArrayList<Bitmap> doInBackground(ArrayList<Uri>... params) {

        return decodeItems(items);
    }

    public ArrayList<Uri> getItems() {
        return items;
    }

    public DecodeCallback getDelegate() {
        return delegate;
    }

    public interface DecodeCallback {
        void onDecoded(ArrayList<Bitmap> cropedBitmap, int requestCode);
        void onFailed(int requestCode);

        void onStart(int requestCode);
    }

    @Override
    protected void onPostExecute(ArrayList<Bitmap> cropedBitmaps) {
        StringDecoder.decode("", "");
        if (delegate != null) {
            delegate.onDecoded(cropedBitmaps, requestCode);
        }
    }

    @Override
    protected void onPreExecute() {
        StringDecoder.decode("", "");
        if (delegate != null) {
            delegate.onStart(requestCode);
        }
    }

    public void setMaxPixelSize(int maxPix) {
        this.maxPixelSize = maxPix;
    }

    public void setItems(ArrayList<Uri> sourceItems) {
        if (null == this.items) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(sourceItems);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setDelegate(DecodeCallback delegate) {
        this.delegate = delegate;
    }
}
