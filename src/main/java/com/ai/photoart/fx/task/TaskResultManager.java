package com.ai.photoart.fx.task;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.DateFormatUtils;
import com.ai.photoart.fx.common.utils.CrashReporter;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.db.entity.AiPhotoTask;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.repository.TaskRepository;
import com.quametix.common.http.download.DownloadException;
import com.quametix.common.http.download.FileDownloader;
import com.vellaria.ad.util.AdLog;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import api.model.TaskDetail;
import api.model.TaskResult;

import okhttp3.OkHttpClient;

/**
 * Task 相关操作管理
 */
public class TaskResultManager {

    private static final String TAG = StringDecoder.decode("", "");
    private static final int MAX_CONCURRENT_TASKS = 5;
    private static final int MAX_RETRY_COUNT = 3;

    private static long lastCallTimeMillis = 0L;
    private static String lastCallUrl;

    private static class SingletonHolder {
        private static final TaskResultManager instance = new TaskResultManager(TaskRepository.getInstance());
    }

    private static class ClientHolder {
        private static final OkHttpClient client = new OkHttpClient.Builder().build();
    }

    @Nullable
    private Disposable statusDisposable;
    @Nullable
    private Disposable downloadDisposable;
    @NonNull
    final CompositeDisposable disposables = new CompositeDisposable();
    @NonNull
    private volatile ExecutorService downloadExecutor = Executors.newFixedThreadPool(MAX_RETRY_COUNT);
    @NonNull
    private final Set<String> runningTaskIds = ConcurrentHashMap.newKeySet();

    @NonNull
    private final TaskRepository repository;

    private TaskResultManager(@NonNull TaskRepository repository) {
        this.repository = repository;
    }

    public static TaskResultManager getInstance() {
        return SingletonHolder.instance;
    }

