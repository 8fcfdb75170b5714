/*
 * Login reply built on the form-builder reply: the auth secret, the login name, whether the
 * account is new, and an optional app-update notice.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.ILogin;
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice;

public class LoginResponse extends FormBuilderResponse implements ILogin {

    @SerializedName("authSecret") private String mAuthSecret;
    @SerializedName("login") private String mLogin;
    @SerializedName("isNew") private boolean mIsNew;
    /**
     * Separate from the "uniNotice" parsed by the base reply; null when the server sends no
     * reminder.
     */
    @SerializedName("appUpdateReminderNotice") private ApiNotice appUpdateReminderNotice;

    @Override
    public boolean isNew() {
        return mIsNew;
    }

    @Override
    public String getAuthSecret() {
        return mAuthSecret;
    }

    @Override
    public String getLogin() {
        return mLogin;
    }

    @Override
    public ApiNotice getAppUpdateReminderNotice() {
        return appUpdateReminderNotice;
    }
}
