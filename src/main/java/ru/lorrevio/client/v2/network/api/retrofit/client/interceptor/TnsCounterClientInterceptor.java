package ru.lorrevio.client.v2.network.api.retrofit.client.interceptor;

import okhttp3.Request;

/**
 * Keeps the base flow but skips cookies, so the User-Agent and App-Info headers are not added
 * either.
 */
public class TnsCounterClientInterceptor extends ApiClientInterceptor {

    /**
     * Запрос уходит без куки и дополнительных заголовков
     */
    @Override
    public Request addCookies(Request originalRequest) {
        return originalRequest;
    }
}
