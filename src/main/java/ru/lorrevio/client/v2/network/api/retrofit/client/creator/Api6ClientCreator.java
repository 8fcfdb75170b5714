/*
 * Supplies the Api6 variant of the ApiClientCreator hooks. The endpoint and SSL flag come from
 * EndpointRepository, an Api6 interceptor is built over the feature, device info and endpoint
 * objects, and Gson is set up for this API's date and gender fields. The base class calls these
 * hooks only while building its first Retrofit.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;

import okhttp3.Interceptor;

import ru.lorrevio.client.model.Gender;
import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v2.network.api.retrofit.client.interceptor.Api6ClientInterceptor;
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository;
import ru.lorrevio.client.v2.network.api.retrofit.serialization.GenderDeserializer;

/**
 * Фабрика для создания Api6 клиента
 */
public class Api6ClientCreator extends ApiClientCreator<Api6> {

    private final ApiFeatureProvider mApiFeatureProvider;
    private final DeviceInfoProvider mDeviceInfoProvider;
    private EndpointRepository mEndpointRepository;

    @Inject
    public Api6ClientCreator(ApiFeatureProvider apiFeatureProvider, DeviceInfoProvider deviceInfoProvider, EndpointRepository endpointRepository) {
        super(Api6.class);
        mApiFeatureProvider = apiFeatureProvider;
        mDeviceInfoProvider = deviceInfoProvider;
        mEndpointRepository = endpointRepository;
    }

    @Override
    public Interceptor createRequestInterceptor() {
        return new Api6ClientInterceptor(mApiFeatureProvider, mDeviceInfoProvider, mEndpointRepository);
    }

    @Override
    public String getEndpoint() {
        // This is read only when the cached Retrofit is first built. If the value the repository
        // returns changes later, an existing client stays on the old endpoint.
        return mEndpointRepository.getApi6Endpoint();
    }

    @Override
    public Gson getGson() {
        // Date fields are read with the pattern given here: a date, then a space, then the time to
        // the second. Gender values go through GenderDeserializer.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeAdapter(Gender.class, new GenderDeserializer())
                .create();
    }

    @Override
    public String getLogTag() {
        return "APP_API6";
    }

    @Override
    public boolean needSSLCheck() {
        return mEndpointRepository.isNeedSslCheck();
    }

}
