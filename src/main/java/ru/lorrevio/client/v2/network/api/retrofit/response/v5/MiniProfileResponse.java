/*
 * Mini-profile reply that also carries a client notice.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IProfileMini;
import ru.lorrevio.client.model.api.v5.ProfileMini;
import ru.lorrevio.client.model.purchase.ClientNotice;
import ru.lorrevio.client.v2.network.api.data.holder.IMiniProfileHolder;

public class MiniProfileResponse extends RetrofitResponseApi5 implements IMiniProfileHolder {

	/**
	 * Read from "anketa", which is separate from the base reply's "profile" that preprocess pushes
	 * into account state.
	 */
	@SerializedName("anketa") private ProfileMini mAnketa;
	@SerializedName("clientNotice") private ClientNotice mClientNotice;

	@Override
	public IProfileMini getAnketaMini() {
		return mAnketa;
	}

	@Override
	public ClientNotice getClientNotice() {
		return mClientNotice;
	}

}
