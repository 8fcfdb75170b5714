/*
 * Lists the OAuth vendors from the "vendors" key; the list is null if the key is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.lorrevio.client.model.OauthVendor;
import ru.lorrevio.client.v2.network.api.data.holder.IOauthVendorsHolder;

public class OauthVendorsResponse extends RetrofitResponseApi5 implements IOauthVendorsHolder {

	@SerializedName("vendors") private List<OauthVendor> mVendors;

	@Override
	public List<OauthVendor> getVendors() {
		return mVendors;
	}
}
