/*
 * Holds one operator's name and cost as strings so they can travel in an Android Parcel, but has
 * no JSON extraction of its own.
 */
package ru.lorrevio.client.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class CellularOperator implements Parcelable {

    public String name;

    public String cost;

    public static final Parcelable.Creator<CellularOperator> CREATOR = new Parcelable.Creator<CellularOperator>() {
        public CellularOperator createFromParcel(Parcel parcel) {
            return new CellularOperator(parcel);
        }

        @Override
        public CellularOperator[] newArray(int size) {
            return new CellularOperator[size];
        }
    };

    public CellularOperator() {
        // nothing to do
    }

    /**
     * Reads name then cost, the same order writeToParcel writes them, so the two methods must
     * change together.
     */
    private CellularOperator(Parcel in){
        name = in.readString();
        cost = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(cost);
    }

}
