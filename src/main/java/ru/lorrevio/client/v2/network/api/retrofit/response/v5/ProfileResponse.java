/*
 * Full profile reply under the "anketa" key, returned as an IProfile.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IProfile;
import ru.lorrevio.client.model.api.v5.Profile;
import ru.lorrevio.client.v2.network.api.data.holder.IProfileHolder;

public class ProfileResponse extends RetrofitResponseApi5 implements IProfileHolder {
	
	@SerializedName("anketa") private Profile mAnketa;
	
	@Override
	public IProfile getProfile() {
		return mAnketa;
	}

}
