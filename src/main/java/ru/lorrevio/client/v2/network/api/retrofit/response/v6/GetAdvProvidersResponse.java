/*
 * Exposes the ad provider list from the "d" field through IAdvProviders, returning the Gson-built
 * list itself, which is null when "d" is absent.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.lorrevio.client.v2.domain.social.advertising.AdProvider;
import ru.lorrevio.client.v2.network.api.data.IAdvProviders;

public class GetAdvProvidersResponse extends RetrofitResponseApi6 implements IAdvProviders{


    @SerializedName("d")
    private List<AdProvider> mAdProviders;


    @Override
    public List<AdProvider> getProviders() {
        return mAdProviders;
    }
}
