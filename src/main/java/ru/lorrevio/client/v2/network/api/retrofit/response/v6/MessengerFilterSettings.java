/*
 * Maps messenger filter settings from JSON into IMessengerFilterSettings: a gender filter,
 * liked-only and VIP-only flags, and a pair of photo-verification flags, each getter returning the
 * parsed value unchanged with false for absent booleans.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.GenderFilter;
import ru.lorrevio.client.v2.network.api.data.IMessengerFilterSettings;

public class MessengerFilterSettings extends RetrofitResponseApi6 implements IMessengerFilterSettings {

    @SerializedName("genderFilter")
    private GenderFilter mGenderFilter;

    @SerializedName("onlyLiked")
    private boolean mOnlyLiked;

    @SerializedName("onlyVip")
    private boolean mOnlyVip;

    /**
     * Whether only photo-verified senders may write, read by isOnlyFromVerifiedByPhoto; the next
     * field separately says whether that option is offered at all.
     */
    @SerializedName("messagesOnlyFromVerifiedByPhoto")
    private boolean mAreMessagesOnlyFromVerifiedByPhoto;

    @SerializedName("isAvailableMessagesOnlyFromVerifiedByPhoto")
    private boolean mIsAvailableMessagesOnlyFromVerifiedByPhoto;

    @Override
    public GenderFilter getGenderFilter() {
        return mGenderFilter;
    }

    @Override
    public boolean isOnlyFromVerifiedByPhoto() {
        return mAreMessagesOnlyFromVerifiedByPhoto;
    }

    @Override
    public boolean isAvailableMessagesOnlyFromVerifiedByPhoto() {
        return mIsAvailableMessagesOnlyFromVerifiedByPhoto;
    }

    @Override
    public boolean isOnlyLiked() {
        return mOnlyLiked;
    }

    @Override
    public boolean isOnlyVip() {
        return mOnlyVip;
    }
}
