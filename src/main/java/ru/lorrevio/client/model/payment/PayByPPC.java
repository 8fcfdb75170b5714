/*
 * Carries four string fields (phone number, cost, description and code) read from JSON and copied
 * through a Parcel. Every field is a string, including cost.
 */
package ru.lorrevio.client.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;

public class PayByPPC implements MambaModel {

    public String phoneNumber;

    public String cost;

    public String description;

    public String code;

    public static final Parcelable.Creator<PayByPPC> CREATOR = new Parcelable.Creator<PayByPPC>() {
        public PayByPPC createFromParcel(Parcel parcel) {
            return new PayByPPC(parcel);
        }

        @Override
        public PayByPPC[] newArray(int size) {
            return new PayByPPC[size];
        }
    };    

    /**
     * Field order here must match writeToParcel exactly, because the Parcel stores values by
     * position, not by name.
     */
    private PayByPPC(Parcel in) {
        phoneNumber = in.readString();
        cost = in.readString();
        description = in.readString();
        code = in.readString();
    }

    public PayByPPC() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(phoneNumber);
        parcel.writeString(cost);
        parcel.writeString(description);
        parcel.writeString(code);
    }

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        // optString returns an empty string for a missing key, so no key here makes extract throw.
        phoneNumber = jsonObject.optString("phoneNumber");
        cost = jsonObject.optString("cost");
        description = jsonObject.optString("description");
        code = jsonObject.optString("code");
    }
}
