/*
 * Static helpers that fetch a URL into a local file and send a local file with PUT over OkHttp,
 * reporting failures as DownloadException with a category. The main path, download into
 * downloadWithClient, sets per-call timeouts on a given or shared client, checks the HTTP status
 * and picks the destination name. It adds an extension from MimeUtils when the name has no dot,
 * streams into a uniquely named temp file beside the target, checks the size against
 * Content-Length, then replaces the target by delete and rename. The deprecated variants write
 * straight to a path with a new client each call and report failure by exception, callback or
 * boolean.
 */
package com.quametix.common.http.download;

import static com.quametix.common.http.download.DownloadException.CONNECT;
import static com.quametix.common.http.download.DownloadException.FILE;
import static com.quametix.common.http.download.DownloadException.RESPONSE;
import static com.quametix.common.http.download.DownloadException.STREAM;

import androidx.annotation.NonNull;

import app.util.MimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {

    /**
     * 下载文件并返回本地文件
     *
     * @param url      源地址
     * @param fileName 目标地址的文件名（不带后缀时根据url和响应类型推断后缀）
     * @return 本地文件
     */
    @NonNull
    public static File download(@NonNull String url, @NonNull String dir, @NonNull String fileName, long timeOutSecond) throws DownloadException {
        // The shared holder client is only a base here, because downloadWithClient overrides all
        // three of its timeouts.
        return downloadWithClient(getClient(), url, dir, fileName, timeOutSecond);
    }

    @NonNull
    public static File downloadWithClient(@NonNull OkHttpClient client,
                                          @NonNull String url,
                                          @NonNull String dir,
                                          @NonNull String fileName,
                                          long timeOutSecond) throws DownloadException {
        // newBuilder shares the given client's connection pool and dispatcher while these timeouts
        // apply only to this call; the passed client keeps its own settings.
        OkHttpClient requestClient = client.newBuilder()
                .connectTimeout(timeOutSecond, TimeUnit.SECONDS)
                .readTimeout(timeOutSecond, TimeUnit.SECONDS)
                .writeTimeout(timeOutSecond, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        // The response is closed on every exit, including the thrown DownloadExceptions below.
        try (Response response = requestClient.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            // A non-2xx reply with a body reports its status, e.g. "http 404 Not Found"; a null
            // body gets its own reason.
            if (responseBody == null || !response.isSuccessful()) {
                if (responseBody != null) {
                    throw DownloadException.ofMessage(RESPONSE, "http " + response.code() + " " + response.message());
                } else {
                    throw DownloadException.ofMessage(RESPONSE, "http response body is null");
                }
            }
            File desFile;
            // Any dot counts as an extension, so "report.v2" is kept as is, while "report" gets
            // "." plus whatever MimeUtils returns for the URL and content type.
            if (fileName.contains(".")) {
                desFile = new File(dir, fileName);
            } else {
                MediaType mediaType = responseBody.contentType();
                // Only type and subtype are kept, so "text/html; charset=utf-8" becomes
                // "text/html"; a missing Content-Type gives an empty string.
                String type = mediaType != null ? mediaType.type() + "/" + mediaType.subtype() : "";
                String fileExtension = MimeUtils.getFileExtension(url, type, "0");
                desFile = new File(dir, fileName + "." + fileExtension);
            }
            File parentFile = desFile.getParentFile();
            // mkdirs can return false when the directory appeared meanwhile, so existence is
            // checked again before failing.
            if (parentFile != null && !parentFile.exists()) {
                boolean createDir = parentFile.mkdirs();
                if (!createDir && !parentFile.exists()) {
                    throw DownloadException.ofMessage(FILE, "failed to create destination directory");
                }
            }
            // The temp file sits in the target's directory so the later rename stays on one file
            // system, and the random UUID keeps parallel downloads of the same name apart.
            File tmpFile = new File(parentFile, desFile.getName() + "." + UUID.randomUUID().toString() + ".tmp");
            try (InputStream in = responseBody.byteStream();
                 FileOutputStream out = new FileOutputStream(tmpFile)) {
                byte[] buffer = new byte[4096];
                while (true) {
                    int readLen = in.read(buffer);
                    if (readLen == -1) {
                        break;
                    }
                    out.write(buffer, 0, readLen);
                }
                out.flush();

                long contentLength = responseBody.contentLength();
                long fileSize = tmpFile.length();
                // contentLength is -1 when the server sends no length, which skips the check; a
                // header of 1000 with 998 bytes written fails here.
                if (contentLength != -1 && fileSize != contentLength) {
                    throw DownloadException.ofMessage(FILE, "file size not match content length");
                }

                // The old target is removed first because File.renameTo may refuse to overwrite an
                // existing file; between the two steps no target file exists.
                if (desFile.exists()) {
                    boolean deleted = desFile.delete();
                    if (!deleted) {
                        throw DownloadException.ofMessage(FILE, "failed to delete existing destination file");
                    }
                }
                boolean renamed = tmpFile.renameTo(desFile);
                if (!renamed) {
                    throw DownloadException.ofMessage(FILE, "failed to rename temp file to destination");
                }
                return desFile;
            } catch (DownloadException e) {
                throw e;
            } catch (IOException e) {
                // A read or write failure removes the partial temp file, ignoring the delete
                // result, and is reported as STREAM.
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
                throw DownloadException.fromThrowable(STREAM, e);
            }
        } catch (DownloadException e) {
            // Categorized errors pass through unchanged; without this clause the one below would
            // rewrap them as CONNECT.
            throw e;
        } catch (Exception e) {
            // Any other failure in the block, such as an IOException from execute() on timeout or
            // refused connection, becomes CONNECT.
            throw DownloadException.fromThrowable(CONNECT, e);
        }
    }


    private static OkHttpClient getClient() {
        return ClientHolder.client;
    }

    /**
     * The holder class is initialised on the first getClient call, and JVM class initialisation
     * builds the client once.
     */
    private static class ClientHolder {
        private static final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60L + 30L, TimeUnit.SECONDS)
                .readTimeout(60L + 30L, TimeUnit.SECONDS)
                .writeTimeout(60L + 30L, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Builds a new client each call and writes straight to path, with no temp file, size check or
     * directory creation, so a copy that stops midway leaves its bytes at path.
     */
    @Deprecated
    public static void downloadToPath(String url, String path, long tiemOutSecond) throws DownloadException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(tiemOutSecond, TimeUnit.SECONDS)
                .readTimeout(tiemOutSecond, TimeUnit.SECONDS)
                .writeTimeout(tiemOutSecond, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            if (responseBody == null || !response.isSuccessful()) {
                if (responseBody != null) {
                    throw DownloadException.ofMessage(RESPONSE, "http " + response.code() + " " + response.message());
                } else {
                    throw DownloadException.ofMessage(RESPONSE, "http response body is null");
                }
            }
            try (InputStream in = responseBody.byteStream();
                 FileOutputStream out = new FileOutputStream(path)) {
                byte[] buffer = new byte[4096];
                while (true) {
                    int readLen = in.read(buffer);
                    if (readLen == -1) {
                        break;
                    }
                    out.write(buffer, 0, readLen);
                }
                out.flush();
            } catch (IOException e) {
                throw DownloadException.fromThrowable(STREAM, e);
            }
        } catch (DownloadException e) {
            throw e;
        } catch (Exception e) {
            throw DownloadException.fromThrowable(CONNECT, e);
        }
    }

    /**
     * 异步下载方法，使用回调实现后续操作。
     *
     * @param url      资源的URL地址。
     * @param path     下载文件保存的本地路径。
     * @param callback 回调接口实现类，用于处理下载成功或失败的后续操作。
     */
    @Deprecated
    public static void downloadAsync(String url, String path, Callback callback) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60L + 30L, TimeUnit.SECONDS)
                .readTimeout(60L + 30L, TimeUnit.SECONDS)
                .writeTimeout(60L + 30L, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        // 异步下载文件, 需要处理失败以及下载后的操作
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    // The failure message includes the Response's string form with its status and
                    // URL.
                    callback.onFailure(call, new IOException("下载文件失败: " + response));
                    return;
                }
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    callback.onFailure(call, new IOException("响应体为空"));
                    return;
                }
                try (InputStream in = responseBody.byteStream();
                     FileOutputStream out = new FileOutputStream(path)) {
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int readLen = in.read(buffer);
                        if (readLen == -1) {
                            break;
                        }
                        out.write(buffer, 0, readLen);
                    }
                    out.flush();
                    // The body has been read to the end by now, so the callback can use status and
                    // headers but cannot read the body again.
                    callback.onResponse(call, response);
                } catch (IOException e) {
                    // Read and write errors land here, and so does an IOException thrown by the
                    // caller's own onResponse, since it runs inside this try.
                    callback.onFailure(call, e);
                }
            }
        });
    }

    // 同步下载到指定路径，成功返回 true，失败打印异常并返回 false
    @Deprecated
    public static boolean tryDownload(String url, String path) {
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60L + 30L, TimeUnit.SECONDS)
                    .readTimeout(60L + 30L, TimeUnit.SECONDS)
                    .writeTimeout(60L + 30L, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null && response.isSuccessful()) {
                    try (InputStream in = responseBody.byteStream();
                         FileOutputStream out = new FileOutputStream(path)) {
                        byte[] buffer = new byte[4096];
                        int bytesRead;
                        while ((bytesRead = in.read(buffer)) != -1) {
                            out.write(buffer, 0, bytesRead);
                        }
                        out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static void upload(@NonNull OkHttpClient client, @NonNull String filePath, @NonNull String url) throws DownloadException {
        // "application/octet-stream" is passed as the fallback type for paths whose type MimeUtils
        // cannot tell.
        String mimeType = MimeUtils.getMimeTypeFromPath(filePath, "application/octet-stream");
        uploadWithType(client, filePath, mimeType, url);
    }



    public static void uploadWithType(@NonNull OkHttpClient client, @NonNull String filePath, @NonNull String mimeType, @NonNull String url) throws DownloadException {
        // The file is read while the request is sent, so a missing file fails inside execute() and
        // is reported as CONNECT.
        Request request = new Request.Builder()
                .put(RequestBody.create(
                        MediaType.parse(mimeType),
                        new File(filePath)))
                .url(url)
                .build();
        try (Response response = client.newCall(request).execute()) {
            // Only the status is checked; a successful body is ignored and closed with the
            // response, and a failure reads e.g. "http 403 Forbidden".
            if (!response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    throw DownloadException.ofMessage(RESPONSE, "http " + response.code() + " " + response.message());
                } else {
                    throw DownloadException.ofMessage(RESPONSE, "http response body is null");
                }
            }
        } catch (DownloadException e) {
            throw e;
        } catch (Exception e) {
            throw DownloadException.fromThrowable(CONNECT, e);
        }
    }
}
