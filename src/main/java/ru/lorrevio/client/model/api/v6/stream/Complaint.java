/*
 * Models a stream complaint option that Gson fills from the JSON keys "text" and "type" and that
 * passes between Android components as a Parcelable.
 */
package ru.lorrevio.client.model.api.v6.stream;

import android.os.Parcel;
import android.os.Parcelable;

import ru.lorrevio.client.model.api.IStreamComplaint;

import com.google.gson.annotations.SerializedName;

public class Complaint implements IStreamComplaint {

    @Override
    public String getId() {
        // The id reported through the interface is the value of the JSON "type" field; there is no
        // separate id field.
        return mType;
    }

    @Override
    public String getText() {
        return mText;
    }

    @SerializedName("text")
    private String mText;

    @SerializedName("type")
    private String mType;

    public Complaint() {
    }

    public Complaint(Parcel in) {
        // Reads text then type, the same order writeToParcel writes them; swapping either side
        // would swap the two values.
        mText = in.readString();
        mType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mText);
        dest.writeString(mType);
    }

    public static final Parcelable.Creator<Complaint> CREATOR = new Parcelable.Creator<Complaint>() {
        @Override
        public Complaint createFromParcel(Parcel in) {
            return new Complaint(in);
        }

        @Override
        public Complaint[] newArray(int size) {
            return new Complaint[size];
        }
    };
}
