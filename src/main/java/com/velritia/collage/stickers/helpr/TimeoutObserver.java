/*
 * Watches the 30-second timer that FirebaseFileDownloader starts for each download. When the timer
 * completes before the download has reported a failure, it fails that download's emitter with a
 * timeout error.
 */
package com.velritia.collage.stickers.helpr;

import com.vellaria.ad.util.AdLog;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TimeoutObserver implements Observer<Long> {
    final FirebaseFileDownloader downloader;
    final Disposable[] timerDispose;
    final ObservableEmitter emitter;
    TimeoutObserver(FirebaseFileDownloader downloader, Disposable[] timerDispose, ObservableEmitter emitter) {
        this.downloader = downloader;
        this.timerDispose = timerDispose;
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stores the timer's Disposable in the slot shared with the downloader, so a finished
        // download can cancel the timeout. This runs inside FirebaseFileDownloader.subscribe,
        // before the storage request starts.
        timerDispose[0] = d;
        downloader.active = true;
    }

    @Override
    public void onNext(Long aLong) {
        //do nothing
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        AdLog.log("onComplete emitter onError = " + downloader.path);
        // Errors only when no failure has been reported yet; clearing active stops a later
        // Firebase failure from erroring the emitter again.
        if(downloader.active) {
            emitter.onError(new Error("download time out"));
            downloader.active = false;
        }
        //dispose timer once it fired
        if(timerDispose[0] != null){
            timerDispose[0].dispose();
            timerDispose[0] = null;
        }
    }
}