    private static void logDuplicateRequest(long currTimeMillis, @NonNull String url, @Nullable String msg) {
        if (currTimeMillis == lastCallTimeMillis) {
            AnalyticsLogger.logEventWithStrings(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), String.valueOf(url.equals(lastCallUrl)),
                    StringDecoder.decode("", ""), url,
                    StringDecoder.decode("", ""), lastCallUrl,
                    StringDecoder.decode("", ""), msg);
        }
        lastCallTimeMillis = currTimeMillis;
        lastCallUrl = url;
    }

    @NonNull
    private static String buildCacheFileName(long currTimeMillis, @NonNull String url, @Nullable String msg) {
        logDuplicateRequest(currTimeMillis, url, msg);
        String ts = DateFormatUtils.format(currTimeMillis, StringDecoder.decode("", ""));
        String base;
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("", ""));
            md.update(url.getBytes());
            byte[] hashBytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : hashBytes) {
                sb.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
            }
            base = sb.toString();
        } catch (NoSuchAlgorithmException ignored) {
            base = String.valueOf(url.hashCode());
        }
        return ts + StringDecoder.decode("", "") + base;
    }

    /**
     * 任务结果下载
     *
     * @param url  下载原始路径
     * @param desc 下载描述，用于区分下载业务类型
     * @return 下载后文件路径，失败时为 null
     */
    @Nullable
    @WorkerThread
    public static String downloadResult(@Nullable String url, @Nullable String desc) {
        if (TextUtils.isEmpty(url)) return null;
        final String outDir = MediaSaver.getTempFolderPath();
        final String outFileName = buildCacheFileName(System.currentTimeMillis(), url, desc);
        final long firstStartTime = System.currentTimeMillis();
        int retryCount = 0;
        long startTime;
        String preDesc = null;
        while (retryCount < MAX_RETRY_COUNT) {
            startTime = System.currentTimeMillis();
            try {
                String filePath = FileDownloader
                        .downloadWithClient(getHttpClient(), url, outDir, outFileName, 180L)
                        .getAbsolutePath();
                long endTime = System.currentTimeMillis();
                long interval = (endTime - startTime) / 1000;
                long totalInterval = (endTime - firstStartTime) / 1000;
                if (retryCount != 0) {
                    reportDownloadEvent(StringDecoder.decode("", "") + retryCount, null, url,
                            interval, totalInterval,
                            StringDecoder.decode("", ""), preDesc);
                }
                return filePath;
            } catch (DownloadException e) {
                long endTime = System.currentTimeMillis();
                long interval = (endTime - startTime) / 1000;
                long totalInterval = (endTime - firstStartTime) / 1000;
                if (retryCount == 0) {
                    reportDownloadEvent(StringDecoder.decode("", ""), e, url,
                            interval, totalInterval);
                } else {
                    reportDownloadEvent(StringDecoder.decode("", "") + retryCount, e, url,
                            interval, totalInterval,
                            StringDecoder.decode("", ""), preDesc);
                }

                if (e.getCause() instanceof UnknownHostException) {
                    reportDownloadEvent(StringDecoder.decode("", "") + retryCount, e, url,
                            interval, totalInterval,
                            StringDecoder.decode("", ""), preDesc,
                            StringDecoder.decode("", ""), getNetworkType(),
                            StringDecoder.decode("", ""), e.getCause().getMessage());
                }
                preDesc = e.describe();
                CrashReporter.logException(StringDecoder.decode("", ""), e);
            }
            retryCount += 1;
        }
        return null;
    }

    @NonNull
    private static String getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) App.context().getSystemService(
                    StringDecoder.decode("", "")
            );
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        return StringDecoder.decode("", "");
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return StringDecoder.decode("", "");
                    } else {
                        return StringDecoder.decode("", "") + info.getType();
                    }
                }
                return StringDecoder.decode("", "");
            }
            return StringDecoder.decode("", "");
        } catch (Exception e) {
            return StringDecoder.decode("", "");
        }
    }

    private static OkHttpClient getHttpClient() {
        return ClientHolder.client;
    }

    private ObservableSource<AiPhotoTask> loadDownloadableTasks(final AtomicBoolean hasTasks, final String firstId) throws Exception {
        List<AiPhotoTask> tasks = repository.getAllTasks();
        hasTasks.set(!tasks.isEmpty());
        if (firstId != null) {
            for (AiPhotoTask t : tasks) {
                if (Objects.equals(t.getTaskId(), firstId)) return Observable.just(t);
            }
        }
        return Observable.fromIterable(tasks);
    }

    private boolean isNotRunning(AiPhotoTask t) throws Exception {
        return !runningTaskIds.contains(t.getTaskId());
    }

    /**
     * 删除已有的本地结果文件后，重新下载任务结果
     *
     * @param task 待下载结果的任务
     * @return 出错时仍返回任务 id 的 Observable
     */
    private ObservableSource<String> downloadTaskResult(AiPhotoTask task) throws Exception {
        final String taskId = task.getTaskId();
        final String localPath = task.getResultPath();
        if (!TextUtils.isEmpty(localPath)) {
            new File(localPath).delete();
        }
        return createDownloadObservable(taskId, task.getResultUrl(), false)
                .doOnError(TaskResultManager::logDownloadError)
                .onErrorReturnItem(taskId);
    }

    private static void logDownloadError(Throwable e) throws Exception {
        CrashReporter.logException(StringDecoder.decode("", ""), e);
    }

    private static ObservableSource createDownloadRepeatDelay(AtomicBoolean hasTasks, long durationTime, TimeUnit unit, Object w) throws Exception {
        return hasTasks.get()
                ? Observable.timer(durationTime, unit)
                : Observable.timer(1L, TimeUnit.MINUTES);
    }

    private static ObservableSource createDownloadRepeatTrigger(AtomicBoolean hasTasks, long durationTime, TimeUnit unit, Observable flowable) throws Exception {
        return flowable.flatMap(w -> createDownloadRepeatDelay(hasTasks, durationTime, unit, w));
    }

    private static void logDownloadRepeatError(Throwable e) throws Exception {
        CrashReporter.logException(StringDecoder.decode("", ""), e);
    }

    private static ObservableSource createDownloadRetryDelay(long durationTime, TimeUnit unit, Throwable w) throws Exception {
        return Observable.timer(durationTime, unit);
    }

    private static ObservableSource createDownloadRetryTrigger(long durationTime, TimeUnit unit, Observable flowable) throws Exception {
        return flowable.flatMap((Function<Throwable, ObservableSource>) w -> createDownloadRetryDelay(durationTime, unit, w));
    }

    private static void logDownloadSuccess(String s) throws Exception {
        AdLog.info(TAG,
                StringDecoder.decode("", "") + s);
    }

    /**
     * 任务结果下载轮询
     * 对未在下载中的任务逐条下载结果，并将本地地址写入本地数据库
     * <p>
     * 有任务时按 timeout 间隔重复，无任务时 1 分钟后重复；出错时按 timeout 间隔重试
     * <p>
     * {@link #stopDownloadLoop()}
     *
     * @param firstId 首个需要下载的任务，在列表中时只处理该任务
     * @param delay   开始下载延迟
     * @param timeout 重复及重试间隔
     * @param unit    时间单位
     */
    public void startDownloadLoop(@Nullable final String firstId, long delay, long timeout, TimeUnit unit) {
        // 一个任务同时只会执行一次下载
        stopDownloadLoop();
        AtomicBoolean hasTasks = new AtomicBoolean(false);
        statusDisposable = Observable.defer(() -> loadDownloadableTasks(hasTasks, firstId))
                .subscribeOn(Schedulers.io())
                .filter(this::isNotRunning)
                .flatMap(this::downloadTaskResult, true, 3)
                .repeatWhen(w -> createDownloadRepeatTrigger(hasTasks, timeout, unit, w))
                .doOnError(TaskResultManager::logDownloadRepeatError)
                .retryWhen(w -> createDownloadRetryTrigger(timeout, unit, w))
                .delaySubscription(delay, unit)
                .subscribe(TaskResultManager::logDownloadSuccess);
    }

    private ObservableSource handleTaskStatus(String taskId, TaskResult taskResult, TaskDetail detail) throws Exception {
        repository.saveTaskResult(taskId, System.currentTimeMillis(), taskResult);
        repository.deleteItem(detail);
        if (StringDecoder.decode("", "").equals(detail.getTaskStatus())) {
            startDownloadLoop(taskId, 1L, 30L, TimeUnit.SECONDS);
        }
        return Observable.just(taskId);
    }

    private ObservableSource<String> pollTaskResult(AiPhotoTask task) throws Exception {
        final String taskId = task.getTaskId();
        final String url = task.getTaskUrlPath();
        final String taskType = task.getTaskType();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(taskType)) return Observable.just(taskId);
        return repository.fetchTaskResult(taskId, url, taskType)
                .flatMap(taskResult -> {
                    AdLog.info(TAG, StringDecoder.decode("", "") + taskId
                            + StringDecoder.decode("", "") + taskResult.getTaskStatus()
                            + StringDecoder.decode("", "") + taskResult.getErrorMsg());
                    if (StringDecoder.decode("", "").equals(taskResult.getTaskStatus())) {
                        repository.saveTaskResult(taskId, System.currentTimeMillis(), taskResult);
                        return Observable.just(taskId);
                    }
                    return repository.getTaskDetail(taskId)
                            .flatMap(detail -> handleTaskStatus(taskId, taskResult, detail))
                            .onErrorResumeNext((Function<Throwable, ObservableSource>) e -> handlePollFailure(taskId, taskResult, e));
                })
                .onErrorReturnItem(taskId);
    }

    private ObservableSource handlePollFailure(String taskId, TaskResult taskResult, Throwable e) throws Exception {
        // ErrorCode.TASK_NOT_FOUND 时，结果视作返回成功，不在重新拉取
        // 其他状态下，向层级抛出错误
        if (e instanceof ErrorCodeBusinessException
                && ((ErrorCodeBusinessException) e).getErrorCode() == ErrorCode.TASK_NOT_FOUND) {
            repository.saveTaskResult(taskId, System.currentTimeMillis(), taskResult);
            return Observable.just(taskId);
        } else {
            return Observable.error(e);
        }
    }

    private static boolean isTaskDue(AiPhotoTask t) throws Exception {
        return System.currentTimeMillis() >= TimeUnit.SECONDS.toMillis(t.getLocalCreatedAt() + t.getTaskWaitInterval());
    }

    /**
     * 加载待轮训的任务，firstId 在列表中时只返回该任务
     * <p>
     * {@link #stopPolling()}
     */
    private ObservableSource<AiPhotoTask> loadTasksToPoll(final AtomicBoolean hasTasks, final String firstId) throws Exception {
        List<AiPhotoTask> tasks = repository.getHistoryTasks();
        hasTasks.set(!tasks.isEmpty());
        if (firstId != null) {
            for (AiPhotoTask t : tasks) if (Objects.equals(t.getTaskId(), firstId))
                return Observable.just(t);
        }
        return Observable.fromIterable(tasks);
    }

    private static ObservableSource createPollRepeatDelay(AtomicBoolean hasTasks, long durationTime, TimeUnit unit, Object w) throws Exception {
        return hasTasks.get()
                ? Observable.timer(durationTime, unit)
                : Observable.timer(1L, TimeUnit.MINUTES);
    }

    private static ObservableSource createPollRepeatTrigger(AtomicBoolean hasTasks, long durationTime, TimeUnit unit, Observable flowable) throws Exception {
        return flowable.flatMap(w -> createPollRepeatDelay(hasTasks, durationTime, unit, w));
    }

    private static void logPollError(Throwable e) throws Exception {
        CrashReporter.logException(StringDecoder.decode("", ""), e);
    }

    private static ObservableSource createPollRetryDelay(long durationTime, TimeUnit unit, Throwable w) throws Exception {
        return Observable.timer(durationTime, unit);
    }

    private static void logPollSuccess(String s) throws Exception {
        AdLog.info(TAG,
                StringDecoder.decode("", "") + s);
    }

    /**
     * 生成任务状态轮训
     *
     * 对已到等待时间的任务查询结果并保存到本地
     * 有任务时按 timeout 间隔重复，无任务时 1 分钟后重复；出错时按 timeout 间隔重试
     *
     * {@link #stopPolling()}
     *
     * @param firstId 首个需要轮训的任务，在列表中时只处理该任务
     * @param delay   开始轮训延迟
     * @param timeout 重复及重试间隔
     * @param unit    时间单位
     */
    public void startPolling(@Nullable final String firstId, long delay, long timeout, TimeUnit unit) {
        stopPolling();

        final AtomicBoolean hasTasks = new AtomicBoolean(false);
        downloadDisposable = Observable.defer(() -> loadTasksToPoll(hasTasks, firstId))
                .subscribeOn(Schedulers.io())
                .filter(TaskResultManager::isTaskDue)
                .flatMap(this::pollTaskResult, true, MAX_CONCURRENT_TASKS)
                .repeatWhen(w -> createPollRepeatTrigger(hasTasks, timeout, unit, w))
                .doOnError(TaskResultManager::logPollError)
                .retryWhen(w -> createPollRetryTrigger(timeout, unit, w))
                .delaySubscription(delay, unit)
                .subscribe(TaskResultManager::logPollSuccess);
    }

    private static ObservableSource createPollRetryTrigger(long durationTime, TimeUnit unit, Observable flowable) throws Exception {
        return flowable.flatMap((Function<Throwable, ObservableSource>) w -> createPollRetryDelay(durationTime, unit, w));
    }

    /**
     * 停止任务结果下载轮询
     */
    public void stopDownloadLoop() {
        if (statusDisposable != null && !statusDisposable.isDisposed()) {
            statusDisposable.dispose();
        }
        statusDisposable = null;
    }

    /**
     * 停止任务状态轮训
     */
    public void stopPolling() {
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        downloadDisposable = null;
    }

    /**
     * 停止所有在任务结果轮训
     */
    public void stopAllTasks() {
        stopPolling();
        stopDownloadLoop();
        releaseResources();
    }

    private static void reportDownloadEvent(@NonNull String event, @Nullable DownloadException e, @NonNull String url,
                                            long interval, long totalInterval, String... keyValues) {
        HashMap<String, String> paramsMap = new HashMap<>();
        if (e != null) {
            paramsMap.put(StringDecoder.decode("", ""), e.getCategory());
            paramsMap.put(StringDecoder.decode("", ""), e.getReason());
            paramsMap.put(StringDecoder.decode("", ""), e.getDetail());
            paramsMap.put(StringDecoder.decode("", ""), e.describe());
        }
        paramsMap.put(StringDecoder.decode("", ""), url);
        paramsMap.put(StringDecoder.decode("", ""), String.valueOf(interval));
        paramsMap.put(StringDecoder.decode("", ""), String.valueOf(totalInterval));
        if (keyValues.length >= 2) {
            for (int i = 0; i < keyValues.length / 2; i += 1) {
                String key = keyValues[i * 2];
                String value = keyValues[i * 2 + 1];
                paramsMap.put(key, value);
            }
        }
        AnalyticsLogger.logEventWithMap(event, paramsMap);
    }

    private Observable<String> createDownloadObservable(@NonNull String taskId, @Nullable String url, boolean canIgnore) {
        return Observable.create(emitter -> downloadInBackground(url, taskId, canIgnore, emitter));
    }

    private String downloadAndSave(String url, String taskId) throws Exception {
        String filePath = TaskResultManager.downloadResult(url, null);
        AdLog.info(TAG, StringDecoder.decode("", "") + taskId
                + StringDecoder.decode("", "") + filePath);

        // 本地地址写入本地数据库
        repository.updateLocalDownload(taskId, filePath, System.currentTimeMillis());
        repository.markTasksVisible(Collections.singletonList(taskId));
        return taskId;
    }

    private void addRunningTask(String taskId, Disposable d) throws Exception {
        runningTaskIds.add(taskId);
    }

    private void removeRunningTask(String taskId, AtomicReference ref) throws Exception {
        runningTaskIds.remove(taskId);
        Disposable d = (Disposable) ref.get();
        if (d != null) disposables.delete(d);
    }

    private static void emitResult(ObservableEmitter emitter, String value) throws Exception {
        if (!emitter.isDisposed()) {
            emitter.onNext(value);
            emitter.onComplete();
        }
    }

    private static void completeOnError(ObservableEmitter emitter, Throwable e) throws Exception {
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    private void downloadInBackground(String url, String taskId, boolean canDispose, ObservableEmitter emitter) throws Exception {
        final AtomicReference<Disposable> ref = new AtomicReference<>();
        ref.set(Observable.fromCallable(() -> downloadAndSave(url, taskId))
                .doOnSubscribe(d -> addRunningTask(taskId, d))
                .doFinally(() -> removeRunningTask(taskId, ref))
                .subscribeOn(Schedulers.from(downloadExecutor))
                .subscribe(value -> emitResult(emitter, value), e -> completeOnError(emitter, e)));
        disposables.add(ref.get());
        emitter.setDisposable(new InterruptibleDisposable(this, canDispose, ref));
    }

    private void releaseResources() {
        disposables.clear();
        downloadExecutor.shutdownNow();
        downloadExecutor = Executors.newFixedThreadPool(MAX_RETRY_COUNT);
    }
}
