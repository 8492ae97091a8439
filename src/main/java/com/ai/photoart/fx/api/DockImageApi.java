package com.ai.photoart.fx.api;

import android.content.Context;
import android.text.TextUtils;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.utils.JsonFileStore;
import com.google.android.gms.common.util.Base64Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellaria.ad.util.AdLog;
import com.quametix.common.http.download.FileDownloader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import app.rx.SchedulerTransformers;

public class DockImageApi {
    private String lastImagePath;
    private String cachedImageUrl;
    private String encodedTimestamp = "";
    private final String signTemplate =
            StringDecoder.decode("" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "",
                    "");


    private static volatile DockImageApi instance = null;

    public DockImageApi() {
        try {
            long timestamp = System.currentTimeMillis();
            encodedTimestamp = Base64Utils.encode((timestamp + "").getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OkHttpClient client;

    // ==================== 初始化方法 ====================

    /**
     * 获取 HTTP 客户端实例
     */
    private OkHttpClient getHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(DockImageApi::addCommonHeaders)
                    .cookieJar(new StringUtils())
                    .connectTimeout(90, TimeUnit.SECONDS)
                    .readTimeout(90, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * 构建纯净的 HTTP 客户端（不带拦截器）
     */
    private OkHttpClient buildPlainClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 添加公共请求头
     */
    private static Response addCommonHeaders(Interceptor.Chain chain) throws IOException {
        // 当前随机词条
        String selectedEntry = pickRandomEntry(App.context());

        return chain.proceed(chain.request()
                .newBuilder()
                .header(StringDecoder.decode("", ""), selectedEntry)
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .header(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                .header(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .header(StringDecoder.decode("", ""),
                        StringDecoder.decode("",
                                ""))
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .header(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""))
                .build());
    }

    // ==================== 词条选择方法 ====================

    /**
     * 从 JSON 配置中随机选择一个词条
     *
     * @param context 应用上下文
     * @return 随机词条，失败时返回默认词条
     */
    private static String pickRandomEntry(Context context) {
        try {
            // 1. 读取 JSON 内容
            String jsonContent = JsonFileStore.readAsset(context, StringDecoder.decode("", ""));

            // 2. 解析 JSON 数组
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> entryList = gson.fromJson(jsonContent, listType);

            // 3. 随机选择一个词条
            if (entryList != null && entryList.size() > 0) {
                Random random = new Random();
                int randomIndex = random.nextInt(entryList.size());
                String selectedEntry = entryList.get(randomIndex);
                return selectedEntry;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 无可用词条时返回默认词条
        String defaultEntry = StringDecoder.decode("" +
                        "",
                "");

        return defaultEntry;
    }


    public static DockImageApi getInstance() {
        if (instance == null) {
            synchronized (DockImageApi.class) {
                if (instance == null) {
                    instance = new DockImageApi();
                }
            }
        }
        return instance;
    }

    public Observable<String> processImage(String dockId, String
            imagePath, String businessType, String styleId) {
        AdLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(imagePath)) {
            return Observable.error(new Error(StringDecoder.decode("", "")));
        }
        Observable<String> uploadMaybe;
        if (!imagePath.equalsIgnoreCase(lastImagePath) || TextUtils.isEmpty(cachedImageUrl)) {
            uploadMaybe = uploadImage(imagePath);
            lastImagePath = imagePath;
            cachedImageUrl = null;
        } else {
            uploadMaybe = Observable.just(cachedImageUrl);
        }

        return uploadMaybe.flatMap(url -> startTask(dockId, url))
                .flatMap(this::fetchResult)
                .flatMap(this::downloadPhoto)
                .doOnError(DockImageApi::logTaskError)
                .doOnError(DockImageApi::logUploadError)
                .compose(SchedulerTransformers
                        .computationToMain());
    }

    private Observable<String> uploadImage(String imagePath) {
        AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
        return Observable.<String>create(emitter -> uploadFile(imagePath, emitter));
    }

    private ObservableSource<String> startTask(String
                                                       dockId, String
                                                       imageUrl) throws Exception {
        return submitTask(dockId, imageUrl);
    }

    // step 1: upload
    private void uploadFile(String imagePath, ObservableEmitter<String> emitter) throws Exception {
        try {
            String url = StringDecoder.decode("", "");
            MediaType mediaType = MediaType.parse(StringDecoder.decode("", ""));
            MultipartBody multipartBody =
                    new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart(StringDecoder.decode("", ""), System.currentTimeMillis() + StringDecoder.decode("", ""),
                                    RequestBody.create(mediaType, new File(imagePath)))
                            .build();

            Request request = new Request.Builder()
                    .url(url)
                    .post(multipartBody)
                    .build();
            OkHttpClient client = buildPlainClient();

            Response response = client.newCall(request)
                    .execute();

            if (response.body() != null) {
                String body = response.body()
                        .string();
                if (response.isSuccessful()) {
                    AdLog.debug(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + body);
                    if (!TextUtils.isEmpty(body)) {
                        AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
                        cachedImageUrl = body;
                        emitter.onNext(body);
                        emitter.onComplete();
                        return;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
        emitter.onError(new Error(StringDecoder.decode("", "")));
    }

    private static void logUploadError(Throwable throwable) throws Exception {
        AdLog.error(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + throwable.getMessage());
    }

    // step 2: submit task
    private Observable<String> submitTask(String
                                                  dockId, String
                                                  tempImageUrl) {
        AdLog.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + tempImageUrl);
        AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), dockId);
        return Observable.create(emitter -> postTaskRequest(dockId, tempImageUrl, emitter));
    }

    private void postTaskRequest(String dockId, String
            tempImageUrl, ObservableEmitter<String> emitter) throws Exception {
        String random = randomToken();
        String paramsContent =
                StringDecoder.decode("", "") + dockId + StringDecoder.decode("", "") +
                        tempImageUrl + StringDecoder.decode("" +
                                "",
                        "") + encodedTimestamp;

        Request request = new Request.Builder()
                .url(paramsContent)
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", "") + random)
                .get()
                .build();
        AdLog.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + paramsContent);
        OkHttpClient client = getHttpClient();
        try {
            Response response = client.newCall(request)
                    .execute();
            if (response.body() != null) {
                String json = response.body()
                        .string();
                if (!response.isSuccessful()) {
                    AdLog.error(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + json);
                    AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""), dockId);
                    emitter.onError(new Error(StringDecoder.decode("", "")));
                    return;
                }
                try {
                    AdLog.debug(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + json);
                    JSONObject object = new JSONObject(json);
                    if (object.has(StringDecoder.decode("", ""))) {
                        AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""), dockId);
                        emitter.onNext(StringDecoder.decode("", "")
                                + object.get(StringDecoder.decode("", "")));
                        emitter.onComplete();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.logSingleParam(StringDecoder.decode("",
                        ""), StringDecoder.decode("", ""),
                dockId);
        emitter.onError(new Error(StringDecoder.decode("",
                "")));
    }

    // Blocking variant of the task submission; returns the result url or null
    private String submitTaskBlocking(String dockId, String tempImageUrl) {
        String paramsContent =
                StringDecoder.decode("", "") + dockId + StringDecoder.decode("", "") +
                        tempImageUrl + StringDecoder.decode("" +
                                "",
                        "") + encodedTimestamp;

        Request request = new Request.Builder()
                .url(paramsContent)
                .header(StringDecoder.decode("", ""), StringDecoder.decode("", "") + randomToken())
                .get()
                .build();
        AdLog.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + paramsContent);
        try {
            Response response = getHttpClient().newCall(request)
                    .execute();
            if (response.body() == null) {
                return null;
            }
            String json = response.body()
                    .string();
            if (!response.isSuccessful()) {
                AdLog.error(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + json);
                return null;
            }
            try {
                AdLog.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + json);
                JSONObject object = new JSONObject(json);
                if (object.has(StringDecoder.decode("", ""))) {
                    return StringDecoder.decode("", "")
                            + object.get(StringDecoder.decode("", ""));
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String randomToken() {
        Random rnd = new Random();
        StringBuilder sb = new StringBuilder(7);
        for (int i = 0; i < 7; i++) {
            sb.append(configKey.charAt(rnd.nextInt(configKey.length())));
        }
        return sb.toString();
    }

    private static final String configKey = StringDecoder.decode("",
            "");

    // step 3: fetch
    private Observable<String> fetchResult(String
                                                   resultUrl) {
        AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
        return Observable.<String>create(emitter -> DockImageApi.this.fetchTaskResult(resultUrl, emitter));
    }

    private void fetchTaskResult(String resultUrl, ObservableEmitter<String> emitter)
            throws Exception {
        Request request = new Request.Builder()
                .url(resultUrl)
                .build();
        AdLog.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + resultUrl);
        try {
            OkHttpClient client = buildPlainClient();
            Response response = client.newCall(request)
                    .execute();
            if (response.body() != null) {
                String json = response.body()
                        .string();
                if (!response.isSuccessful()) {
                    AdLog.error(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
                    emitter.onError(new Error(StringDecoder.decode("", "")));
                    return;
                }
                int start = json.indexOf(StringDecoder.decode("",
                        ""));
                int end = json.indexOf(StringDecoder.decode("", ""), start);
                String data = json.substring(start, end);
                AdLog.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + data);
                if (!TextUtils.isEmpty(data)) {
                    AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
                    emitter.onNext(data);
                    emitter.onComplete();
                    return;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
        emitter.onError(new Error(StringDecoder.decode("", "")));
    }


    // step 4: download
    private Observable<String> downloadPhoto(String
                                                     photoUrl) {
        AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
        return Observable.<String>create(emitter -> downloadFile(photoUrl, emitter));
    }

    private void downloadFile(String photoUrl, ObservableEmitter<String> emitter)
            throws Exception {
        String fileName = photoUrl.substring(photoUrl.lastIndexOf(StringDecoder.decode("", "")) + 1);
        AdLog.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + photoUrl);
        String savePath = MediaSaver.getTempFolderPath() + File.separator + System.currentTimeMillis() + StringDecoder.decode("", "") + fileName;
        FileDownloader.downloadAsync(photoUrl, savePath, new DownloadCallback(this, emitter, savePath));
    }

    private static void logTaskError(Throwable throwable) throws Exception {
        AdLog.error(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + throwable.getMessage());
    }
}
