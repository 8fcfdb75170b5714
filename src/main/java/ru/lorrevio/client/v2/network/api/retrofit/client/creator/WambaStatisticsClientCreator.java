/*
 * Configures the ApiClientCreator hooks for the WambaStatistics service: a fixed HTTPS base URL,
 * SSL checking on, a default Gson, and an interceptor built from the injected feature and device
 * info providers. Unlike the Api5 and Api6 creators, it takes no endpoint repository, so its
 * address does not change with settings.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;

import okhttp3.Interceptor;

import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider;
import ru.lorrevio.client.v2.network.api.retrofit.client.WambaStatistics;
import ru.lorrevio.client.v2.network.api.retrofit.client.interceptor.WambaStatisticsClientInterceptor;

public class WambaStatisticsClientCreator extends ApiClientCreator<WambaStatistics> {

    private final ApiFeatureProvider mApiFeatureProvider;
    private final DeviceInfoProvider mDeviceInfoProvider;

    @Inject
    public WambaStatisticsClientCreator(ApiFeatureProvider apiFeatureProvider,
                                        DeviceInfoProvider deviceInfoProvider) {
        super(WambaStatistics.class);
        mApiFeatureProvider = apiFeatureProvider;
        mDeviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public Interceptor createRequestInterceptor() {
        // Each call returns a new interceptor instance that wraps the two injected providers.
        return new WambaStatisticsClientInterceptor(mApiFeatureProvider, mDeviceInfoProvider);
    }

    @Override
    public boolean needSSLCheck() {
        return true;
    }

    @Override
    public String getEndpoint() {
        return "https://stats.service.example/";
    }

    @Override
    public Gson getGson() {
        return new GsonBuilder().create();
    }

    @Override
    public String getLogTag() {
        return "APP_STAT_SERVER";
    }
}
