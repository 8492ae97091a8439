/*
 * Fetches a font's bytes from Firebase Storage, saves them to a file, and reports through a
 * DownloadCallback. The storage success listener reports 0.5 progress. The write then runs on
 * Schedulers.io, with results observed on the main thread, where 1.0 progress and onSuccess
 * follow. Any failure, including a missing zipUrl or a failed write, goes to onFailure with the
 * original info.
 */
package com.velritia.collage.ui.custom.text.helpr;

import android.text.TextUtils;

import com.ai.photoart.fx.App;
import com.google.firebase.storage.FirebaseStorage;
import com.velritia.collage.model.ResType;
import com.velritia.collage.util.io.FileUtils;

import java.io.File;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Downloads a font file from the app's storage bucket (the font's zipUrl) into files/fonts, after which the font
 * is a NETWORK font that TextFontManager can use. The callback is told on the main thread.
 */
public class FontDownloadManager {
    /**
     * Upper bound passed to getBytes; a larger file makes the download fail and reach onFailure.
     */
    private static final long MAX_FONT_BYTES = 10L * 1024 * 1024;

    private static FontDownloadManager instance;

    public static FontDownloadManager getInstance() {
        if (instance == null) {
            synchronized (FontDownloadManager.class) {
                if (instance == null) {
                    instance = new FontDownloadManager();
                }
            }
        }
        return instance;
    }

    public void download(TextFontInfo info, DownloadCallback callback) {
        // A null info or empty zipUrl fails at once, on the caller's thread, so onFailure can
        // receive null.
        if (info == null || TextUtils.isEmpty(info.zipUrl)) {
            if (callback != null) {
                callback.onFailure(info);
            }
            return;
        }
        FirebaseStorage.getInstance().getReference().child(info.zipUrl).getBytes(MAX_FONT_BYTES)
                .addOnSuccessListener(bytes -> {
                    if (callback != null) {
                        callback.onProgress(info, 0.5f);
                    }
                    Observable.fromCallable(() -> save(info, bytes))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(font -> {
                                if (callback != null) {
                                    callback.onProgress(font, 1.0f);
                                    callback.onSuccess(font);
                                }
                            }, throwable -> {
                                if (callback != null) {
                                    callback.onFailure(info);
                                }
                            });
                })
                .addOnFailureListener(e -> {
                    if (callback != null) {
                        callback.onFailure(info);
                    }
                });
    }

    /**
     * Writes to files/fonts/font_<resId>.ttf, e.g. resId 12 gives font_12.ttf. It then turns the
     * same info object into a NETWORK font pointing at that file, so anyone holding it sees the
     * change.
     */
    private static TextFontInfo save(TextFontInfo info, byte[] bytes) throws Exception {
        File folder = new File(App.context().getFilesDir(), "fonts");
        String fileName = String.format(Locale.US, "font_%d.ttf", info.resId);
        FileUtils.writeFile(bytes, new File(folder, fileName).getPath());
        info.folderName = folder.getPath();
        info.fontName = fileName;
        info.setResType(ResType.NETWORK);
        return info;
    }

    public interface DownloadCallback {
        void onProgress(TextFontInfo info, float progress);

        void onSuccess(TextFontInfo info);

        void onFailure(TextFontInfo info);
    }
}
