/*
 * Holds one hit-list entry as Gson reads it: a count with its availability flag, the hit type as a
 * number and as a string, a new-hit flag, the visitor as a HitListUser, the last-hit date in
 * several text forms, display texts and a last-hit timestamp. Getters hand out the nested objects
 * through their interface types.
 */
package ru.lorrevio.client.model.api.v6;

import ru.lorrevio.client.model.api.IHitListItem;
import ru.lorrevio.client.model.api.IHitListItemText;
import ru.lorrevio.client.model.api.IHitListLastHitDateTime;
import ru.lorrevio.client.model.api.IHitProfile;

import com.google.gson.annotations.SerializedName;

public class HitListItem implements IHitListItem {
    @SerializedName("count")
    private int mCount;

    /**
     * The numeric and string forms of the hit type are stored separately, and nothing here
     * converts one into the other.
     */
    @SerializedName("hitType")
    private int mHitType;

    @SerializedName("hitTypeString")
    private String mHitTypeString;

    @SerializedName("isCountAvailable")
    private boolean mIsCountAvailable;

    @SerializedName("isNewHit")
    private boolean mIsNewHit;

    @SerializedName("user")
    private HitListUser mUser;

    @SerializedName("lastHitDateTime")
    private HitListLastHitDateTime mLastHitDateTime;

    @SerializedName("texts")
    private HitListItemText mTexts;

    @SerializedName("lastHitTimestamp")
    private int mLastHitTimestamp;


    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public IHitListLastHitDateTime getHitListLastHitDateTime() {
        return mLastHitDateTime;
    }

    @Override
    public int getHitType() {
        return mHitType;
    }

    @Override
    public String getHitTypeString() {
        return mHitTypeString;
    }

    @Override
    public int getLastHitTimestamp() {
        return mLastHitTimestamp;
    }

    @Override
    public IHitListItemText getText() {
        return mTexts;
    }

    @Override
    public IHitProfile getUser() {
        return mUser;
    }

    @Override
    public boolean isCountAvailable() {
        return mIsCountAvailable;
    }

    @Override
    public boolean isNewHit() {
        return mIsNewHit;
    }
}
