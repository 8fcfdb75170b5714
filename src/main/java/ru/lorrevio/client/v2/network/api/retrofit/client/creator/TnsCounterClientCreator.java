/*
 * Configures the ApiClientCreator hooks for TnsCounterClient with fixed values and no injected
 * dependencies: a plain Gson, its own interceptor, a constant base URL, and SSL checking switched
 * off.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;

import okhttp3.Interceptor;

import ru.lorrevio.client.v2.network.api.retrofit.client.TnsCounterClient;
import ru.lorrevio.client.v2.network.api.retrofit.client.interceptor.TnsCounterClientInterceptor;

public class TnsCounterClientCreator extends ApiClientCreator<TnsCounterClient> {

    @Inject
    public TnsCounterClientCreator() {
        super(TnsCounterClient.class);
    }

    @Override
    public Interceptor createRequestInterceptor() {
        return new TnsCounterClientInterceptor();
    }

    @Override
    public boolean needSSLCheck() {
        return false;
    }

    @Override
    public String getEndpoint() {
        // Retrofit parses this as the base URL on the first build, and the relative path declared
        // in TnsCounterClient resolves against it.
        return " http://www.tns-counter.ru/";
    }

    @Override
    public Gson getGson() {
        return new GsonBuilder().create();
    }

    @Override
    public String getLogTag() {
        return "TNS_COUNTER";
    }
}
