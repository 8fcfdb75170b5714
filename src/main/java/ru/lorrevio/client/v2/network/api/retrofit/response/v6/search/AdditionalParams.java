/*
 * Holds age bounds and a list of target variants. Gson fills them from the JSON fields named in
 * the annotations, and a Parcel carries them between Android components. The Parcel constructor
 * reads the list, then the minimum age, then the maximum age, in the same order writeToParcel
 * writes them. Changing one order without the other would mix up the values.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.lorrevio.client.v2.formbuilder.model.v6.Variant;

import com.google.gson.annotations.SerializedName;

public class AdditionalParams implements Parcelable{

    @SerializedName("targetVariants")
    private List<Variant> mTargetVariants;

    @SerializedName("minAge")
    private int mMinAge;

    @SerializedName("maxAge")
    private int mMaxAge;

    public AdditionalParams(Parcel in) {
        // Builds a new list with the Variant creator, so the element type must match what
        // writeTypedList stored.
        mTargetVariants = in.createTypedArrayList(Variant.CREATOR);
        mMinAge = in.readInt();
        mMaxAge = in.readInt();
    }

    public int getMaxAge() {
        return mMaxAge;
    }

    public int getMinAge() {
        return mMinAge;
    }

    public List<Variant> getTargetVariants() {
        return mTargetVariants;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(mTargetVariants);
        parcel.writeInt(mMinAge);
        parcel.writeInt(mMaxAge);
    }

    public static final Creator<AdditionalParams> CREATOR = new Creator<AdditionalParams>() {
        @Override
        public AdditionalParams createFromParcel(Parcel in) {
            return new AdditionalParams(in);
        }

        @Override
        public AdditionalParams[] newArray(int size) {
            return new AdditionalParams[size];
        }
    };
}
