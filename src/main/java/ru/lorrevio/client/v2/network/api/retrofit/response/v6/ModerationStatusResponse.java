/*
 * Exposes the photo moderation "status" as a PhotoModerationStatus through IModerationStatus; the
 * field is package-private, and the getter returns it without change.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.domain.verificatoin.PhotoModerationStatus;
import ru.lorrevio.client.v2.network.api.data.verification.IModerationStatus;

public class ModerationStatusResponse extends RetrofitResponseApi6 implements IModerationStatus {

    @SerializedName("status")
    PhotoModerationStatus statusValue;



    @Override
    public PhotoModerationStatus getStatus() {
        return statusValue;
    }

}
