/*
 * Derives a file extension and MIME type with Android's MimeTypeMap. getFileExtension tries the
 * second argument as a MIME type, then fileExt, then the URL, then the URL's parsed path. Each
 * step runs only while the result is still null or empty.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

public class MimeUtils {
    /**
     * 从路径提取扩展名
     * @param path 路径
     * @param defExt 没有扩展名时的默认值
     * @return 扩展名
     */
    @NonNull
    public static String extensionOf(@NonNull String path, @NonNull String defExt) {
        // The last dot wins, so "a.tar.gz" gives "gz". No dot or a trailing dot returns defExt. A
        // dot only in a directory name gives text containing a slash, for example "dir.v2/file"
        // gives "v2/file".
        int lastDot = path.lastIndexOf(".");
        String ext = defExt;
        if (lastDot >= 0 && lastDot < path.length() - 1) {
            ext = path.substring(lastDot + 1);
        }
        return ext;
    }

    @NonNull
    public static String getFileExtension(@NonNull String url, @NonNull String contentDisposition, @NonNull String fileExt) {
        String ext;
        if (!TextUtils.isEmpty(contentDisposition)) {
            // contentDisposition is looked up as a MIME type, so it yields an extension only if it
            // holds one. When it is empty, fileExt is used instead.
            ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentDisposition);
        } else {
            ext = fileExt;
        }
        if (TextUtils.isEmpty(ext)) {
            ext = MimeTypeMap.getFileExtensionFromUrl(url);
        }
        if (TextUtils.isEmpty(ext)) {
            Uri uri = Uri.parse(url);
            String p = uri.getPath();
            if (!TextUtils.isEmpty(p)) {
                // Because extensionOf falls back to fileExt, a path with no extension ends at the
                // caller's default.
                ext = extensionOf(p, fileExt);
            }
        }

        return ext;
    }

    public static String getMimeType(@NonNull String ext, @NonNull String def) {
        String mimeType = def;
        if (!TextUtils.isEmpty(ext)) {
            // A non-empty ext always replaces def with the lookup result, which is null for an
            // extension MimeTypeMap does not know.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return mimeType;
    }

    public static String getMimeTypeFromPath(@NonNull String path, @NonNull String def) {
        // The empty default makes extensionOf return "" when there is no extension, and
        // getMimeType then keeps def.
        return getMimeType(extensionOf(path, ""), def);
    }
}
