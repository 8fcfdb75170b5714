/*
 * Wraps search filter values as the nested request object of a version 6 body.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import ru.lorrevio.client.v2.network.api.retrofit.response.v6.search.SearchFilterValuesImpl;

public class SearchOptionsRequest extends RetrofitRequestApi6 {

    public SearchFilterValuesImpl request;

    public SearchOptionsRequest(SearchFilterValuesImpl request) {
        this.request = request;
    }
}
