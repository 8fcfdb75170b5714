/*
 * Builds the OkHttp client shared by the API clients, with cookies from the app cookie manager and
 * fixed timeouts that subclasses can override. It applies the subclass request interceptor and
 * then a logging interceptor. The logger collects the lines of one request or response in a
 * per-thread buffer. It prints them as one framed block when the library reports the end of that
 * request or response. Subclasses supply the endpoint, log tag, SSL choice, request interceptor
 * and Gson.
 */
package ru.lorrevio.client.v2.network.api;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.api.retrofit.MambaCookieManager;

public abstract class BaseClientCreator {

    private static final String TAG = "BaseClientCreator";

    /**
     * Used for connect and write, while reads get the longer 30-second limit.
     */
    private static final int DEFAULT_TIMEOUT_IN_SECONDS = 10;
    private static final int READ_TIMEOUT_IN_SECONDS = 30;

    /**
     * One list per thread, so calls that log on different threads never mix lines in one buffer.
     */
    private static final ThreadLocal<List<String>> logBuffer = ThreadLocal.withInitial(ArrayList::new);

    /**
     * Returns the raw ThreadLocal, so callers get untyped access to the same per-thread lists.
     */
    public static ThreadLocal getLogBuffer() {
        return logBuffer;
    }

    private Interceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            // Joins the buffered lines between a top and a bottom border and emits them in one
            // Log.d call, so the block stays whole in logcat.
            private void flushBuffer(List<String> buffer) {
                StringBuilder sb = new StringBuilder("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                for (String line : buffer) {
                    sb.append("\n\u2551 ").append(line);
                }
                sb.append("\n\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                Log.d(getLogTag(), sb.toString());
                // Emptied after printing so the next exchange on this thread starts fresh.
                buffer.clear();
            }

            @Override
            public void log(String message) {
                if (message.contains("\uFFFD")) { // Пропускаем строки с символом замены
                    return;
                }
                List<String> buffer = logBuffer.get();
                // For example, "--> POST ..." clears the buffer and starts it, each header line is
                // appended, and "--> END POST" is appended and triggers the flush. The END check
                // must come first, since END lines also begin with "-->" or "<--".
                if (message.startsWith("--> END") || message.startsWith("<-- END")) {
                    buffer.add(message);
                    flushBuffer(buffer);
                } else if (message.startsWith("-->") || message.startsWith("<--")) {
                    // A new start marker drops any lines that were never flushed, so a block holds
                    // only one request or response.
                    buffer.clear();
                    buffer.add(message);
                } else {
                    buffer.add(message);
                }
            }
        });
        interceptor.setLevel(getLogLevel());
        return interceptor;
    }

    /**
     * Interceptors run in the order they are added, so the logger sees the request after
     * createRequestInterceptor has changed it.
     */
    public OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(MambaCookieManager.getInstance()))
                .connectTimeout(getDefaultTimeoutInSeconds(), TimeUnit.SECONDS)
                .writeTimeout(getDefaultTimeoutInSeconds(), TimeUnit.SECONDS)
                .readTimeout(getReadTimeoutInSeconds(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(createRequestInterceptor())
                .addInterceptor(createLoggingInterceptor());

        return builder.build();
    }

    /**
     * Debug builds log headers and bodies, while other builds log only the request and response
     * lines.
     */
    public HttpLoggingInterceptor.Level getLogLevel() {
        if (MambaApplication.isDebug) {
            return HttpLoggingInterceptor.Level.BODY;
        } else {
            return HttpLoggingInterceptor.Level.BASIC;
        }
    }

    public abstract String getEndpoint();

    public abstract String getLogTag();

    public abstract boolean needSSLCheck();

    public int getDefaultTimeoutInSeconds() {
        return DEFAULT_TIMEOUT_IN_SECONDS;
    }

    public int getReadTimeoutInSeconds() {
        return READ_TIMEOUT_IN_SECONDS;
    }

    public abstract Interceptor createRequestInterceptor();

    public abstract Gson getGson();
}
