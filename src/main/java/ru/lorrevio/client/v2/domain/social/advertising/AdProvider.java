/*
 * Holds one ad source entry that Gson reads from the JSON fields "priority" and "shortcut"; the
 * shortcut maps to a SourceType through that enum's serialized names and may be absent.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class AdProvider {

    @SerializedName("priority")
    private int mPriority;

    @SerializedName("shortcut")
    @Nullable
    private SourceType mSourceType;

    @Override
    public String toString() {
        return "AdProvider{" +
                "mSourceType=" + mSourceType +
                ", mPriority=" + mPriority +
                '}';
    }
}
