package com.ai.photoart.fx.ui.custom.viewmodel;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.CustomTemplateRecord;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.common.utils.VideoUtils;
import com.ai.photoart.fx.repository.CustomTemplateRepository;
import com.ai.photoart.fx.repository.ImageTaskRepository;
import com.vellaria.ad.util.AdLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadTemplateViewModel extends ViewModel {
    private static final String TAG = StringDecoder.decode("", "");

    private final MutableLiveData<CustomTemplateRecord> recordLiveData = new MutableLiveData<>();
    private Disposable uploadDisposable;
    private final ImageTaskRepository templateRepository = ImageTaskRepository.getInstance();

    private final CustomTemplateRepository recordRepository = CustomTemplateRepository.getInstance();

    public MutableLiveData<CustomTemplateRecord> getRecordLiveData() {
        return recordLiveData;
    }

    public void startUpload(String format, String filePath, @Nullable CustomTemplateRecord expiredTemplate) {
        disposeCurrentUpload();
        uploadDisposable = templateRepository.fetchFormat(format)
                .subscribeOn(Schedulers.io())
                .map(templateSignRequest -> {
                            String templateId = templateSignRequest.getBodyTemplateId();
                            String signUrl = templateSignRequest.getSignUrl();
                            AdLog.debug(TAG, StringDecoder.decode("", "") + templateId + StringDecoder.decode("", "") + signUrl);
                            OkHttpClient client = new OkHttpClient.Builder()
                                    .build();
                            MediaType mediaType = MediaType.parse(StringDecoder.decode("", ""));
                            RequestBody requestBody = RequestBody.create(new File(filePath), mediaType);
                            Request request = new Request.Builder()
                                    .put(requestBody)
                                    .url(signUrl)
                                    .build();
                            try (Response response = client.newCall(request).execute()) {
                                if (response.isSuccessful()) {
                                    long currentTimestamps = System.currentTimeMillis();
                                    String finalTemplateId;
                                    String finalCoverPath;
                                    if (expiredTemplate != null) {
                                        finalTemplateId = expiredTemplate.getPrimaryKey();
                                        finalCoverPath = expiredTemplate.getFilePath();
                                    } else {
                                        finalTemplateId = String.valueOf(currentTimestamps);
                                        finalCoverPath = MediaSaver.copyToTempFolder(filePath);
                                    }
                                    CustomTemplateRecord record = new CustomTemplateRecord();
                                    record.setPrimaryKey(finalTemplateId);
                                    record.setTimestamps(currentTimestamps);
                                    record.setFormat(format);
                                    record.setFilePath(finalCoverPath);
                                    record.setDuration(VideoUtils.getVideoDuration(finalCoverPath));

                                    record.setBodyTemplateId(templateId);
                                    recordRepository.update(record);
                                    DetectTaskPoller.getInstance().startPolling(1, 5, TimeUnit.SECONDS);
                                    AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""),
                                            new Pair<>(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                                            new Pair<>(StringDecoder.decode("", ""), String.valueOf(VideoUtils.getVideoDuration(filePath) / 1000)));
                                    return finalTemplateId;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""),
                                    new Pair<>(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                                    new Pair<>(StringDecoder.decode("", ""), String.valueOf(VideoUtils.getVideoDuration(filePath) / 1000)));
                            return null;
                        }
                ).flatMap(recordRepository::observeById)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(record -> onUploadSuccess(record), throwable -> onUploadError(throwable));
    }

    private void onUploadSuccess(CustomTemplateRecord record) throws Exception {
        AdLog.debug(TAG, StringDecoder.decode("", "") + record);
        recordLiveData.setValue(record);
    }

    private void onUploadError(Throwable throwable) throws Exception {
        AdLog.debug(TAG, StringDecoder.decode("", "") + throwable);
        recordLiveData.setValue(null);
    }

    private void disposeCurrentUpload() {
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
        uploadDisposable = null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposeCurrentUpload();
    }
}
