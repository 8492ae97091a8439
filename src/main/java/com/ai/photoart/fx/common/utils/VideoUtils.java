package com.ai.photoart.fx.common.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ImageBaseInfo;

import java.util.Objects;

/**
 * Util with methods about photo and video metadata
 */
public class VideoUtils {

    private static final String tag = StringDecoder.decode("", "");

    public static float getImageAspectRatio(String inputPhotoPath) {
        ImageBaseInfo input = BitmapUtils.getImageInfoFromPath(inputPhotoPath);
        if (input.getWidth() > 0 && input.getHeight() > 0) {
            return input.getWidth() * 1.0f / input.getHeight();
        }
        return 0.8f;
    }

    public static int getVideoDuration(Context context, Uri uri) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        int duration = 0;
        try {
            metadataRetriever.setDataSource(context, uri);
            String durationStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(durationStr)) {
                duration = Integer.parseInt(durationStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    public static int getVideoDuration(String videoPath) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        int duration = 0;
        try {
            metadataRetriever.setDataSource(videoPath);
            String durationStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(durationStr)) {
                duration = Integer.parseInt(durationStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    public static float getVideoAspectRatio(Context context, Uri uri) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        float aspectRatio = 0.5625f;
        try {
            metadataRetriever.setDataSource(context, uri);
            String widthStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotationStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (!TextUtils.isEmpty(widthStr) && !TextUtils.isEmpty(heightStr)) {
                int width = Integer.parseInt(widthStr);
                int height = Integer.parseInt(heightStr);
                if (width > 0 && height > 0) {
                    aspectRatio = width * 1.0f / height;
                }
            }
            if (Objects.equals(rotationStr, StringDecoder.decode("", "")) || Objects.equals(rotationStr, StringDecoder.decode("", ""))) {
                aspectRatio = 1 / aspectRatio;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return aspectRatio;
    }

    public static float getVideoAspectRatio(String videoPath) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        float aspectRatio = 0.5625f;
        try {
            metadataRetriever.setDataSource(videoPath);
            String widthStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotationStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (!TextUtils.isEmpty(widthStr) && !TextUtils.isEmpty(heightStr)) {
                int width = Integer.parseInt(widthStr);
                int height = Integer.parseInt(heightStr);
                if (width > 0 && height > 0) {
                    aspectRatio = width * 1.0f / height;
                }
            }
            if (Objects.equals(rotationStr, StringDecoder.decode("", "")) || Objects.equals(rotationStr, StringDecoder.decode("", ""))) {
                aspectRatio = 1 / aspectRatio;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return aspectRatio;
    }

    public static boolean hasAudio(String videoPath) {
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            metadataRetriever.setDataSource(videoPath);
            String value = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            return value != null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                metadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
