/*
 * Holds an age range as two integers, "from" and "to". Gson fills them from JSON or the public
 * constructor sets them, and the class carries them between Android components as a Parcelable.
 */
package ru.lorrevio.client.model.api.v6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ru.lorrevio.client.model.api.IAgeRange;

public class AgeRange implements IAgeRange {

    /**
     * Android uses this creator to rebuild an AgeRange through the private parcel constructor.
     */
    public static final Parcelable.Creator<AgeRange> CREATOR = new Parcelable.Creator<AgeRange>() {
        @Override
        public AgeRange createFromParcel(Parcel in) {
            return new AgeRange(in);
        }

        @Override
        public AgeRange[] newArray(int size) {
            return new AgeRange[size];
        }
    };

    @SerializedName("from")
    private int mFrom;
    @SerializedName("to")
    private int mTo;

    public AgeRange(int from, int to) {
        mFrom = from;
        mTo = to;
    }

    /**
     * Reads the two ints in the order writeToParcel writes them: from, then to. Swapping either
     * side would swap the bounds after a round trip.
     */
    private AgeRange(Parcel in) {
        mFrom = in.readInt();
        mTo = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getFrom() {
        return mFrom;
    }

    @Override
    public int getTo() {
        return mTo;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mFrom);
        out.writeInt(mTo);
    }
}
