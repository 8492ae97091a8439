package com.ai.photoart.fx.repository;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ErrorCode;
import com.ai.photoart.fx.exception.business.ErrorCodeBusinessException;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.network.LoginRetryTransformers;
import com.ai.photoart.fx.network.RetrofitClient;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.task.AiPhotoTaskUtils;
import com.ai.photoart.fx.common.utils.FileUtils;
import com.quametix.common.http.download.FileDownloader;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import api.UploadApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.model.FileInfo;
import api.model.PathFileList;
import api.model.UrlsResponse;
import api.model.UploadUrls;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.util.MimeUtils;

public class FileUploadRepository {

    @NonNull
    private final UploadApi uploadApi;

    private static class UploadApiHolder {
        private final static FileUploadRepository instance;
        static {
            instance = new FileUploadRepository(RetrofitClient.getInstance().getRetrofit());
        }
    }

    public static FileUploadRepository getInstance() {
        return UploadApiHolder.instance;
    }


    private FileUploadRepository(@NonNull Retrofit retrofit) {
        uploadApi = retrofit.create(UploadApi.class);
    }

    /**
     * 上传单个本地文件，返回上传后的远程地址
     */
    public Observable<String> uploadSingle(@NonNull String filePath, @NonNull GenerateMode uploadFileType) {
        return uploadWithCache(Collections.singletonList(filePath), uploadFileType, true).map(list -> firstElement(list));
    }

    /**
     * 上传一组本地文件，返回上传后的远程地址列表
     *
     */
    public Observable<List<String>> uploadBatch(@Nullable List<String> filePaths, @NonNull GenerateMode uploadFileType) {
        return uploadWithCache(filePaths, uploadFileType, true);
    }

    public Observable<List<String>> uploadWithCache(@Nullable List<String> filePaths,
                                                    @NonNull GenerateMode uploadFileType,
                                                          boolean useCache) {
        if (filePaths == null || filePaths.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }

        if (!useCache) {
            return uploadFiles(filePaths, uploadFileType);
        }

        List<UploadItem> items = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            items.add(new UploadItem(i, filePaths.get(i), "", ""));
        }

