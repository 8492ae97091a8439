/*
 * Gathers OkHttp logging-interceptor lines for one exchange into a buffer that persists across
 * calls. Lines that look like a whole JSON object or array are unescaped and pretty-printed first.
 */
package app.util;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private static final String TAG = "HttpTag";
    private StringBuilder buffer = new StringBuilder();

    @Override
    public void log(String message) {
        // A GET or POST start line clears the buffer, so it holds only the current exchange. Other
        // methods such as PUT do not reset it.
        if (message.startsWith("--> POST") || message.startsWith("--> GET")) {
            buffer.setLength(0);
        }
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = JsonFormatter.format(JsonFormatter.unescape(message));
        }
        buffer.append(message + "\n");
        if (message.startsWith("<-- END HTTP")) {
            buffer.toString();
        }
    }

}
