package com.ai.photoart.fx.ui.task.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.db.entity.AiPhotoTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UnreadTaskViewModel extends AiPhotoTaskViewModel {
    private static final String TAG_UNREAD = StringDecoder.decode("", "");

    @NonNull
    private final MutableLiveData<List<AiPhotoTask>> unreadTasksLiveData = new MutableLiveData<>();
    private Disposable unreadSubscription;

    private void updateReadTasks(List<String> readIds) {
        getRepository().markTasksHidden(readIds);
    }

    private void onUnreadError(Throwable t) throws Exception {
        unreadTasksLiveData.setValue(new ArrayList<>());
    }

    public void cancelUnreadSubscription() {
        if (unreadSubscription != null && !unreadSubscription.isDisposed()) {
            unreadSubscription.dispose();
        }
        unreadSubscription = null;
    }

    @NonNull
    public LiveData<List<AiPhotoTask>> getUnreadTasks() {
        return unreadTasksLiveData;
    }

    public void markTasksRead(@NonNull List<String> readIds) {
        Schedulers.io().scheduleDirect(() -> updateReadTasks(readIds));
    }

    public void observeUnreadTasks() {
        cancelUnreadSubscription();
        unreadSubscription = getRepository().observeRecentTasks()
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unreadTasksLiveData::setValue, this::onUnreadError);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        cancelUnreadSubscription();
    }
}
