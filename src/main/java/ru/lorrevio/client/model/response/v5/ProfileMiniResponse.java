/*
 * Adds a mini profile read from the anketa key, separate from the base class profile read from the
 * profile key; the getter and setter use this field.
 */
package ru.lorrevio.client.model.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.v5.ProfileMini;
import ru.lorrevio.client.model.response.MambaResponseApi5;

public class ProfileMiniResponse extends MambaResponseApi5 {

    @SerializedName("anketa")
    public ProfileMini mProfile;

    public ProfileMini getProfile() {
        return mProfile;
    }

    public void setProfile(ProfileMini profile) {
        mProfile = profile;
    }

}
