/*
 * Holds one JSON flag, "isBranded", which Gson fills and isBranded() reads, and lets that flag
 * travel inside a Parcel as a single byte.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BrandingResult implements Parcelable {

    @SerializedName("isBranded")
    private boolean mBranded;

    public BrandingResult(Parcel in) {
        // Any nonzero byte reads back as true, so the 1 written by writeToParcel restores true and
        // 0 restores false.
        mBranded = in.readByte() != 0;
    }

    public boolean isBranded() {
        return mBranded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as one byte, 1 for true and 0 for false, and the constructor reads it
        // back the same way.
        dest.writeByte((byte) (mBranded ? 1 : 0));

    }

    public static final Creator<BrandingResult> CREATOR = new Creator<BrandingResult>() {
        @Override
        public BrandingResult createFromParcel(Parcel in) {
            return new BrandingResult(in);
        }

        @Override
        public BrandingResult[] newArray(int size) {
            return new BrandingResult[size];
        }
    };
}
