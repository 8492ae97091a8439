// Stands in for com.danikula:videocache (not served here): a small caching proxy on 127.0.0.1. getProxyUrl gives the
// local file of a url that is cached already, else a url of the proxy; the proxy serves a cached file (with byte
// ranges), or fetches the url, passes it on and keeps it in the cache (cacheDir/video-cache, at most 512 MB, least
// recently used files dropped first).
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private static final String HOST = "127.0.0.1";
    private static final long MAX_CACHE_SIZE = 512L * 1024 * 1024;
    private static final int BUFFER_SIZE = 8 * 1024;
    private static final int TIMEOUT_MS = 15_000;
    private static final String PARTIAL_SUFFIX = ".download";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private final File cacheRoot;
    private final Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
    private final ExecutorService requestExecutor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private final ServerSocket serverSocket;

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(HOST));
        } catch (IOException e) {
            throw new IllegalStateException("Can't start the video cache proxy", e);
        }
        Thread acceptThread = new Thread(this::acceptRequests, TAG + "-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    /**
     * The url to play url through: the cached file when the whole url is cached, else the proxy's url for it.
     */
    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        try {
            return "http://" + HOST + ":" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void acceptRequests() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                requestExecutor.submit(() -> serve(socket));
            } catch (IOException e) {
                Log.w(TAG, "accept failed", e);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(),
                    StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            long offset = 0;
            String header;
            while ((header = reader.readLine()) != null && !header.isEmpty()) {
                if (header.toLowerCase(Locale.US).startsWith("range:")) {
                    Matcher matcher = RANGE.matcher(header);
                    if (matcher.find()) {
                        offset = Long.parseLong(matcher.group(1));
                    }
                }
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                writeStatus(client.getOutputStream(), "400 Bad Request");
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File cached = cacheFile(url);
            if (cached.exists()) {
                cached.setLastModified(System.currentTimeMillis());
                serveFile(cached, offset, client.getOutputStream());
            } else {
                fetchAndCache(url, cached, client.getOutputStream());
            }
        } catch (IOException e) {
            Log.w(TAG, "request failed", e);
        }
    }

    private static void writeStatus(OutputStream out, String status) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private static void serveFile(File file, long offset, OutputStream out) throws IOException {
        long length = file.length();
        if (offset > length) {
            writeStatus(out, "416 Range Not Satisfiable");
            return;
        }
        StringBuilder head = new StringBuilder();
        head.append(offset > 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        head.append("Accept-Ranges: bytes\r\n");
        head.append("Content-Length: ").append(length - offset).append("\r\n");
        if (offset > 0) {
            head.append("Content-Range: bytes ").append(offset).append('-').append(length - 1).append('/')
                    .append(length).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        try (InputStream in = new FileInputStream(file)) {
            long skipped = 0;
            while (skipped < offset) {
                long n = in.skip(offset - skipped);
                if (n <= 0) {
                    break;
                }
                skipped += n;
            }
            copy(in, out);
        }
        out.flush();
    }

    /**
     * Passes url on to the player while writing it to a partial file, which becomes the cache file once the whole
     * body has arrived. The download goes on when the player hangs up, so that the next request finds it cached.
     */
    private void fetchAndCache(String url, File target, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                writeStatus(out, code + " " + connection.getResponseMessage());
                return;
            }
            long length = connection.getContentLengthLong();
            String contentType = connection.getContentType();
            StringBuilder head = new StringBuilder("HTTP/1.1 200 OK\r\n");
            if (contentType != null) {
                head.append("Content-Type: ").append(contentType).append("\r\n");
            }
            if (length >= 0) {
                head.append("Content-Length: ").append(length).append("\r\n");
            }
            head.append("Connection: close\r\n\r\n");
            OutputStream player = out;
            try {
                player.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                player = null;
            }
            File partial = File.createTempFile(target.getName(), PARTIAL_SUFFIX, cacheRoot);
            long written;
            try (InputStream in = connection.getInputStream();
                 OutputStream file = new FileOutputStream(partial)) {
                written = copyToBoth(in, file, player);
            } catch (IOException e) {
                partial.delete();
                throw e;
            }
            if (length < 0 || written == length) {
                if (!partial.renameTo(target)) {
                    partial.delete();
                }
                trimCache();
            } else {
                partial.delete();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static long copyToBoth(InputStream in, OutputStream file, OutputStream player) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            file.write(buffer, 0, n);
            total += n;
            if (player != null) {
                try {
                    player.write(buffer, 0, n);
                } catch (IOException e) {
                    player = null;
                }
            }
        }
        if (player != null) {
            try {
                player.flush();
            } catch (IOException ignored) {
                // the player has hung up; the file is complete anyway
            }
        }
        return total;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    /** Drops the least recently used cache files until the cache fits its limit. */
    private synchronized void trimCache() {
        File[] files = cacheRoot.listFiles(file -> file.isFile() && !file.getName().endsWith(PARTIAL_SUFFIX));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File file : files) {
            if (total <= MAX_CACHE_SIZE) {
                break;
            }
            long size = file.length();
            if (file.delete()) {
                total -= size;
            }
        }
    }

    public static final class Builder {
        private final File cacheRoot;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
