/*
 * Adds the oid and sid passed to the constructor as query parameters, plus a User-Agent header, to
 * every request. prepareRequest does not call the base version, so no cookies or App-Info header
 * are sent, and the User-Agent is rebuilt on each request.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.interceptor;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class CometClientInterceptor extends ApiClientInterceptor {

    public static final String GET_PARAM_OID = "oid";

    public static final String GET_PARAM_SID = "sid";

    private String mOid;

    private String mSid;

    public CometClientInterceptor(String oid, String sid) {
        mOid = oid;
        mSid = sid;
    }

    @Override
    public Request prepareRequest(Request originalRequest) {

        HttpUrl.Builder builder = originalRequest.url().newBuilder();

        builder.addQueryParameter(GET_PARAM_OID, mOid);
        builder.addQueryParameter(GET_PARAM_SID, mSid);

        Request.Builder originalRequestBuilder = originalRequest.newBuilder()
                .addHeader(HEADER_USER_AGENT, ApiClientInterceptor.createUserAgent())
                .url(builder.build());

        return originalRequestBuilder.build();
    }
}
