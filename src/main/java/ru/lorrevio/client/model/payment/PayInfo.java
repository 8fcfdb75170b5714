/*
 * Describes one paid option as a day count, a coin count and a description, filled from JSON and
 * copied through a Parcel. PayByAccount builds its list from these entries.
 */
package ru.lorrevio.client.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;

public class PayInfo implements MambaModel {

    public int days;

    public int coins;

    public String description;

    public PayInfo() {

    }

    public static final Parcelable.Creator<PayInfo> CREATOR = new Parcelable.Creator<PayInfo>() {
        public PayInfo createFromParcel(Parcel parcel) {
            return new PayInfo(parcel);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    /**
     * Reads two ints and then a string, in the order writeToParcel writes them.
     */
    private PayInfo(Parcel in) {
        days = in.readInt();
        coins = in.readInt();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(days);
        parcel.writeInt(coins);
        parcel.writeString(description);
    }


    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        days = jsonObject.optInt("days");
        coins = jsonObject.optInt("coins");
        // getString throws JSONException when "desc" is missing, whereas "days" and "coins" fall
        // back to 0. The exception then aborts PayByAccount.extract partway through its loop.
        description = jsonObject.getString("desc");
    }
}
