/*
 * Models the search-form options response: Gson binds the "formSettings", "formOptions" and
 * "interests" keys into three fields, and callers read them through getters. The nested
 * SearchFilterSettings wraps the field descriptors so they can be passed in a Parcel by delegating
 * to SearchField's own parceling.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.lorrevio.client.model.api.IInterest;
import ru.lorrevio.client.model.api.v6.Interest;
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.RetrofitResponseApi6;

public class SearchFormOptionsResponse extends RetrofitResponseApi6 {

    @SerializedName("formSettings")
    private SearchFilterSettings mFormSearchFilterSettings;

    @SerializedName("formOptions")
    private SearchFilterValuesImpl mFormValues;

    /**
     * Holds the concrete Interest list, which Gson leaves null when the "interests" key is absent.
     */
    @SerializedName("interests")
    private List<Interest> mInterestNames;

    public SearchFilterSettings getFormSettings() {
        return mFormSearchFilterSettings;
    }

    public SearchFilterValuesImpl getFormValues() {
        return mFormValues;
    }

    /**
     * The wildcard return type lets the stored List<Interest> be handed out as interests without
     * copying. The result is null when the response omitted the key.
     */
    @Nullable
    public List<? extends IInterest> getInterestNames() {
        return mInterestNames;
    }

    /**
     * Wraps the "fields" object from "formSettings" and parcels it as a single nested Parcelable.
     */
    public static class SearchFilterSettings implements Parcelable {

        @SerializedName("fields")
        private SearchField mFields;

        public SearchFilterSettings(Parcel in) {
            // SearchField's class loader is needed so Parcel can resolve its CREATOR from the
            // stored class name, and this read must mirror the single write in writeToParcel.
            mFields = in.readParcelable(SearchField.class.getClassLoader());
        }

        public SearchField getFields() {
            return mFields;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mFields, flags);
        }

        public static final Creator<SearchFilterSettings> CREATOR = new Creator<SearchFilterSettings>() {
            @Override
            public SearchFilterSettings createFromParcel(Parcel in) {
                return new SearchFilterSettings(in);
            }

            @Override
            public SearchFilterSettings[] newArray(int size) {
                return new SearchFilterSettings[size];
            }
        };
    }
}
