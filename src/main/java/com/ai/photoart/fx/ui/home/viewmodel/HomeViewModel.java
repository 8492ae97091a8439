/*
 * Only a read-only LiveData is handed out, so writes must go through setPendingRecommend. That
 * method uses setValue, so it must be called on the main thread, and passing null clears the
 * pending recommend.
 */
package com.ai.photoart.fx.ui.home.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;

/**
 * State shared by the home tabs: a recommend waiting to be opened by the tab it belongs to.
 */
public class HomeViewModel extends ViewModel {

    private final MutableLiveData<PhotoStyleRecommend> pendingRecommend = new MutableLiveData<>();

    @NonNull
    public LiveData<PhotoStyleRecommend> getPendingRecommend() {
        return pendingRecommend;
    }

    public void setPendingRecommend(@Nullable PhotoStyleRecommend recommend) {
        pendingRecommend.setValue(recommend);
    }
}
