/*
 * Response that maps a list of countries, the current country's code, name and phone prefix, a
 * call-availability flag and a landing url, and exposes them through IRealUserSetting. Every value
 * comes straight from Gson. The strings and the list are null when their keys are missing, and the
 * flag is false.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.lorrevio.client.model.api.v6.Country;
import ru.lorrevio.client.v2.network.api.data.IRealUserSetting;

public class RealUserSettingResponse extends RetrofitResponseApi6 implements IRealUserSetting {

    @SerializedName("countries")
    private List<Country> mCountries;

    @SerializedName("currCountryCode")
    private String mCurrCountryCode;

    @SerializedName("currCountryName")
    private String mCurrCountryName;

    @SerializedName("currPhonePrefix")
    private String mCurrPhonePrefix;

    @SerializedName("isAvailableCall")
    private boolean mIsAvailableCall;

    @SerializedName("landingUrl")
    private String mLandingUrl;

    /**
     * Returns the deserialized list itself, not a copy, so a caller's changes to it reach this
     * response.
     */
    @Override
    public List<Country> getCountries() {
        return mCountries;
    }

    @Override
    public String getCurrCountryCode() {
        return mCurrCountryCode;
    }

    @Override
    public String getCurrCountryName() {
        return mCurrCountryName;
    }

    @Override
    public String getCurrPhonePrefix() {
        return mCurrPhonePrefix;
    }

    @Override
    public String getLandingUrl() {
        return mLandingUrl;
    }

    @Override
    public boolean isAvailableCall() {
        return mIsAvailableCall;
    }
}
