/*
 * Body with one boolean, written under hidden. On the wire it has the same shape as HiddenRequest.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

public class FindMeForInvitationRequest extends RetrofitRequestApi6 {

    @SerializedName("hidden")
    private boolean mIsHidden;

    public FindMeForInvitationRequest(boolean isHidden) {
        mIsHidden = isHidden;
    }
}
