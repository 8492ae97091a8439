/*
 * Fetches one sticker file from Firebase Storage as the source of an RxJava Observable that emits
 * the sticker's resId and then completes, or errors. Each subscription races the storage download
 * against a 30-second timer handled by TimeoutObserver. Both sides share the one-slot Disposable
 * array that holds the timer subscription, and also the active flag, so a failure and a timeout do
 * not both report an error.
 */
package com.velritia.collage.stickers.helpr;

import com.google.firebase.storage.FirebaseStorage;
import com.vellaria.ad.util.AdLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

class FirebaseFileDownloader implements ObservableOnSubscribe<Integer> {
    final int resId;
    final String path;
    final String fileName;
    final StickerDownloadManager owner;
    /**
     * Cleared once a failure or a timeout has raised an error on the emitter; both this class and
     * TimeoutObserver read and write it.
     */
    boolean active;
    FirebaseFileDownloader(StickerDownloadManager owner, int rid, String path, String fileName) {
        this.owner = owner;
        this.resId = rid;
        this.path = path;
        this.fileName = fileName;
        active = true;
    }

    @Override
    public void subscribe(final ObservableEmitter<Integer> emitter) {

        // A resId that StickerInfoManager already knows skips both the timer and the download, and
        // is emitted at once.
        if (StickerInfoManager.getInstance().containsResId(resId)) {//already available
            emitter.onNext(resId);
            emitter.onComplete();
            return;
        }

        //timeout observable
        final Disposable[] timerDispose = new Disposable[1];
        Observable<Long> timer = Observable.timer(30L, TimeUnit.SECONDS);
        timer.subscribe(new TimeoutObserver(this, timerDispose, emitter));

        FirebaseStorage storage = FirebaseStorage.getInstance();
        // getBytes loads the whole file into memory, with 5242880 as the byte limit passed to
        // Firebase, which fails the task for a larger file; the task reports through one of the
        // two listeners below.
        storage.getReference()
                .child(path)
                .getBytes(5242880L)
                .addOnSuccessListener(bytes -> {//success callback
                    handleDownloadSuccess(path, resId, fileName, emitter, timerDispose, bytes);
                })
                .addOnFailureListener(e -> {//failure callback
                    handleDownloadFailure(resId, emitter, timerDispose, e);
                });

    }

    private static void handleDownloadSuccess(String path, int rid, String fileName,
            ObservableEmitter emitter, Disposable[] timerDispose, byte[] bytes) {
        AdLog.log("dev--- firebase download file onSuccess src = " + path);
        // Emits resId only when StickerResHelper accepts the bytes for this fileName; otherwise
        // the subscriber sees an error, which StickerDownloadManager turns into 0.
        if (StickerResHelper.hasStickerFile(bytes, rid, fileName)) {//download successful
            emitter.onNext(rid);
            emitter.onComplete();
        } else {
            emitter.onError(new Error("download failed"));
        }
        //dispose timer if success
        if(timerDispose[0] != null){
            timerDispose[0].dispose();
            timerDispose[0] = null;
        }
    }

    private void handleDownloadFailure(int rid,
            ObservableEmitter emitter, Disposable[] timerDispose, Exception e) {
        AdLog.log("dev--- firebase download file onFailure id = " + rid);
        if(active) {
            emitter.onError(new Error("download failed"));
            active = false;
        }
        //dispose timer if failed
        if(timerDispose[0] != null){
            timerDispose[0].dispose();
            timerDispose[0] = null;
        }
    }

}
