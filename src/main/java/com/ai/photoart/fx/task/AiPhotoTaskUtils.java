package com.ai.photoart.fx.task;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.common.utils.FileUtils;
import com.ai.photoart.fx.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AiPhotoTaskUtils {
    public static final int STATE_FINISHED = 100;
    public static final int STATE_PENDING_DOWNLOAD = 101;
    public static final int STATE_UNKNOWN = 102;
    public static final int STATE_LOCAL_READY = 103;
    public static final int STATE_FAILED = 200;

    public @interface TaskState {
    }

    @NonNull
    public static List<String> getImagePaths(@NonNull AiPhotoTask task) {
        ArrayList<String> requestImages = new ArrayList<>(collectRequestImages(task));
        LinkedHashMap<String, String> paramsImagePathMap = task.getParamsImagePathMap();
        if (paramsImagePathMap == null) {
            return requestImages;
        }

        if (!requestImages.isEmpty()) {
            requestImages.replaceAll(imagePath -> resolveLocalPath(paramsImagePathMap, imagePath));
        } else {
            paramsImagePathMap.forEach((originalPath, localPath) -> addLocalOrOriginal(requestImages, originalPath, localPath));
        }
        return requestImages;
    }

    @NonNull
    public static List<String> collectRequestImages(@NonNull AiPhotoTask task) {
        ArrayList<String> images = new ArrayList<>();
        String requestParams = task.getRequestParams();
        if (TextUtils.isEmpty(requestParams)) {
            return images;
        }

        JsonElement root = null;

        try {
            root = new Gson().fromJson(requestParams, JsonElement.class);
        } catch (Exception ignore) {
        }

        if (root != null) {
            JsonUtils.forEachMatchingValue(root, AiPhotoTaskUtils::isImageFileName, imageUrl -> collectImageUrl(images, imageUrl));
        }

        return images;
    }

    @TaskState
    public static int getTaskState(@NonNull AiPhotoTask task) {
        String status = task.getTaskStatus();
        if (StringDecoder.decode("", "").equals(status)) {
            return STATE_FINISHED;
        } else if (StringDecoder.decode("", "").equals(status)) {
            if (task.getLocalDownloadedAt() > 0) {
                if (!TextUtils.isEmpty(task.getResultPath())) {
                    return STATE_LOCAL_READY;
                }
                return STATE_UNKNOWN;
            } else if (task.getLocalDownloadedAt() == 0 && task.getLocalCreatedAt() > 0) {
                return STATE_PENDING_DOWNLOAD;
            }
            return STATE_UNKNOWN;

        } else {
            return STATE_FAILED;
        }
    }

    @Nullable
    public static String getRequestParamValue(@NonNull AiPhotoTask task) {
        String requestParams = task.getRequestParams();
        if (!TextUtils.isEmpty(requestParams)) {
            try {
                JsonElement root = new Gson().fromJson(requestParams, JsonElement.class);
                if (root != null) {
                    return JsonUtils.findString(root, StringDecoder.decode("", ""));
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Nullable
    public static String buildImageKey(@NonNull String imageName) {
        if (imageName.length() < 10 || !imageName.contains(StringDecoder.decode("", ""))) {
            return null;
        }
        String folder = imageName.substring(0, 8);
        String fileName = imageName.substring(imageName.lastIndexOf(StringDecoder.decode("", "")) + 1);
        return StringDecoder.decode("", "") + StringDecoder.decode("", "")
                + StringDecoder.decode("", "")
                + StringDecoder.decode("", "")
                + StringDecoder.decode("", "")
                + StringDecoder.decode("", "")
                + folder
                + StringDecoder.decode("", "")
                + imageName
                + StringDecoder.decode("", "")
                + fileName;
    }

    public static int getTotalCreditsInt(@NonNull AiPhotoTask task) {
        return (int) task.getTotalCredits();
    }

    public static boolean isCategoryAvailable(@NonNull AiPhotoTask task) {
        return MaterialCategory.fromId(task.getCategoryId()).isAvailable();
    }

    private static String resolveLocalPath(LinkedHashMap<String, String> paramsImagePathMap, String imagePath) {
        String localPath = paramsImagePathMap.get(imagePath);
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            return localPath;
        }
        return imagePath;
    }

    private static void addLocalOrOriginal(ArrayList<String> requestImages, String originalPath, String localPath) {
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            requestImages.add(localPath);
        } else {
            requestImages.add(originalPath);
        }
    }

    private static boolean isImageFileName(String value) {
        return value.endsWith(StringDecoder.decode("", ""))
                || value.endsWith(StringDecoder.decode("", ""))
                || value.endsWith(StringDecoder.decode("", ""))
                || value.endsWith(StringDecoder.decode("", ""));
    }

    // Values that are not already full paths are treated as image ids and expanded.
    private static boolean collectImageUrl(ArrayList<String> images, String value) {
        if (FileUtils.isFullPath(value)) {
            images.add(value);
        } else {
            String imageKey = buildImageKey(value);
            if (imageKey != null) {
                images.add(imageKey);
            }
        }
        return true;
    }
}
