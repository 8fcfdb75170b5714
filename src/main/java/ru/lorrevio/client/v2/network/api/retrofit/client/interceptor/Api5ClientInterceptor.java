/*
 * Rewrites each outgoing request for the API5 endpoint. prepareRequest swaps the URL's scheme,
 * host and port for those of the endpoint the repository returns, and keeps the original path and
 * query. It then appends language, date-type and optional location parameters, and adds feature
 * and device-id headers. Finally it hands the rebuilt request to the base interceptor's
 * prepareRequest, which adds cookies, User-Agent and App-Info, so the cookie lookup runs against
 * the rewritten host.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.interceptor;

import okhttp3.HttpUrl;
import okhttp3.Request;

import ru.lorrevio.client.util.LocaleUtils;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider;
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository;

public class Api5ClientInterceptor extends ApiClientInterceptor {

    private static final String LANGID_PARAM_NAME = "langId";

    private static final String DATETYPE_PARAM_NAME = "dateType";

    private static final String MAMBA_DEVICE_ID = "Mamba-Device-Id";

    private final ApiFeatureProvider mApiFeatureProvider;

    private final EndpointRepository mEndpointRepository;

    private final DeviceInfoProvider mDeviceInfoProvider;

    public Api5ClientInterceptor(ApiFeatureProvider featureProvider,
                                 DeviceInfoProvider deviceInfoProvider,
                                 EndpointRepository endpointRepository) {
        mApiFeatureProvider = featureProvider;
        mEndpointRepository = endpointRepository;
        mDeviceInfoProvider = deviceInfoProvider;
    }


    @Override
    public Request prepareRequest(Request originalRequest) {
        HttpUrl originUrl = originalRequest.url();
        String endpointUrl = mEndpointRepository.getApi5Endpoint();
        HttpUrl parsedHost = HttpUrl.parse(endpointUrl);
        // Only scheme, host and port are copied from the endpoint, and any path in the endpoint
        // string is dropped. addQueryParameter appends rather than replaces, so a request already
        // carrying langId gets a second one.
        HttpUrl.Builder builder = originUrl.newBuilder()
                .host(parsedHost.uri().getHost())
                .scheme(parsedHost.scheme())
                .port(parsedHost.port())
                .addQueryParameter(LANGID_PARAM_NAME, LocaleUtils.getMambaApiLangCode())
                .addQueryParameter(DATETYPE_PARAM_NAME, "timestamp");

        // Location is sent only when coordinates exist; the pair's first value goes out as lat and
        // the second as lng.
        if (mDeviceInfoProvider.getCoordinates() != null) {
            builder.addQueryParameter(LOCATION_LAT_PARAM_NAME, mDeviceInfoProvider.getCoordinates().getFirst());
            builder.addQueryParameter(LOCATION_LONG_PARAM_NAME, mDeviceInfoProvider.getCoordinates().getSecond());
        }

        Request.Builder originalRequestBuilder = originalRequest.newBuilder()
                .url(builder.build())
                .addHeader(Api6ClientInterceptor.MAMBA_FEATURES, mApiFeatureProvider.getFeatureHeader())
                .addHeader(MAMBA_DEVICE_ID, mDeviceInfoProvider.getUniqueDeviceId());

        Request request = originalRequestBuilder.build();

        return super.prepareRequest(request);
    }
}
