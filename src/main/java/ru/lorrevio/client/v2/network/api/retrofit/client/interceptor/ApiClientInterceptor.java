/*
 * Base OkHttp interceptor: intercept passes each request through prepareRequest and then lets the
 * chain proceed. By default prepareRequest only calls addCookies, which keeps every existing
 * header and appends Cookie, User-Agent and App-Info. Subclasses override prepareRequest to add
 * their own URL parts and headers and call super last, or override addCookies to send the request
 * untouched. The User-Agent and App-Info strings are built once per instance in the constructor.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.interceptor;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.lorrevio.client.api.retrofit.MambaCookieManager;
import ru.lorrevio.client.v2.utils.TextFormatting;

public class ApiClientInterceptor implements Interceptor {

    private final static String HEADER_COOKIE = "Cookie";
    private final static String HEADER_APP_INFO = "App-Info";

    protected static final String LOCATION_LAT_PARAM_NAME = "lat";
    protected static final String LOCATION_LONG_PARAM_NAME = "lng";

    static final String MAMBA_DEVICE_ID = "Mamba-Device-Id";
    static final String MAMBA_FEATURES = "Mamba-Features";

    protected final String HEADER_USER_AGENT = "User-Agent";


    private final String mUserAgent;
    private final String mAppInfo;

    public ApiClientInterceptor() {
        mUserAgent = createUserAgent();
        mAppInfo = new MambaAppInfo().toJson();
    }

    /**
     * Keeps only the part of the version string before the first space, so 3.239.3 (824137) yields
     * 3.239.3. The result reads MANUFACTURER MODEL; Android RELEASE; 3.239.3 once non-printable
     * characters are stripped.
     */
    public static String createUserAgent() {
        String buildVersion = "3.239.3 (824137)";
        String versionNumber = buildVersion.split(" ").length > 0 ? buildVersion.split(" ")[0] : "";
        return TextFormatting.stripNonPrintable(Build.MANUFACTURER + " " + Build.MODEL + "; Android " +
                Build.VERSION.RELEASE + "; " + versionNumber);
    }


    /**
     * Добавляет куки к запросу перед отправкой
     */
    public Request addCookies(Request originalRequest) {

        // Cookies from the store for this URI are joined as name=value pairs separated by "; ", so
        // a=1 and b=2 give a=1; b=2. With no cookies the Cookie header is still added, with an
        // empty value.
        StringBuilder cookieString = new StringBuilder();

        URI uri = originalRequest.url().uri();
        List<HttpCookie> cookies = MambaCookieManager.getInstance().getCookieStore().get(uri);
        for (HttpCookie cookie : cookies) {
            if (!cookieString.toString().equals("")) {
                cookieString.append("; ");
            }
            cookieString.append(cookie.getName())
                    .append("=")
                    .append(cookie.getValue());
        }

        // addUnsafeNonAscii lets header values with non-ASCII characters through where OkHttp
        // would otherwise reject them.
        Headers headers = new Headers.Builder()
                .addAll(originalRequest.headers())
                .addUnsafeNonAscii(HEADER_COOKIE, cookieString.toString())
                .addUnsafeNonAscii(HEADER_USER_AGENT, mUserAgent)
                .addUnsafeNonAscii(HEADER_APP_INFO, mAppInfo)
                .build();

        Request request = originalRequest
                .newBuilder()
                .headers(headers)
                .build();

        return request;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        request = prepareRequest(request);
        return chain.proceed(request);
    }

    /**
     * Этот метод вызывается перед запросом
     */
    public Request prepareRequest(Request originalRequest) {
        return addCookies(originalRequest);
    }

    public static class MambaAppInfo {

        String id;
        String store;
        int ver;

        public MambaAppInfo() {
            this.id = "com.mamba.lite";
            this.store = "GooglePlay";
            this.ver = Integer.parseInt("239");
        }


        public String toJson() {
            return new Gson().toJson(this);
        }
    }


}
