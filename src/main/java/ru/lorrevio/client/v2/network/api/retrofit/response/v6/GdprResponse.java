package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

/**
 * В ответе возвращается только статус код, тело разбирать не надо.
 */
public class GdprResponse extends RetrofitResponseApi6 {
}
