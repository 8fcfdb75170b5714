/*
 * Body that sets whom messages are accepted from. The GenderFilter value is written under
 * acceptMessagesFrom.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.GenderFilter;

public class ChangeGenderFilter extends RetrofitRequestApi6 {

    @SerializedName("acceptMessagesFrom")
    private GenderFilter mGenderFilter;

    public ChangeGenderFilter(GenderFilter genderFilter) {
        mGenderFilter = genderFilter;
    }
}
