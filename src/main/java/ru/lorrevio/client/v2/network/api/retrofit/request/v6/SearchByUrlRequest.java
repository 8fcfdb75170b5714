/*
 * Body with a single query string, used for a search by URL.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

public class SearchByUrlRequest extends RetrofitRequestApi6 {

    public String urlQueryString;
}
