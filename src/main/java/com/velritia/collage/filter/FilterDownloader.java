/*
 * Fetches a filter group's zip from Firebase Storage by its zipUrl path, then unpacks it on an io
 * thread and hands the result back on the main thread. The flow is download, then unpack, which
 * writes the files, rewrites each item's paths and registers the group with FilterManager, then
 * the callback. Any failure before or during unpacking ends in onDownloadFailed with the group
 * passed in, which may be null. The FilterGroupInfo passed in is changed in place and returned as
 * the success value.
 */
package com.velritia.collage.filter;

import android.text.TextUtils;

import com.google.firebase.storage.FirebaseStorage;
import com.velritia.collage.model.ResType;
import com.velritia.collage.util.io.ZipUtil;

import java.io.ByteArrayInputStream;
import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads a filter group: its zip (zipUrl, a path in the app's storage bucket) is fetched, unpacked into the
 * group's folder in FilterManager's cache, and the group is kept by FilterManager. The callback is told on the
 * main thread.
 */
public class FilterDownloader {
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes; a stored file larger than this makes the getBytes task
     * fail, which reaches the failure listener.
     */
    private static final long MAX_ZIP_BYTES = 20L * 1024 * 1024;

    private static FilterDownloader instance;

    public static FilterDownloader getInstance() {
        if (instance == null) {
            synchronized (FilterDownloader.class) {
                if (instance == null) {
                    instance = new FilterDownloader();
                }
            }
        }
        return instance;
    }

    public void download(FilterGroupInfo groupInfo, DownloadCallback callback) {
        // A null group or empty path is reported as a failure at once, with no network call; the
        // callback then receives the same, possibly null, group.
        if (groupInfo == null || TextUtils.isEmpty(groupInfo.zipUrl)) {
            if (callback != null) {
                callback.onDownloadFailed(groupInfo);
            }
            return;
        }
        // The Firebase task's listeners run on the main thread, so unpacking is moved to
        // Schedulers.io() and only the result returns to the main thread; an exception thrown by
        // unpack arrives as the error branch.
        FirebaseStorage.getInstance().getReference().child(groupInfo.zipUrl).getBytes(MAX_ZIP_BYTES)
                .addOnSuccessListener(bytes -> Observable.fromCallable(() -> unpack(groupInfo, bytes))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(group -> {
                            if (callback != null) {
                                callback.onDownloadSuccess(group);
                            }
                        }, throwable -> {
                            if (callback != null) {
                                callback.onDownloadFailed(groupInfo);
                            }
                        }))
                .addOnFailureListener(e -> {
                    if (callback != null) {
                        callback.onDownloadFailed(groupInfo);
                    }
                });
    }

    /**
     * Unpacks the zip into the group's folder, points the group's filters at their files there and hands the
     * group to FilterManager.
     */
    private static FilterGroupInfo unpack(FilterGroupInfo groupInfo, byte[] bytes) throws Exception {
        FilterManager manager = FilterManager.getInstance();
        String folderName = FilterManager.folderOf(groupInfo.groupId);
        File folder = new File(manager.getCache().getRootDir(), folderName);
        // The zip is unpacked into the same folder name that FilterManager.loadArchive later
        // checks, so a group counts as downloaded only once this folder exists.
        ZipUtil.unzip(new ByteArrayInputStream(bytes), folder.getPath());
        for (FilterInfo info : groupInfo.items) {
            info.folderName = folderName;
            info.setResType(ResType.NETWORK);
            // Only relative paths are joined to the folder, so "lut/a.png" in group 7 becomes
            // "<cache root>/filter_7/lut/a.png"; a path already starting with "/" is kept as is.
            if (!TextUtils.isEmpty(info.lutPath) && !info.lutPath.startsWith("/")) {
                info.lutPath = new File(folder, info.lutPath).getPath();
            }
        }
        manager.addGroup(groupInfo);
        return groupInfo;
    }

    public interface DownloadCallback {
        void onDownloadSuccess(FilterGroupInfo groupInfo);

        void onDownloadFailed(FilterGroupInfo groupInfo);
    }
}
