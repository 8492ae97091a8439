package com.ai.photoart.fx.ui.lensiq.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.IdentificationRecord;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.ImageRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.model.PlayRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.rx.SchedulerTransformers;

public class BusinessViewModel extends ViewModel {

    private final MutableLiveData<IdentificationRecord> recordLiveData = new MutableLiveData<>();
    private final MutableLiveData<Float> progressLiveData = new MutableLiveData<>();
    @NonNull
    private final ImageRepository businessRepository;
    @NonNull
    private final FileUploadRepository recordRepository;
    private Disposable fetchDisposable;
    private Disposable progressDisposable;

    public BusinessViewModel() {
        businessRepository = ImageRepository.getInstance();
        recordRepository = FileUploadRepository.getInstance();
    }

    public LiveData<Float> getProgress() {
        return progressLiveData;
    }

    public LiveData<IdentificationRecord> getRecord() {
        return recordLiveData;
    }

    public void cancelRequest() {
        if (null != fetchDisposable) {
            if (!fetchDisposable.isDisposed()) {
                fetchDisposable.dispose();
            }
            fetchDisposable = null;
        }
    }

    public void cancelProgress() {
        if (null != progressDisposable) {
            if (!progressDisposable.isDisposed()) {
                progressDisposable.dispose();
            }
            progressDisposable = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cancelRequest();
        cancelProgress();
    }

    public void identify(String businessType, List<String> imageList, String lang) {
        cancelRequest();
        fetchDisposable = recordRepository.uploadBatch(imageList, GenerateMode.BUSINESS)
                .doOnSubscribe(disposable -> beginProgress(imageList, disposable))
                .flatMap(uploadList -> fetchBusinessResult(imageList, businessType, lang, uploadList))
                .compose(SchedulerTransformers.<PlayRecord>computationToMain())
                .subscribe(playRecord -> handleResponse(businessType, imageList, lang, playRecord)
                        , throwable -> handleError(businessType, imageList, throwable));

    }

    private void beginProgress(List<String> list, Disposable disposable) throws Exception {
        startProgressTimer(0, 0.3f, list.size() * 2000L);
    }

    private ObservableSource<PlayRecord> fetchBusinessResult(List<String> list, String type, String lang, List uploadList) throws Exception {
        float current = 0f;
        Float value = progressLiveData.getValue();
        if (value != null) {
            current = value;
        }
        startProgressTimer(current, 1.0f, list.size() * 5000L + 10000L);
        return businessRepository.generateImage(type, uploadList, lang);
    }

    private void handleResponse(String gender, List<String> list, String analysisType, PlayRecord playRecord) throws Exception {
        if (null != playRecord && !TextUtils.isEmpty(playRecord.component2()) && !TextUtils.isEmpty(playRecord.component4())) {
            String jsonStr = playRecord.component4();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonStr);
            } catch (JSONException e) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                jsonObject = jsonArray.getJSONObject(0);
            }

            JSONObject errorObj = jsonObject.optJSONObject(StringDecoder.decode("", ""));
            if (errorObj != null && StringDecoder.decode("", "").equals(errorObj.optString(StringDecoder.decode("", "")))) {
                recordLiveData.setValue(new IdentificationRecord());
                cancelProgress();
                AnalyticsLogger.logEventWithStrings(StringDecoder.decode("", ""), StringDecoder.decode("", ""), gender, StringDecoder.decode("", ""), String.valueOf(list.size()));
                return;
            }
            String imageUrl = null;
            List<String> analysisList = null;
            JSONObject infoObj = jsonObject.optJSONObject(StringDecoder.decode("", ""));
            if (null != infoObj) {
                imageUrl = infoObj.optString(StringDecoder.decode("", ""));
                JSONArray array = infoObj.optJSONArray(StringDecoder.decode("", ""));
                if (null != array) {
                    analysisList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        analysisList.add(array.optString(i));
                    }
                }
            }
            long currentTime = System.currentTimeMillis();
            IdentificationRecord record = new IdentificationRecord(String.valueOf(currentTime), analysisType
                    , playRecord.component2(), imageUrl, analysisList, jsonObject.toString(), list, currentTime);
            recordLiveData.setValue(record);
            cancelProgress();
            AnalyticsLogger.logEventWithStrings(StringDecoder.decode("", ""), StringDecoder.decode("", ""), gender, StringDecoder.decode("", ""), String.valueOf(list.size()));

        } else {
            recordLiveData.setValue(null);
            cancelProgress();
            AnalyticsLogger.logEventWithStrings(StringDecoder.decode("", ""), StringDecoder.decode("", ""), gender, StringDecoder.decode("", ""), String.valueOf(list.size()), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    private void handleError(String gender, List<String> list, Throwable throwable) throws Exception {
        recordLiveData.setValue(null);
        cancelProgress();
        AnalyticsLogger.logEventWithStrings(StringDecoder.decode("", ""), StringDecoder.decode("", ""), gender, StringDecoder.decode("", ""), String.valueOf(list.size()), StringDecoder.decode("", ""), throwable.getMessage());
    }

    public void startProgressTimer(float start, float upper, long duration) {
        cancelProgress();
        long t = 2;
        progressDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .map(aLong -> computeProgress(100, duration, t, aLong))
                .compose(SchedulerTransformers.<Float>computationToMain())
                .subscribe(aFloat -> updateProgress(start, upper, aFloat));
    }

    private static Float computeProgress(long timeSpan, long delay, float t, Long aLong) throws Exception {
        float raw = 1 - (float) Math.exp(aLong * -1 * timeSpan / (delay / t));
        return raw;
    }

    private void updateProgress(float start, float end, Float aFloat) throws Exception {
        float value = start + (end - start) * aFloat;
        progressLiveData.setValue(value);
    }

}
