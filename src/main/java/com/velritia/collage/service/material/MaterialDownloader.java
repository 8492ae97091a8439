/*
 * Fetches a background pattern group's zip from Firebase Storage, unpacks it on an io thread and
 * returns the group on the main thread. Progress is reported at two points: 0.5 once the bytes
 * arrive and 1.0 just before success; a failure reports no further progress. Unpacking writes the
 * files, marks the group and its patterns as NETWORK with folder and group details, then registers
 * the group with BackgroundGridsManager. A null group or empty path fails at once without a
 * request, and the group passed in is changed in place and returned.
 */
package com.velritia.collage.service.material;

import android.text.TextUtils;

import com.google.firebase.storage.FirebaseStorage;
import com.velritia.collage.model.PatternGroupInfo;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.model.ResType;
import com.velritia.collage.util.io.ZipUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads a background pattern group: its zip (zipUrl, a path in the app's storage bucket) is fetched and
 * unpacked into the group's folder in BackgroundGridsManager's cache, where its patterns' icons and images are
 * read from (see PatternInfo), and the group is added to BackgroundGridsManager. The callback is told on the main
 * thread.
 */
public class MaterialDownloader {
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes; a larger stored file makes the getBytes task fail and
     * go to the failure listener.
     */
    private static final long MAX_ZIP_BYTES = 20L * 1024 * 1024;

    private static MaterialDownloader instance;

    public static MaterialDownloader getInstance() {
        if (instance == null) {
            synchronized (MaterialDownloader.class) {
                if (instance == null) {
                    instance = new MaterialDownloader();
                }
            }
        }
        return instance;
    }

    public void download(PatternGroupInfo groupInfo, DownloadCallback callback) {
        if (groupInfo == null || TextUtils.isEmpty(groupInfo.getZipUrl())) {
            if (callback != null) {
                callback.onDownloadFailed(groupInfo);
            }
            return;
        }
        FirebaseStorage.getInstance().getReference().child(groupInfo.getZipUrl()).getBytes(MAX_ZIP_BYTES)
                .addOnSuccessListener(bytes -> {
                    if (callback != null) {
                        // Half the bar marks the finished download; unpacking the other half runs
                        // with no steps in between.
                        callback.onDownloadProgress(0.5f);
                    }
                    Observable.fromCallable(() -> unpack(groupInfo, bytes))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(group -> {
                                if (callback != null) {
                                    // Progress reaches 1.0 just before success; the error branch
                                    // below sends no final progress value.
                                    callback.onDownloadProgress(1.0f);
                                    callback.onDownloadSuccess(group);
                                }
                            }, throwable -> {
                                if (callback != null) {
                                    callback.onDownloadFailed(groupInfo);
                                }
                            });
                })
                .addOnFailureListener(e -> {
                    // Download failures, an oversized file included, end here with the unchanged
                    // group.
                    if (callback != null) {
                        callback.onDownloadFailed(groupInfo);
                    }
                });
    }

    /**
     * Unpacks the zip into the group's folder, marks the group and its patterns as downloaded there and adds the
     * group to BackgroundGridsManager.
     */
    private static PatternGroupInfo unpack(PatternGroupInfo groupInfo, byte[] bytes) throws Exception {
        BackgroundGridsManager manager = BackgroundGridsManager.getInstance();
        // Locale.US keeps the digits plain ASCII in any device language, so resId 5 always gives
        // "pattern_5"; the folder is keyed by resId, not a groupId.
        String folderName = String.format(Locale.US, "pattern_%d", groupInfo.resId);
        File folder = new File(manager.getCache().getRootDir(), folderName);
        ZipUtil.unzip(new ByteArrayInputStream(bytes), folder.getPath());
        groupInfo.setFolderName(folderName);
        // The group itself, not only its patterns, is marked NETWORK and pointed at the folder.
        groupInfo.setResType(ResType.NETWORK);
        for (PatternInfo info : groupInfo.getBgInfos()) {
            info.folderName = folderName;
            info.setResType(ResType.NETWORK);
            // Copies the group's id and name onto each pattern, so a pattern keeps its group after
            // it leaves the group object.
            info.setGroupId(groupInfo.resId);
            info.setGroupName(groupInfo.name);
        }
        manager.addGroup(groupInfo);
        return groupInfo;
    }

    public interface DownloadCallback {
        void onDownloadSuccess(PatternGroupInfo groupInfo);

        void onDownloadFailed(PatternGroupInfo groupInfo);

        void onDownloadProgress(float progress);
    }
}
