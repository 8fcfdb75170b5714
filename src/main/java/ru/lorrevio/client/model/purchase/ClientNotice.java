/*
 * Holds two boolean flags that Gson fills from the JSON keys showCpa and showPromoLayer, and that
 * Android can pass between components as a Parcelable. Callers read the flags only through the two
 * should-methods. The Parcel constructor and CREATOR rebuild an instance from the bytes that
 * writeToParcel writes.
 */
package ru.lorrevio.client.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClientNotice implements Parcelable {

    @SerializedName("showCpa")
    protected boolean mShowCpa;
    @SerializedName("showPromoLayer")
    protected boolean mShowPromoLayer;

    public ClientNotice() {
    }

    public boolean shouldShowCpa() {
        return mShowCpa;
    }

    public boolean shouldShowPromoLayer() {
        return mShowPromoLayer;
    }

    @Override
    public String toString() {
        return "ClientNotice{" +
                "mShowCpa=" + mShowCpa +
                ", mShowPromoLayer=" + mShowPromoLayer +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag takes one byte, 1 or 0, with the promo-layer flag first; the Parcel
        // constructor reads in the same order, so changing the order on one side only swaps the
        // two flags.
        dest.writeByte((byte) (this.mShowPromoLayer ? 1 : 0));
        dest.writeByte((byte) (this.mShowCpa ? 1 : 0));
    }

    public ClientNotice(Parcel in) {
        this.mShowPromoLayer = in.readByte() != 0;
        this.mShowCpa = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ClientNotice> CREATOR = new Parcelable.Creator<ClientNotice>() {
        @Override
        public ClientNotice createFromParcel(Parcel source) {
            return new ClientNotice(source);
        }

        @Override
        public ClientNotice[] newArray(int size) {
            return new ClientNotice[size];
        }
    };
}
