/*
 * Configures the ApiClientCreator base to build InstagramClient against the Instagram graph host.
 * It matches InstagramAuthCreator in interceptor, Gson, log tag and SSL flag, and differs only in
 * the client type and the endpoint.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator;

import javax.inject.Inject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;

import ru.lorrevio.client.v2.network.api.retrofit.client.InstagramClient;
import ru.lorrevio.client.v2.network.api.retrofit.client.interceptor.InstagramClientInterceptor;

import ru.lorrevio.client.v2.data.gateway.AccountGateway;

public class InstagramClientCreator extends ApiClientCreator<InstagramClient> {

    private final AccountGateway mAccountGateway;

    @Inject
    public InstagramClientCreator(AccountGateway accountGateway) {
        super(InstagramClient.class);
        mAccountGateway = accountGateway;
    }

    @Override
    public Interceptor createRequestInterceptor() {
        return new InstagramClientInterceptor(mAccountGateway);
    }

    @Override
    public Gson getGson() {
        // Default Gson with no custom adapters, so Object results arrive as generic maps and
        // lists.
        return new GsonBuilder().create();
    }

    @Override
    public String getEndpoint() {
        return "https://graph.instagram.com/";
    }

    @Override
    public String getLogTag() {
        return "INSTAGRAM_API";
    }

    @Override
    public boolean needSSLCheck() {
        return false;
    }
}
