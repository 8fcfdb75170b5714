/*
 * Reply carrying only a numeric place code, which is zero when the key is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v5;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.v2.network.api.data.IApiDataEx;

@SuppressWarnings({"UnusedDeclaration"})
public class PlaceCodeResponse extends RetrofitResponseApi5 implements IApiDataEx {

	@SerializedName("placeCode") private int mPlaceCode;

	@Override
	public int getPlaceCode() {
		return mPlaceCode;
	}

}