        return Observable.fromCallable(() -> filterUncachedFiles(items))
                .flatMap(uploadNeeded -> uploadAndMerge(uploadFileType, items, uploadNeeded))
                .onErrorResumeNext(FileUploadRepository::wrapUploadError)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 上传一组文件
     */
    private Observable<List<String>> uploadFiles(@Nullable List<String> localPaths, @NonNull GenerateMode uploadFileType) {
        if (localPaths == null || localPaths.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        final List<FileInfo> params = new ArrayList<>();
        for (String localPath : localPaths) {
            File file = new File(localPath);
            String mimeType = MimeUtils.getMimeTypeFromPath(localPath, StringDecoder.decode("", ""));
            params.add(new FileInfo(file.getName(), mimeType, file.length()));
        }
        PathFileList uploadRequest = new PathFileList(uploadFileType.getType(), params);
        return uploadApi.requestUploadUrls(uploadRequest)
                .compose(LoginRetryTransformers.autoRetryValue(true, true))
                .flatMap(urlsResponse -> matchUploadResults(localPaths, urlsResponse))
                .toSortedList(Comparator.comparingInt(FileUploadRepository::sortKey))
                .map(items -> extractPublicUrls(items))
                .toObservable()
                .onErrorResumeNext(FileUploadRepository::wrapUploadErrorSafe)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 检查本地路径对应的远程 URL 缓存是否存在且有效。
     */
    @Nullable
    private String getCachedPublicUrl(@NonNull String localPath) {
        Context context = App.context();
        String cachedId = AppPrefs.findImageId(context, localPath);
        if (!TextUtils.isEmpty(cachedId)) {
            if (FileUtils.isUrl(cachedId)) {
                return cachedId;
            } else {
                String buildKey = AiPhotoTaskUtils.buildImageKey(cachedId);
                if (!TextUtils.isEmpty(buildKey)) {
                    return buildKey;
                }
            }
        }
        return null;
    }

    /**
     * 缓存本地路径对应的远程 URL
     */
    private void cachePublicUrl(@NonNull String localPath, @NonNull String publicUrl) {
        Context context = App.context();
        AppPrefs.cacheImageId(context, localPath, publicUrl);
    }

    private static OkHttpClient getHttpClient() {
        return HttpClientHolder.httpClient;
    }

    private static class HttpClientHolder {
        private static final OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(90, TimeUnit.SECONDS).readTimeout(90, TimeUnit.SECONDS).build();
    }

    private static class UploadItem {
        private final int index;
        @NonNull
        private final String localPath;
        @NonNull
        private final String signedUrl;
        @NonNull
        private final String publicUrl;

        public UploadItem(int index, @NonNull String localPath, @NonNull String signedUrl, @NonNull String publicUrl) {
            this.index = index;
            this.localPath = localPath;
            this.signedUrl = signedUrl;
            this.publicUrl = publicUrl;
        }
    }

    private static String firstElement(List<String> list) throws Exception {
        return list.get(0);
    }

    /**
     * 过滤出需要上传的文件（缓存未命中）
     */
    private List<UploadItem> filterUncachedFiles(List<UploadItem> list) throws Exception {
        List<UploadItem> list2 = new ArrayList<>();
        for (UploadItem uploadItem : list) {
            String cachedPublicUrl = getCachedPublicUrl(uploadItem.localPath);
            if (!TextUtils.isEmpty(cachedPublicUrl)) {
                list.set(uploadItem.index, new UploadItem(uploadItem.index, uploadItem.localPath, uploadItem.signedUrl, cachedPublicUrl));
            } else {
                list2.add(uploadItem);
            }
        }
        return list2;
    }

    /**
     * 合并已缓存和新上传的 URL，保持原始顺序。
     */
    private static List<String> mergeUploadedUrls(List<UploadItem> list, List<UploadItem> list2, List<String> list3) throws Exception {
        List<String> arrayList = new ArrayList<>();
        for (UploadItem item : list) {
            arrayList.add(item.publicUrl);
        }
        for (int i = 0; i < list2.size(); i++) {
            arrayList.set(list2.get(i).index, list3.get(i));
        }
        return arrayList;
    }

    private ObservableSource<List<String>> uploadAndMerge(final GenerateMode uploadFileType, final List<UploadItem> list, final List<UploadItem> list2) throws Exception {
        List<String> paths = new ArrayList<>();
        for (UploadItem item : list2) {
            paths.add(item.localPath);
        }
        return uploadFiles(paths, uploadFileType)
                .map(uploadedUrls -> mergeUploadedUrls(list, list2, uploadedUrls));
    }

    private static ObservableSource<List<String>> wrapUploadError(Throwable error) throws Exception {
        return Observable.error(
                new ErrorCodeBusinessException(ErrorCode.UPLOAD_FAILED, StringDecoder.decode("", ""), error));

    }

    private static ObservableSource<List<String>> wrapUploadErrorSafe(Throwable error) throws Exception {
        return Observable.error(
                new ErrorCodeBusinessException(ErrorCode.UPLOAD_FAILED, StringDecoder.decode("", ""), error));
    }

    /**
     * 使用 OkHttp 同步上传文件到预签名 URL，成功后缓存 publicUrl。
     */
    private UploadItem uploadAndCache(UploadItem item) throws Exception {
        FileDownloader.upload(getHttpClient(), item.localPath, item.signedUrl);
        cachePublicUrl(item.localPath, item.publicUrl);
        return item;
    }

    private ObservableSource<UploadItem> uploadItemAsync(final UploadItem uploadItem) throws Exception {
        return Observable.fromCallable(() -> uploadAndCache(uploadItem))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 将本地文件路径与后端返回的上传地址匹配，并发上传各文件。
     */
    private ObservableSource<UploadItem> matchUploadResults(List<String> filePaths, UrlsResponse response) throws Exception {
        List<UploadUrls> urlList = response.getUrls();
        if (urlList.size() != filePaths.size()) {
            return Observable.error(
                    new ErrorCodeBusinessException(ErrorCode.UPLOAD_FAILED, StringDecoder.decode("", ""))
            );
        }

        List<UploadItem> uploadItems = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            uploadItems.add(new UploadItem(i, filePaths.get(i), urlList.get(i).getSignedUrl(), urlList.get(i).getPublicUrl()));
        }
        return Observable.fromIterable(uploadItems)
                .flatMap(uploadItem -> uploadItemAsync(uploadItem), true, 3);
    }

    private static int sortKey(UploadItem item) {
        return item.index;
    }

    private static List<String> extractPublicUrls(List<UploadItem> list) throws Exception {
        List<String> list2 = new ArrayList<>();
        for (UploadItem item : list) {
            list2.add(item.publicUrl);
        }
        return list2;
    }
}
