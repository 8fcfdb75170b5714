/*
 * Base for creators that turn a Retrofit service interface into a working client. Subclasses
 * provide the endpoint, the Gson and the other hooks. getRetrofit builds the Retrofit once from
 * them, and create caches one client made from it, so both are built on first use and reused
 * afterwards.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.lorrevio.client.network_module.MambaApiCallAdapterFactory;
import ru.lorrevio.client.v2.network.api.BaseClientCreator;

public abstract class ApiClientCreator<ApiClientClass> extends BaseClientCreator {

    private Retrofit mRetrofit;
    private ApiClientClass mClient;
    protected Class<ApiClientClass> mClass;

    public ApiClientCreator(Class<ApiClientClass> apiClass) {
        mClass = apiClass;
    }

    /**
     * Unlike create, each call returns a new proxy, although all proxies share the cached
     * Retrofit.
     */
    public ApiClientClass buildClient() {
        return getRetrofit().create(mClass);
    }

    public final ApiClientClass create() {
        if (mClient == null) {
            mClient = buildClient();
        }
        return mClient;
    }

    public Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(getEndpoint())
                    .client(createHttpClient())
                    .addCallAdapterFactory(new MambaApiCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .build();
        }

        return mRetrofit;
    }

}
