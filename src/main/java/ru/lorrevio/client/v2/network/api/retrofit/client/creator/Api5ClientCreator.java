/*
 * Supplies the settings ApiClientCreator needs to build the Api5 Retrofit client. The endpoint and
 * SSL-check flag come from EndpointRepository, the request interceptor is built from the feature,
 * device info and endpoint objects, and Gson gets custom adapters. The base class reads these
 * hooks when it first builds its Retrofit, so values returned later do not affect a client that is
 * already cached.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;

import okhttp3.Interceptor;

import ru.lorrevio.client.api.retrofit.FieldDeserializer;
import ru.lorrevio.client.api.retrofit.PromoMambaBannerTypeAdapter;
import ru.lorrevio.client.model.promo.PromoMambaBanner;
import ru.lorrevio.client.v2.formbuilder.model.v5.FieldDtoV5;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5;
import ru.lorrevio.client.v2.network.api.retrofit.client.interceptor.Api5ClientInterceptor;
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository;

/**
 * Фабрика для создания Api5 клиента
 */
public class Api5ClientCreator extends ApiClientCreator<Api5> {

    private final ApiFeatureProvider mApiFeaturesProvider;
    private final DeviceInfoProvider mDeviceInfoProvider;
    private EndpointRepository mEndpointRepository;

    @Inject
    public Api5ClientCreator(ApiFeatureProvider apiFeatureProvider, DeviceInfoProvider deviceInfoProvider, EndpointRepository endpointRepository) {
        super(Api5.class);
        mApiFeaturesProvider = apiFeatureProvider;
        mEndpointRepository = endpointRepository;
        mDeviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public Interceptor createRequestInterceptor() {
        // Each call builds a new interceptor over the same three injected objects.
        return new Api5ClientInterceptor(mApiFeaturesProvider, mDeviceInfoProvider, mEndpointRepository);
    }

    @Override
    public String getEndpoint() {
        return mEndpointRepository.getApi5Endpoint();
    }

    @Override
    public Gson getGson() {
        // A new Gson is built on each call, and the two adapters take over parsing of FieldDtoV5
        // and PromoMambaBanner values.
        return new GsonBuilder()
                .registerTypeAdapter(FieldDtoV5.class, new FieldDeserializer())
                .registerTypeAdapter(PromoMambaBanner.class, new PromoMambaBannerTypeAdapter())
                .create();
    }

    @Override
    public String getLogTag() {
        return "APP_API5";
    }

    @Override
    public boolean needSSLCheck() {
        // The SSL decision is delegated to the repository, which is also the source of the
        // endpoint.
        return mEndpointRepository.isNeedSslCheck();
    }
}
