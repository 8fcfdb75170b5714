/*
 * Registration reply built on the form-builder reply: the new profile, the auth secret, and flags
 * for whether the account is new and whether OAuth was used.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IProfile;
import ru.lorrevio.client.model.api.v5.Profile;
import ru.lorrevio.client.v2.network.api.data.IRegistration;

@SuppressWarnings({"UnusedDeclaration"})
public class RegistrationResponse extends FormBuilderResponse implements IRegistration {

	// The public fields can be read directly as well as through the getters.
	@SerializedName("anketa") public Profile mAnketa;
	@SerializedName("isNew") public boolean mIsNew;
	@SerializedName("isOAuth") private boolean mIsOAuth;
	@SerializedName("authSecret") public String mAuthSecret;

	@Override
	public String getAuthSecret() {
		return mAuthSecret;
	}

	@Override
	public boolean isOAuth() {
		return mIsOAuth;
	}

	@Override
	public IProfile getProfile() {
		return mAnketa;
	}

	public boolean isNew() {
		return mIsNew;
	}
}
