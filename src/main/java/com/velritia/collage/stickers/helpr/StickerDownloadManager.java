/*
 * Downloads a sticker's two image files, icon.png and src.png, in parallel and combines their
 * outcomes into a StickerInfo. Each file comes from a FirebaseFileDownloader whose errors are
 * mapped to 0, so zip receives a value from each file and the combining function decides success
 * by comparing both resIds. download() reports a single sticker to a DownloadCallback. The nested
 * DownloadQueue runs every sticker of a StickerList through getDownloadZipObservable and counts
 * successes and failures until the pack is done.
 */
package com.velritia.collage.stickers.helpr;

import app.sticker.StickerList;

import com.vellaria.ad.util.AdLog;
import com.velritia.collage.model.ResType;
import com.velritia.collage.stickers.info.StickerInfo;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StickerDownloadManager {

    private static final String LOG_TAG = "StickerDownloadManager";

    private static StickerDownloadManager instance = null;

    /**
     * Lazily creates the one shared manager, with double-checked locking on the class.
     */
    public static StickerDownloadManager getInstance(){
        if(instance == null){
            synchronized (StickerDownloadManager.class){
                if (instance == null)
                    instance = new StickerDownloadManager();
            }
        }
        return instance;
    }

    /**
     * Turns any upstream error, including a timeout, into an emitted 0, so each zip below still
     * gets a value from this file instead of an error.
     */
    private Observable<Integer> downloadFileObservable(String path, String fileName, int rid){

        return Observable.create(new FirebaseFileDownloader(this, rid, path, fileName))
                .onErrorReturn(new Function<Throwable, Integer>() {
                    @Override
                    public Integer apply(Throwable throwable) throws Exception {
                        AdLog.log("zip apply2 throwable = " + (throwable == null ? "no throwable" : throwable.toString()));
                        return 0;//return zero result
                    }
                });


    }

    public void release(){

    }

    /**
     * Throws when either download failed, so the zip reports an error; otherwise builds the info
     * from rid1.
     */
    private static StickerInfo loadStickerInfo(Integer rid1, Integer rid2) throws Exception {
        // Example: the icon emits 42 and the src fails and becomes 0; since 42 != 0, the exception
        // reaches download()'s onError and the callback gets onFailure.
        if (rid1.intValue() != rid2.intValue() || rid1 <= 0) {//download failed
            throw new Exception("sticker download failed, id = " + rid1 + "/" + rid2);
        }
        return StickerResHelper.newStickerInfo(rid1);
    }

    private static StickerInfo loadStickerInfoChecked(Integer rid1, Integer rid2) throws Exception {
        // Both downloads report the same resId on success, so a mismatch or a 0 from onErrorReturn
        // marks a failed pair, returned as a blank StickerInfo that the queue counts as failed.
        if (rid1.intValue() != rid2.intValue() || rid1 <= 0) {//download failed
            AdLog.log("zip function rid == 0");
            return new StickerInfo();
        } else {//download successful
            AdLog.log("zip function rid > 0");
        }

        return StickerResHelper.newStickerInfo(rid1);
    }

    /**
     * Catches any error left in the zip stream, so DownloadQueue still gets an item for the
     * sticker and its finished and failed counts can reach total.
     */
    private static StickerInfo defaultStickerInfo(Throwable throwable) throws Exception {
        AdLog.log("getDownloadZipObservable onErrorReturn");
        StickerInfo info = new StickerInfo();
        return info;
    }

    /**
     * Returns at once for a null info without calling the callback. Otherwise onStart fires before
     * the two downloads are subscribed on an io thread, and the result or failure is delivered on
     * the Android main thread. onProgress is never called from here.
     */
    public void download(final StickerInfo info, final DownloadCallback callback){
        if(info == null) {
            AdLog.log("info selected is null");
            return;
        }
        if(callback != null) callback.onStart(info);

        //zip function
        Observable.zip(
                downloadFileObservable(info.icon, "icon.png", info.resId),
                downloadFileObservable(info.src, "src.png", info.resId),
                StickerDownloadManager::loadStickerInfo
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new Observer<StickerInfo>() {

                    // Kept from onSubscribe so the subscription can be disposed after the result
                    // or the error.
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.disposable = d;
                    }

                    @Override
                    public void onNext(StickerInfo info0) {
                        AdLog.log("onNext info = " + info0.resId);
                        if(callback!=null) callback.onSuccess(info0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AdLog.log("onError " + e.getMessage());
                        if(disposable != null) disposable.dispose();
                        // Reports the sticker passed to download(), because a failed zip produces
                        // no StickerInfo.
                        if(callback!=null) callback.onFailure(info);
                    }

                    @Override
                    public void onComplete() {
                        AdLog.log("onComplete");
                        if(disposable != null) disposable.dispose();
                    }
                });
    }

    /**
     * Unlike download(), this never signals an error: failed pairs and any thrown error both
     * become a blank StickerInfo item, which DownloadQueue.onDownloadFinished classifies.
     */
    public Observable getDownloadZipObservable(StickerInfo info){
        return Observable.zip(
                downloadFileObservable(info.icon, "icon.png", info.resId),
                downloadFileObservable(info.src, "src.png", info.resId),
                StickerDownloadManager::loadStickerInfoChecked)
                .onErrorReturn(StickerDownloadManager::defaultStickerInfo);
    }

    /**
     * Listener for download(); this class invokes only onStart, onSuccess and onFailure.
     */
    public interface DownloadCallback{
        void onStart(StickerInfo info);
        void onProgress(StickerInfo info, float progress);
        void onSuccess(StickerInfo info);
        void onFailure(StickerInfo info);
    }



    /**
     * Runs one StickerList pack at a time; the pack fields and running flag are reset when the
     * last sticker reports.
     */
    public static class DownloadQueue{
        private static DownloadQueue instance = null;
        public static DownloadQueue getInstance(){
            if(instance == null){
                synchronized (DownloadQueue.class){
                    if(instance == null)
                        instance = new DownloadQueue();
                }
            }
            return instance;
        }

        /**
         * Set while a pack is in progress; startDownload ignores calls until onDownloadFinished
         * clears it.
         */
        private boolean running = false;
        private List<StickerInfo> pendingStickers;
        private StickerList packInfo;
        private QueueListener listener;
        private int finishedCount = 0;
        private int failedCount = 0;
        /**
         * Divisor for progress; it starts at 1 and is reset to 1, so it is never zero.
         */
        private int total = 1;

        public interface QueueListener{
            void onStart(int packId);
            void onProgress(StickerInfo stickerInfo, float percent);
            void onFinish(boolean success, int packId);
        }

        public void startDownload(StickerList catalog, QueueListener listener){
            if(running) return;
            // A null or empty catalog is ignored without calling listener.onStart, so running
            // stays false.
            if (catalog == null || catalog.stickers == null || catalog.stickers.size() == 0) {
                return;
            }
            pendingStickers = catalog.stickers;
            packInfo = catalog;
            running = true;
            this.listener = listener;
            if(listener != null) listener.onStart(packInfo.id);
            total = pendingStickers.size();
            failedCount = finishedCount = 0;
            Observable.fromIterable(pendingStickers)
                    .subscribeOn(Schedulers.io())
                    .flatMap((i)-> {
                        AdLog.log("flatMap apply thread name = " + Thread.currentThread().getName());
                        return StickerDownloadManager.getInstance().getDownloadZipObservable(i);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((a)-> onDownloadFinished(listener, a));
        }
        private void onDownloadFinished(QueueListener listener ,Object o) throws Exception {
            StickerInfo info = ((StickerInfo) o);
            AdLog.log("download finish accept id = " + (info == null ? 0 : info.resId)
                    + " type = " + (info == null ? "null" : info.getResType().name()) + " total = " + total);
            // A sticker counts as failed when it is null, has a non-positive resId, or has a
            // ResType other than NETWORK or ASSET; only the others are added and marked as
            // recently used.
            if(info == null || info.resId <= 0
                    || (info.getResType() != ResType.NETWORK
                        && info.getResType() != ResType.ASSET)){
                failedCount++;
            }else{
                //finish
                StickerInfoManager.getInstance().addSticker(info);
                StickerInfoManager.getInstance().markRecentUsed(info.resId);
                finishedCount++;
            }
            if(listener!=null){
                // Progress counts successes only: with total 4, three successes and one failure,
                // the last report is 3 * 1.0f / 4 = 0.75.
                listener.onProgress(info, (finishedCount * 1.0f / total));
            }
            // When finished plus failed reaches total, the pack is done; onFinish gets true only
            // when no sticker failed.
            if(finishedCount + failedCount >= total){

                if(listener!=null){
                    listener.onFinish(failedCount == 0, packInfo.id);
                }

                //clean values
                packInfo = null;
                pendingStickers = null;
                // Clearing running lets the next startDownload begin, and that call resets the
                // listener and both counters.
                running = false;
                total = 1;
            }
        }
    }
}
