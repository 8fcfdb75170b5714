/*
 * Holds whether new comments are allowed, along with a reason key and a reason text. All three are
 * read with the strict JSON getters and copied through a Parcel in the same order.
 */
package ru.lorrevio.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCommentsState implements MambaModel {

    public boolean allowed;
    public String restrictReasonKey;
    public String restrictReasonText;

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        // Unlike the other models, these getters throw JSONException on a missing key. Fields are
        // assigned one at a time, so if a later key is missing, the earlier ones are already set.
        allowed = jsonObject.getBoolean("allowed");
        restrictReasonKey = jsonObject.getString("restrictReasonKey");
        restrictReasonText = jsonObject.getString("restrictReasonText");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as 1 or 0, and only 1 reads back as true.
        dest.writeInt(this.allowed ? 1 : 0);
        dest.writeString(this.restrictReasonKey);
        dest.writeString(this.restrictReasonText);
    }

    public NewCommentsState() {
    }

    private NewCommentsState(Parcel in) {
        this.allowed = in.readInt() == 1;
        this.restrictReasonKey = in.readString();
        this.restrictReasonText = in.readString();
    }

    public static final Parcelable.Creator<NewCommentsState> CREATOR = new Parcelable.Creator<NewCommentsState>() {
        public NewCommentsState createFromParcel(Parcel source) {
            return new NewCommentsState(source);
        }

        public NewCommentsState[] newArray(int size) {
            return new NewCommentsState[size];
        }
    };
}
