package com.ai.photoart.fx.ui.task.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.repository.PhotoTaskRepository;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import api.model.CreditsRequest;

import app.rx.SchedulerTransformers;

public class TaskCreditsViewModel extends ViewModel {
    public static final int DEFAULT_CREDITS = 10;
    public static final String CACHE_KEY = StringDecoder.decode("", "");

    @NonNull
    private final MutableLiveData<Integer> creditsLiveData;
    @NonNull
    private final HashMap<String, Integer> creditsCache;
    @NonNull
    private final PhotoTaskRepository creditsRepository;

    private Disposable creditsSubscription;

    public TaskCreditsViewModel() {
        creditsLiveData = new MutableLiveData<>();
        creditsCache = new HashMap<>();
        creditsRepository = PhotoTaskRepository.getInstance();
    }


    private Integer findCachedCredits(@NonNull String businessType, @Nullable String styleId, @Nullable String resolution, @Nullable Integer duration) {
        return creditsCache.get(businessType + StringDecoder.decode("", "") + styleId + StringDecoder.decode("", "") + resolution + StringDecoder.decode("", "") + duration);
    }

    private Integer fetchCredits(String businessType, String styleId, String resolution, Integer duration, CreditsRequest creditsRequest) throws Exception {
        int credits = (int) creditsRequest.getTotalCredits();
        if (credits > 0) {
            cacheCredits(businessType, styleId, resolution, duration, credits);
            return credits;
        } else {
            return DEFAULT_CREDITS;
        }
    }

    private void cacheCredits(@NonNull String businessType, @Nullable String styleId, @Nullable String resolution, @Nullable Integer duration, int credits) {
        creditsCache.put(businessType + StringDecoder.decode("", "") + styleId + StringDecoder.decode("", "") + resolution + StringDecoder.decode("", "") + duration,
                credits);
    }

    public void cancelCreditsSubscription() {
        if (creditsSubscription != null && !creditsSubscription.isDisposed()) {
            creditsSubscription.dispose();
        }
        creditsSubscription = null;
    }

    public int getCreditsValue() {
        Integer creditsValue = creditsLiveData.getValue();
        return creditsValue != null ? creditsValue : -1;
    }

    @NonNull
    public LiveData<Integer> getCredits() {
        return creditsLiveData;
    }


    /**
     * Load credits for a given business type/style id/resolution/duration
     */
    public void loadCredits(@NonNull String businessType, @Nullable String styleId, @Nullable String resolution, @Nullable Integer duration) {
        cancelCreditsSubscription();

        //check using cache first
        Integer cacheValue = findCachedCredits(businessType, styleId, resolution, duration);
        if (cacheValue != null && cacheValue > 0) {
            creditsLiveData.setValue(cacheValue);
            return;
        }

        //set loading
        creditsLiveData.setValue(-1);

        creditsSubscription = creditsRepository.submitModelTask(businessType, styleId, resolution, duration)
                .map(creditsRequest -> fetchCredits(businessType, styleId, resolution, duration, creditsRequest))
                .compose(SchedulerTransformers.computationToMain())
                .onErrorReturnItem(DEFAULT_CREDITS)
                .subscribe(creditsLiveData::setValue);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cancelCreditsSubscription();
    }

}
