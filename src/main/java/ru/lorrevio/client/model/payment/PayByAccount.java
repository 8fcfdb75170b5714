/*
 * Parses an account payment section from JSON into a mode string, a list of PayInfo entries and an
 * integer cost, and moves the result through a Parcel. PayInfo does the per-entry parsing and
 * parcelling, so this class only loops and delegates.
 */
package ru.lorrevio.client.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;

public class PayByAccount implements MambaModel {

    public String mode;

    public ArrayList<PayInfo> payInfoList = new ArrayList<PayInfo>();

    public int cost;

    public static final Parcelable.Creator<PayByAccount> CREATOR = new Parcelable.Creator<PayByAccount>() {
        public PayByAccount createFromParcel(Parcel parcel) {
            return new PayByAccount(parcel);
        }

        @Override
        public PayByAccount[] newArray(int size) {
            return new PayByAccount[size];
        }
    };

    private PayByAccount(Parcel in) {
        mode = in.readString();
        // readList adds into the list the field initialiser already created, so the list is never
        // null after unparcelling.
        in.readList(payInfoList, PayInfo.class.getClassLoader());
        cost = in.readInt();
    }

    public PayByAccount() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mode);
        parcel.writeList(payInfoList);
        parcel.writeInt(cost);
    }

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        mode = jsonObject.optString("mode");
        if (jsonObject.has("pay")) {
            JSONArray companies = jsonObject.optJSONArray("pay");
            // A missing "pay" key, a non-array value (optJSONArray gives null) or an empty array
            // all leave the list empty.
            if (companies != null && companies.length() > 0) {
                int count = companies.length();
                for (int index = 0; index < count; index++) {
                    JSONObject obj = companies.getJSONObject(index);
                    PayInfo info = new PayInfo();
                    info.extract(obj);
                    // Entries are appended, so calling extract twice on one object keeps the first
                    // call's entries too.
                    payInfoList.add(info);
                }
            }
        }
        // optInt yields 0 when "cost" is absent or not numeric.
        cost = jsonObject.optInt("cost");
    }

}
