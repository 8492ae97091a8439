/*
 * Resolves a batch of poster descriptions into full poster data. Each item is served from
 * PosterInfoManager if its resId is already stored. Otherwise its zip is fetched from Firebase
 * Storage and parsed, and the result is placed first in the manager's list, which saves it.
 * loadPosterObservable wraps one item: the work runs on the io scheduler, the result arrives on
 * the main thread, and any error becomes an empty placeholder. preloadPosters merges these for a
 * whole list, counts results in fields of the singleton, reports progress for each item and makes
 * one final call.
 */
package com.velritia.collage.ui.poster;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.velritia.collage.model.ResType;
import com.velritia.collage.ui.poster.model.TPhotoComposeInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 海报加载管理类
 */
public class PosterLoader {

    /**
     * Shared by the whole batch: reset at the start of preloadPosters and updated in doOnNext on
     * the main thread.
     */
    private int successCount = 0;
    private int failureCount = 0;
    private int totalCount = 1;

    private Observable loadPosterObservable(TPhotoComposeInfo composeInfo) {
      return Observable.create(new ObservableOnSubscribe<TPhotoComposeInfo>() {
            @Override
            public void subscribe(ObservableEmitter<TPhotoComposeInfo> emitter) throws Exception {
                // A stored poster is emitted at once and the network is skipped.
                TPhotoComposeInfo info = PosterInfoManager.getInstance().findPosterById(composeInfo.resId);
                if (info != null) {
                    emitter.onNext(info);
                    emitter.onComplete();
                } else {
                    downloadPosterZip(composeInfo, new DownloadCallback() {
                        @Override
                        public void onSucceeded(TPhotoComposeInfo info) {
                            // A download counts only if it has a positive resId and resType
                            // NETWORK. Anything else becomes an error.
                            if (info != null && info.resId > 0 && info.getResType() == ResType.NETWORK) {
                                emitter.onNext(info);
                                emitter.onComplete();
                            } else {
                                emitter.onError(new Throwable("download parse failed"));
                            }
                        }

                        @Override
                        public void onFailed(TPhotoComposeInfo composeInfo) {
                            emitter.onError(new Throwable("download failed"));
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new Function<Throwable, TPhotoComposeInfo>() {
            // Turns a failed item into a blank TPhotoComposeInfo, so one failure does not end the
            // merged stream. preloadPosters then checks the blank like any other result.
            @Override
            public TPhotoComposeInfo apply(Throwable throwable) throws Exception {
                return new TPhotoComposeInfo();
            }
        });
    }

    private static PosterLoader instance;

    public static PosterLoader getInstance() {
        if (instance == null) {
            synchronized (PosterLoader.class) {
                if (instance == null) {
                    instance = new PosterLoader();
                }
            }
        }
        return instance;
    }

    public void downloadPosterZip(TPhotoComposeInfo composeInfo, DownloadCallback callback) {

        // A null info or an empty zipUrl fails at once, with no network request.
        if (composeInfo == null || TextUtils.isEmpty(composeInfo.zipUrl)) {
            if (callback != null) {
                callback.onFailed(composeInfo);
            }
            return;
        }

        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(composeInfo.zipUrl);
        // 5 × 1024 × 1024 = 5,242,880 bytes. A larger object fails the download and goes to the
        // failure listener.
        final long FIVE_MEGABYTES = 5 * 1024 * 1024;
        storageReference.getBytes(FIVE_MEGABYTES).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    // Parses with the requested resId, so later lookups by that id find the
                    // downloaded poster.
                    TPhotoComposeInfo info = PosterParser.parseBytes(bytes, composeInfo.resId);
                    if (info != null) {
                        // addPosterFirst ignores the poster if its resId is already stored.
                        PosterInfoManager.getInstance().addPosterFirst(info);
                        if (callback != null) {
                            callback.onSucceeded(info);
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailed(composeInfo);
                        }
                    }
                } catch (Exception e) {
                    // A parse exception is reported through onFailed, the same as a null result.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailed(composeInfo);
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (callback != null) {
                    callback.onFailed(composeInfo);
                }
            }
        });
    }

    public void preloadPosters(final List<TPhotoComposeInfo> infoList, final BatchCallback callback) {
        // Empty or null input goes straight to onPartialFailure with null.
        if (infoList == null || infoList.size() == 0) {
            if (callback != null) {
                callback.onPartialFailure(null);
            }
            return;
        }

        totalCount = infoList.size();
        successCount = 0;
        failureCount = 0;

        // flatMap subscribes to every item's load together, so results can arrive in a different
        // order from the input.
        Observable.fromIterable(infoList).flatMap(new Function<TPhotoComposeInfo, ObservableSource<TPhotoComposeInfo>>() {
            @Override
            public ObservableSource<TPhotoComposeInfo> apply(TPhotoComposeInfo info) throws Exception {
                return loadPosterObservable(info);
            }
        }).onErrorReturn(new Function<Throwable, TPhotoComposeInfo>() {
            @Override
            public TPhotoComposeInfo apply(Throwable throwable) throws Exception {
                return new TPhotoComposeInfo();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<TPhotoComposeInfo>() {
                    @Override
                    public void accept(TPhotoComposeInfo info) throws Exception {
                        // Failures only raise failureCount, so progress moves only on successes.
                        // With 4 items, two successes give 2 / 4 = 0.5.
                        if (info == null || info.resId <= 0 || !info.isLocal()) {
                            failureCount++;
                        } else {
                            successCount++;
                        }
                        // Keeps the divisor nonzero.
                        if (totalCount == 0) {
                            totalCount = 10;
                        }
                        if (callback != null) {
                            callback.onProgress(info, successCount * 1.0f / totalCount);
                        }
                    }
                }).toList().subscribe(new Consumer<List<TPhotoComposeInfo>>() {
            // toList delivers once, after every item has reported. onComplete needs every item to
            // count as a success; otherwise onPartialFailure receives the original input list.
            @Override
            public void accept(List<TPhotoComposeInfo> downloadList) throws Exception {
                if (downloadList != null && successCount == infoList.size()) {
                    if (callback != null) {
                        callback.onComplete(downloadList);
                    }
                } else {
                    if (callback != null) {
                        callback.onPartialFailure(infoList);
                    }
                }
            }
        });
    }

    /**
     * Exactly one of the two methods is called for each downloadPosterZip call that has a
     * callback.
     */
    public interface DownloadCallback {
        void onSucceeded(TPhotoComposeInfo info);

        void onFailed(TPhotoComposeInfo composeInfo);
    }

    /**
     * onProgress fires once per item, then either onComplete or onPartialFailure fires once per
     * batch.
     */
    public interface BatchCallback {

        void onComplete(List<TPhotoComposeInfo> composeInfos);

        void onProgress(TPhotoComposeInfo info, float progress);

        void onPartialFailure(List<TPhotoComposeInfo> composeInfoList);
    }
}
