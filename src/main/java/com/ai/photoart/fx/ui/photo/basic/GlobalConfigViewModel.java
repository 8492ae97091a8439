/*
 * Exposes the shared config live data from StyleCache and, on refresh, asks the loader to fetch if
 * needed before reading the cache.
 */
package com.ai.photoart.fx.ui.photo.basic;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ai.photoart.fx.beans.GlobalConfig;

/**
 * Gives the home pages the global config that {@link BasicStyleLoader} keeps in {@link StyleCache}.
 */
public class GlobalConfigViewModel extends ViewModel {

    @NonNull
    public LiveData<GlobalConfig> getGlobalConfig() {
        return StyleCache.getInstance().getConfigLiveData();
    }

    /**
     * Makes sure the pages have a config to show: the cached one when nothing was loaded yet, and the stored one
     * while the loader is still fetching.
     */
    public void refresh() {
        BasicStyleLoader.getInstance().refreshIfNeeded();
        // The returned config is not used here; pages read it through getGlobalConfig.
        StyleCache.getInstance().getConfig();
    }
}
