/*
 * Forwards pattern download events from the material downloader to the detail fragment: success
 * and failure become onDownloadResult, and a fractional progress is scaled to percent, so 0.42
 * becomes 42.
 */
package com.velritia.collage.ui.lib;

import com.velritia.collage.model.PatternGroupInfo;
import com.velritia.collage.service.material.MaterialDownloader;

class PatternDownloadListener implements MaterialDownloader.DownloadCallback {
    final GroupInfoDetailFragment fragment;

    PatternDownloadListener(GroupInfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadSuccess(PatternGroupInfo PatternGroupInfo) {
        fragment.onDownloadResult(true);
    }

    @Override
    public void onDownloadFailed(PatternGroupInfo PatternGroupInfo) {
        fragment.onDownloadResult(false);
    }

    @Override
    public void onDownloadProgress(float progress) {
        fragment.setProgressValue((int) (100 * progress));
    }
}
