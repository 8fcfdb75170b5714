/*
 * Carries the account's VIP flag, pushed through a global comet channel.
 */
package ru.lorrevio.client.model.api.v6.comet.content.global;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IVipChangedEvent;
import ru.lorrevio.client.model.api.v6.comet.content.ChannelContent;

/**
 * The account's VIP state after it changed.
 */
public class VipChangedEvent extends ChannelContent implements IVipChangedEvent, IGlobalContent {

    /**
     * Stays false when the key is absent from the JSON.
     */
    @SerializedName("hasVip")
    private boolean mHasVip;

    @Override
    public boolean getHasVip() {
        return mHasVip;
    }
}
