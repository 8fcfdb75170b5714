/*
 * Adds the current account's OAuth access token as a query parameter to each outgoing request URL.
 * It then hands the rewritten request to the base interceptor's prepareRequest.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.interceptor;

import okhttp3.HttpUrl;
import okhttp3.Request;

import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import unnamed.OAuthToken;

public class InstagramClientInterceptor extends ApiClientInterceptor {

    private static final String ACCESS_TOKEN_QUERY_PARAM = "access_token";

    private final AccountGateway mAccountGateway;

    public InstagramClientInterceptor(AccountGateway accountGateway) {
        mAccountGateway = accountGateway;
    }

    /**
     * Reads the token on every call, so a token changed in the gateway applies to the next
     * request. Returns null when there is no current token.
     */
    public String getAccessToken() {
        OAuthToken currentToken = mAccountGateway.getCurrentToken();
        return currentToken != null ? currentToken.getToken() : null;
    }

    @Override
    public Request prepareRequest(Request original) {
        // addQueryParameter appends rather than replaces. A URL that already ends in
        // ?access_token=a becomes ?access_token=a&access_token=b.
        HttpUrl authUrl = original.url()
                .newBuilder()
                .addQueryParameter(ACCESS_TOKEN_QUERY_PARAM, getAccessToken())
                .build();

        // The base class runs only after the URL is swapped, so its own changes apply on top of
        // the URL that carries the token.
        return super.prepareRequest(original.newBuilder()
                .url(authUrl)
                .build());
    }
}
