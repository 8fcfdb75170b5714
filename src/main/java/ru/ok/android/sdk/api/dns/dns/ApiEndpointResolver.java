/*
 * Process-wide singleton that can redirect the "api" endpoint to a URL published in a DNS TXT
 * record, fetched through GoogleDns. When enabled, and only while the configured API address is
 * still the default base URL, overrideUri reads the record, extracts the URL, caches it for the
 * record's TTL, and stores it in the endpoint store if it differs. The provider, endpoint store
 * and enable flag must be set through the setters before overrideUri does anything.
 */
package ru.ok.android.sdk.api.dns.dns;

import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import ru.ok.android.api.http.HttpApiEndpointProvider;
import ru.ok.android.sdk.api.ExternApiConfigProvider;
import ru.ok.android.sdk.api.dns.GoogleDns;

public class ApiEndpointResolver {

    public static final String BASE_API_URL = "https://api.ok.ru";

    private static final ApiEndpointResolver INSTANCE = new ApiEndpointResolver();

    private static final String ENDPOINT = "api._endpoint.ok.ru.";

    /**
     * Off by default, so overrideUri does nothing until setEnable(true).
     */
    private boolean enable = false;

    @Nullable
    HttpApiEndpointStore endpointStore;

    @Nullable
    private ExternApiConfigProvider apiConfigProvider;

    @Nullable
    private String cachedUrl;

    /**
     * Expiry time on the SystemClock.elapsedRealtime clock, in milliseconds.
     */
    private long expireRealtime;

    private ApiEndpointResolver() {
    }

    @Nullable
    private synchronized String getCachedUrl() {
        // Once the expiry passes, the cache is cleared, so the next overrideUri repeats the DNS
        // lookup.
        if (SystemClock.elapsedRealtime() > expireRealtime) {
            cachedUrl = null;
            expireRealtime = 0;
        }
        return cachedUrl;
    }

    public static ApiEndpointResolver getInstance() {
        return INSTANCE;
    }

    @NonNull
    private static String parseUrl(@NonNull String data) {
        data = data.trim();
        if (data.charAt(0) == '"' && data.charAt(data.length() - 1) == '"') {
            data = data.substring(1, data.length() - 1).trim();
        }
        if (data.indexOf(' ') > 0) {
            data = data.substring(data.lastIndexOf(' ') + 1);
        }
        return data;
    }

    private synchronized void setCachedUrl(String url, long expireRealtimeMs) {
        this.cachedUrl = url;
        this.expireRealtime = expireRealtimeMs;
    }

    private static boolean urlsEqual(@NonNull String url1, @NonNull String url2) {
        if (url1.equals(url2)) {
            return true;
        }
        while (url1.endsWith("/")) {
            url1 = url1.substring(0, url1.length() - 1);
        }
        while (url2.endsWith("/")) {
            url2 = url2.substring(0, url2.length() - 1);
        }
        return url1.equals(url2);
    }

    public void overrideUri() throws IOException {
        if (!enable) {
            return;
        }

        // A config whose address is not the default base URL is left alone. With no provider or
        // config, the check is skipped.
        if (apiConfigProvider != null && apiConfigProvider.getApiConfig() != null) {
            if (!BASE_API_URL.equals(apiConfigProvider.getApiConfig().getApiAddressUri().toString())) {
                return;
            }
        }

        String url = getCachedUrl();
        if (url == null) {
            try {
                // 16 is the TXT record type
                GoogleDns.Answer answer = GoogleDns.resolve(ENDPOINT, 16);
                url = parseUrl(answer.data);
                // The TTL is in seconds: a TTL of 300 keeps the URL cached for 300000 ms from now.
                setCachedUrl(url, SystemClock.elapsedRealtime() + answer.ttl * 1000L);
            } catch (Exception e) {
                // On any lookup or parsing failure, the cache is cleared and the endpoint stays
                // unchanged, so the next call tries again.
                setCachedUrl(null, 0);
                return;
            }
        }

        HttpApiEndpointProvider endpointStore = this.endpointStore;
        // Writes only when the resolved URL differs from the current "api" endpoint, so repeated
        // calls with the same URL change nothing.
        if (endpointStore != null && !urlsEqual(url, endpointStore.getApiEndpoint("api").toString())) {
            this.endpointStore.putApiEndpoint("api", Uri.parse(url));
        }
    }

    public void setApiConfigProvider(@Nullable ExternApiConfigProvider apiConfigProvider) {
        this.apiConfigProvider = apiConfigProvider;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndpointStore(@Nullable HttpApiEndpointStore endpointStore) {
        this.endpointStore = endpointStore;
    }
}
