/*
 * Response that maps the "status" key into a SearchVisibility value. The getter returns it
 * unchanged, and it is null when the key is missing.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.domain.settings.SearchVisibility;
import ru.lorrevio.client.v2.network.api.data.ISearchVisibilityStatus;

public class SearchVisibilityStatusResponse extends RetrofitResponseApi6 implements ISearchVisibilityStatus {

    @SerializedName("status")
    private SearchVisibility mStatus;

    @Override
    public SearchVisibility getSearchVisibility() {
        return mStatus;
    }
}
