/*
 * Photo moderation states mapped to JSON strings by Gson through SerializedName; getAll builds a
 * new array of all four in declaration order on every call.
 */
package ru.lorrevio.client.v2.domain.verificatoin;

import com.google.gson.annotations.SerializedName;

public enum PhotoModerationStatus {

    @SerializedName("not_started")
    NOT_STARTED,

    @SerializedName("moderation")
    MODERATION,

    @SerializedName("approved")
    APPROVED,

    @SerializedName("declined")
    DECLINED;

    public static PhotoModerationStatus[] getAll(){
        return new PhotoModerationStatus[]{
            NOT_STARTED,
            MODERATION,
            APPROVED,
            DECLINED
        };
    }
}
