package com.ai.photoart.fx.ui.task.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingData;
import androidx.paging.rxjava2.PagingRx;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.model.CategoryType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public class TaskHistoryViewModel extends UnreadTaskViewModel {

    private static final String TAG2 = StringDecoder.decode("", "");

    @NonNull
    private final Map<CategoryType, MutableLiveData<PagingData<AiPhotoTask>>> pagingLiveDataMap;
    @NonNull
    private final Map<CategoryType, MutableLiveData<Boolean>> loadingLiveDataMap;
    @NonNull
    private final Map<CategoryType, Disposable> pagingSubscriptions;
    @NonNull
    private final Map<CategoryType, Disposable> refreshSubscriptions;

    public TaskHistoryViewModel() {
        pagingLiveDataMap = new HashMap<>();
        loadingLiveDataMap = new HashMap<>();
        pagingSubscriptions = new HashMap<>();
        refreshSubscriptions = new HashMap<>();
    }

    private static MutableLiveData createPagingLiveData(CategoryType categoryType) {
        return new MutableLiveData<>();
    }

    private static MutableLiveData createLoadingLiveData(CategoryType categoryType) {
        return new MutableLiveData<>();
    }

    private Boolean checkHasNewTask(CategoryType categoryType) throws Exception {
        Optional<AiPhotoTask> checkLatest = getRepository().findLatestByCategory(categoryType);
        if (!checkLatest.isPresent()) {
            return false;
        }
        Optional<AiPhotoTask> lastLatest = getRepository().findLatestByType(categoryType);
        if (!lastLatest.isPresent()) {
            return true;
        }
        if (!Objects.equals(lastLatest.get().getTaskId(), checkLatest.get().getTaskId())) {
            return true;
        }
        return false;
    }

    private void onNewTaskChecked(CategoryType categoryType, Boolean isLoading) throws Exception {
        if (isLoading) {
            getLoadingLiveData(categoryType).setValue(true);
        }
    }

    private void onPagingDataLoaded(CategoryType categoryType, PagingData<AiPhotoTask> aiPhotoTaskPagingData) throws Exception {
        getPagingLiveData(categoryType).setValue(aiPhotoTaskPagingData);
    }

    @NonNull
    private MutableLiveData<PagingData<AiPhotoTask>> getPagingLiveData(@NonNull CategoryType categoryType) {
        return pagingLiveDataMap.computeIfAbsent(categoryType, TaskHistoryViewModel::createPagingLiveData);
    }

    @NonNull
    private MutableLiveData<Boolean> getLoadingLiveData(@NonNull CategoryType categoryType) {
        return loadingLiveDataMap.computeIfAbsent(categoryType, TaskHistoryViewModel::createLoadingLiveData);
    }

    public void cancelAllRefresh() {
        Collection<Disposable> collection = refreshSubscriptions.values();
        for (Disposable disposable : collection) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        refreshSubscriptions.clear();
    }

    public void cancelRefresh(@NonNull CategoryType categoryType) {
        Disposable refreshSubscription = refreshSubscriptions.get(categoryType);
        if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
            refreshSubscription.dispose();
        }
        refreshSubscriptions.remove(categoryType);
    }

    public void cancelAllPaging() {
        Collection<Disposable> collection = pagingSubscriptions.values();
        for (Disposable disposable : collection) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        pagingSubscriptions.clear();
    }

    public void cancelPaging(@NonNull CategoryType categoryType) {
        Disposable loadingSubscription = pagingSubscriptions.get(categoryType);
        if (loadingSubscription != null && !loadingSubscription.isDisposed()) {
            loadingSubscription.dispose();
        }
        pagingSubscriptions.remove(categoryType);
    }

    @NonNull
    public LiveData<PagingData<AiPhotoTask>> observePagingData(@NonNull CategoryType categoryType) {
        return getPagingLiveData(categoryType);
    }

    @NonNull
    public LiveData<Boolean> getLoading(@NonNull CategoryType categoryType) {
        return getLoadingLiveData(categoryType);
    }


    public boolean isPagingActive(@NonNull CategoryType categoryType) {
        Disposable pagingSubscription = pagingSubscriptions.get(categoryType);
        return pagingSubscription != null && !pagingSubscription.isDisposed();
    }

    public void finishLoading(@NonNull CategoryType categoryType) {
        getLoadingLiveData(categoryType).setValue(false);
    }

    /**
     * OK on a failed task: the task is deleted and leaves the list.
     */
    public void confirmFailedTask(@NonNull AiPhotoTask aiPhotoTask) {
        deleteTask(aiPhotoTask);
    }

    public void checkNewTasks(@NonNull CategoryType categoryType) {
        cancelRefresh(categoryType);

        Disposable lastRefreshSubscription = Observable.fromCallable(() -> checkHasNewTask(categoryType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isLoading -> onNewTaskChecked(categoryType, isLoading), Throwable::printStackTrace);

        refreshSubscriptions.put(categoryType, lastRefreshSubscription);
    }

    public void loadPagingData(@NonNull CategoryType categoryType) {
        cancelPaging(categoryType);

        Disposable newPagingSubscription =
                PagingRx.cachedIn(getRepository().getPagedTasks(categoryType, 20, 100).subscribeOn(Schedulers.io()), ViewModelKt.getViewModelScope(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aiPhotoTaskPagingData -> onPagingDataLoaded(categoryType, aiPhotoTaskPagingData),
                                Throwable::printStackTrace);

        pagingSubscriptions.put(categoryType, newPagingSubscription);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cancelAllPaging();
        cancelAllRefresh();
    }
}
