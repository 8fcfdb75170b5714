/*
 * Applies Api6 request preparation but leaves the host as given, since a null endpoint repository
 * is passed up. addCookies and addCsrfToken return the request unchanged, so no Cookie, CSRF,
 * User-Agent or App-Info headers are added.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.interceptor;

import okhttp3.Request;

import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider;

public class WambaStatisticsClientInterceptor extends Api6ClientInterceptor {

    public WambaStatisticsClientInterceptor(ApiFeatureProvider featureProvider,
                                            DeviceInfoProvider deviceInfoProvider) {
        super(featureProvider, deviceInfoProvider, null);
    }

    @Override
    public Request addCookies(Request originalRequest) {
        return originalRequest;
    }

    @Override
    public Request addCsrfToken(Request originalRequest) {
        return originalRequest;
    }
}
