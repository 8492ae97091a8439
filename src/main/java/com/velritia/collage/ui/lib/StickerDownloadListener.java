/*
 * Relays sticker queue events to the detail fragment: each progress fraction is scaled to percent
 * for setProgressValue, and the queue's finish flag becomes the download result.
 */
package com.velritia.collage.ui.lib;

import com.vellaria.ad.util.AdLog;
import com.velritia.collage.stickers.helpr.StickerDownloadManager;
import com.velritia.collage.stickers.info.StickerInfo;

class StickerDownloadListener implements StickerDownloadManager.DownloadQueue.QueueListener {
    final GroupInfoDetailFragment fragment;

    StickerDownloadListener(GroupInfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(StickerInfo stickerInfo, float progress) {
        AdLog.e("sticker downloadProgress >>>>>>>> " + progress);
        fragment.setProgressValue((int) (progress * 100));
    }

    /**
     * Nothing happens at start, because the fragment already shows the bar when it queues the
     * download.
     */
    @Override
    public void onStart(int parentID) {

    }

    @Override
    public void onFinish(boolean success, int parentID) {
        AdLog.e("sticker download finished >>>>>> " + parentID);
        fragment.onDownloadResult(success);
    }
}
