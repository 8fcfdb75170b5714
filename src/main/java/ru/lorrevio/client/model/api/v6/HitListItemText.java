/*
 * Holds two ready-made display strings for a hit-list entry, which Gson reads from the cameFrom
 * and watchedNTimes keys.
 */
package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IHitListItemText;

import com.google.gson.annotations.SerializedName;

public class HitListItemText implements IHitListItemText {
    @SerializedName("cameFrom")
    private String mCameFrom;

    @SerializedName("watchedNTimes")
    private String mWatchedNTimes;

    @Override
    public String getCameFrom() {
        return mCameFrom;
    }

    @Override
    public String getWatchedTimes() {
        return mWatchedNTimes;
    }
}
