/*
 * Adds one flag, read from the JSON key enabled, to the base response.
 */
package ru.lorrevio.client.model.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.response.MambaResponseApi5;

public class EnabledFlagResponse extends MambaResponseApi5 {

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("enabled")
    private boolean mIsEnabled;

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
    }
}
