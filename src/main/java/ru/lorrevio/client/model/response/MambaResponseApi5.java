/*
 * Base for API responses decoded by Gson. It holds the shared error fields and an optional mini
 * profile, and subclasses add their own payload fields.
 */
package ru.lorrevio.client.model.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.api.ApiErrorCode;
import ru.lorrevio.client.model.api.v5.ProfileMini;

public class MambaResponseApi5 {

    /**
     * Starts at the NONE code, so isApiError stays false unless the response sets another code.
     */
    public int errorCode = ApiErrorCode.NONE.getCode();
    public String errorMessage;
    public boolean isAuth;
    public String message;

    @SerializedName("profile")
    protected ProfileMini mProfileMini;

    @Nullable
    public ProfileMini getProfileMini() {
        return mProfileMini;
    }


    public void setProfileMini(ProfileMini profileMini) {
        mProfileMini = profileMini;
    }

    public boolean isApiError() {
        return errorCode != ApiErrorCode.NONE.getCode();
    }

}
