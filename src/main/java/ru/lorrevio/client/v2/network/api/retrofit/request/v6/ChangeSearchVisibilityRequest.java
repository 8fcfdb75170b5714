/*
 * Body that sends a SearchVisibility as status. The field is final, so each change needs a new
 * instance.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.domain.settings.SearchVisibility;

public class ChangeSearchVisibilityRequest extends RetrofitRequestApi6 {

    @SerializedName("status")
    private final SearchVisibility mStatus;

    public ChangeSearchVisibilityRequest(SearchVisibility status) {
        mStatus = status;
    }
}
