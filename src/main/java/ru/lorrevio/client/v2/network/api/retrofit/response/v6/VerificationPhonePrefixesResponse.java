/*
 * Response with phone prefix groups under the "d" key, where each group pairs a letter with its
 * list of countries. On the first call, getPhonePrefixes builds a list typed as IPhonePrefixInfo
 * from those groups and then returns that same list on later calls. isEmpty checks whether any
 * group has at least one country.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.model.api.v6.Country;
import ru.lorrevio.client.v2.network.api.data.verification.IPhonePrefixInfo;
import ru.lorrevio.client.v2.network.api.data.verification.IRealPhonePrefixes;

public class VerificationPhonePrefixesResponse extends RetrofitResponseApi6 implements IRealPhonePrefixes {
    public class VerificationPhonePrefix implements IPhonePrefixInfo {
        @SerializedName("letter")
        private String mLetter;

        @SerializedName("countries")
        private List<Country> mCountries;

        private VerificationPhonePrefix() {}

        @Override
        public String getLetter() {
            return mLetter;
        }

        @Override
        public List<Country> getCountries() {
            return mCountries;
        }
    }

    @SerializedName("d")
    private List<VerificationPhonePrefix> mPrefixes;

    private List<IPhonePrefixInfo> mPrefixesReadOnly;

    @Override
    public List<IPhonePrefixInfo> getPhonePrefixes() {
        // The list is built only once, so later changes to mPrefixes do not show in it. A null
        // mPrefixes gives an empty list rather than null.
        if (mPrefixesReadOnly == null) {
            mPrefixesReadOnly = new ArrayList<>();
            if (mPrefixes != null) mPrefixesReadOnly.addAll(mPrefixes);
        }
        return mPrefixesReadOnly;
    }

    @Override
    public boolean isEmpty() {
        if (mPrefixes == null || mPrefixes.isEmpty()) return true;

        // Example: for groups [null, A with no countries, B with one country], null and A are
        // skipped and B returns false. If every group is null or has no countries, the loop ends
        // and the result is true.
        for (VerificationPhonePrefix prefix : mPrefixes) {
            if (prefix != null && prefix.mCountries != null && !prefix.mCountries.isEmpty())
                return false;
        }

        return true;
    }
}
