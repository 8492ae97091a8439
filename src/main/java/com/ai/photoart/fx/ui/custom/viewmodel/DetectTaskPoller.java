package com.ai.photoart.fx.ui.custom.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.CustomTemplateRecord;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.repository.CustomTemplateRepository;
import com.ai.photoart.fx.repository.ImageTaskRepository;
import com.ai.photoart.fx.repository.TaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.vellaria.ad.util.AdLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import api.model.TaskPollingRequest;

public class DetectTaskPoller {

    private static final String TAG = StringDecoder.decode("", "");

    private final TaskRepository taskRepository = TaskRepository.getInstance();
    private final ImageTaskRepository templateRepository = ImageTaskRepository.getInstance();
    private final CustomTemplateRepository recordRepository = CustomTemplateRepository.getInstance();
    private Disposable pollingDisposable;
    private static DetectTaskPoller instance;

    public static DetectTaskPoller getInstance() {
        if (instance == null) {
            synchronized (DetectTaskPoller.class) {
                if (instance == null) {
                    instance = new DetectTaskPoller();
                }
            }
        }
        return instance;
    }

    public void cancelPolling() {
        if (pollingDisposable != null && !pollingDisposable.isDisposed()) {
            pollingDisposable.dispose();
        }
    }

    public LiveData<Boolean> loadingState() {
        return AppPrefs.getInstance().liveData.getBusinessFlagLive();
    }

    public void startPolling(long initialDelay, final long period, final TimeUnit timeUnit) {
        cancelPolling();
        // Each round reschedules the next one when it completes
        pollingDisposable = Observable
                .timer(initialDelay, timeUnit)
                .observeOn(Schedulers.io())
                .flatMap((Function<Long, ObservableSource<CustomTemplateRecord>>) aLong -> {
                    List<CustomTemplateRecord> waitTaskList = recordRepository.getAll();
                    if (waitTaskList.isEmpty()) {
                        cancelPolling();
                    }
                    Observable[] sources = new Observable[waitTaskList.size()];
                    for (int i = 0; i < waitTaskList.size(); i++) {
                        CustomTemplateRecord originRecord = waitTaskList.get(i);
                        if (!TextUtils.isEmpty(originRecord.getDetectTaskId())) {
                            sources[i] = Observable.just(originRecord);
                        } else {
                            sources[i] = templateRepository.fetchBodyTemplate(originRecord.getBodyTemplateId())
                                    .filter(DetectTaskPoller::hasDetectTask)
                                    .map(taskPollingRequest -> {
                                        String detectTaskId = taskPollingRequest.getTaskId();
                                        String detectTaskUrl = taskPollingRequest.getUrlPath();
                                        String detectTaskType = taskPollingRequest.getTaskType();
                                        int waitTime = taskPollingRequest.getWaitInterval();

                                        CustomTemplateRecord lastRecord = recordRepository.getById(originRecord.getPrimaryKey());
                                        if (lastRecord != null) {
                                            lastRecord.setDetectTaskId(detectTaskId);
                                            lastRecord.setDetectTaskUrl(detectTaskUrl);
                                            lastRecord.setDetectTaskType(detectTaskType);
                                            lastRecord.setDetectTaskStatus(StringDecoder.decode("", ""));
                                            lastRecord.setDetectEstimatedTime(System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(waitTime));
                                            recordRepository.delete(lastRecord);
                                        }
                                        return lastRecord;
                                    });
                        }
                    }
                    AdLog.info(TAG, StringDecoder.decode("", "") + period + StringDecoder.decode("", "") + waitTaskList.size() + StringDecoder.decode("", "") + Thread.currentThread().getName());
                    return Observable.concatArray(sources)
                            .observeOn(Schedulers.io());
                })
                .filter(record -> System.currentTimeMillis() >= record.getDetectEstimatedTime())
                .flatMap((Function<CustomTemplateRecord, ObservableSource<CustomTemplateRecord>>) originRecord ->
                        taskRepository.fetchTaskResult(originRecord.getDetectTaskId(), originRecord.getDetectTaskUrl(), originRecord.getDetectTaskType())
                                .map(taskResult -> {
                                    CustomTemplateRecord lastRecord = recordRepository.getById(originRecord.getPrimaryKey());
                                    if (lastRecord == null) {
                                        return null;
                                    }
                                    String taskStatus = taskResult.getTaskStatus();
                                    if (Objects.equals(taskStatus, StringDecoder.decode("", ""))
                                            || Objects.equals(taskStatus, StringDecoder.decode("", ""))) {
                                        lastRecord.setDetectTaskStatus(taskStatus);
                                        lastRecord.setDetectTaskError(taskResult.getErrorMsg());
                                        recordRepository.delete(lastRecord);
                                        AndroidSchedulers.mainThread().scheduleDirect(DetectTaskPoller::refreshDetectSettings);
                                    } else if (System.currentTimeMillis() - lastRecord.getTimestamps() > TimeUnit.DAYS.toMillis(2)) {
                                        // Give up on tasks that have been pending for more than two days
                                        lastRecord.setDetectTaskStatus(StringDecoder.decode("", ""));
                                        lastRecord.setDetectTaskError(StringDecoder.decode("", ""));
                                        recordRepository.delete(lastRecord);
                                    }
                                    return lastRecord;
                                }))
                .onErrorResumeNext(throwable -> {
                    AdLog.debug(TAG, StringDecoder.decode("", "") + throwable);
                    if (throwable != null) {
                        AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""),
                                new Pair<>(StringDecoder.decode("", ""), throwable.getClass().getSimpleName()),
                                new Pair<>(StringDecoder.decode("", ""), throwable.getMessage()));
                    }
                    return Observable.empty();
                })
                .doOnComplete(() -> restartPolling(period, timeUnit))
                .subscribe(DetectTaskPoller::onPollRecordUpdated);
    }

    private void restartPolling(long initialDelay, TimeUnit timeUnit) throws Exception {
        startPolling(initialDelay, initialDelay, timeUnit);
    }

    private static boolean hasDetectTask(TaskPollingRequest taskPollingRequest) throws Exception {
        String detectTaskId = taskPollingRequest.getTaskId();
        String detectTaskUrl = taskPollingRequest.getUrlPath();
        return !TextUtils.isEmpty(detectTaskId) && !TextUtils.isEmpty(detectTaskUrl);
    }

    private static void onPollRecordUpdated(CustomTemplateRecord templateRecord) throws Exception {
        AdLog.info(TAG, StringDecoder.decode("", "") + templateRecord + StringDecoder.decode("", "") + Thread.currentThread().getName());
    }

    private static void refreshDetectSettings() {
        AppPrefs.getInstance().postShowBanner();
    }
}
