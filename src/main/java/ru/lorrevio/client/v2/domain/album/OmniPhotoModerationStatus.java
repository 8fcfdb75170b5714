/*
 * Moderation states for a photo. Gson maps the lowercase JSON strings approved, rejected and
 * pending onto these constants, and getAllStatuses builds a new array on each call.
 */
package ru.lorrevio.client.v2.domain.album;

import com.google.gson.annotations.SerializedName;

public enum OmniPhotoModerationStatus {

    @SerializedName("approved")
    APPROVED,
    @SerializedName("rejected")
    REJECTED,
    @SerializedName("pending")
    PENDING;

    public static OmniPhotoModerationStatus[] getAllStatuses() {
        return new OmniPhotoModerationStatus[]{
                APPROVED,
                REJECTED,
                PENDING
        };
    }
}
