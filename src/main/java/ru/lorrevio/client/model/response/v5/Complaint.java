/*
 * Holds one complaint record (cause, entity id, kind and text) that is filled either from a JSON
 * object through extract or from a Parcel, and written back to a Parcel. The Parcel constructor
 * and writeToParcel must keep the same field order: two ints, then two strings. The nested Kind
 * enum pairs constants with lowercase strings that can be compared against a plain string such as
 * the kind field.
 */
package ru.lorrevio.client.model.response.v5;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;

/**
 * Данные о жалобе
 */
public class Complaint implements MambaModel {

    public int cause;
    public int entityId;
    public String kind;
    public String text;

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two reads would
     * silently shift values between fields.
     */
    public Complaint(Parcel in) {
        cause = in.readInt();
        entityId = in.readInt();
        kind = in.readString();
        text = in.readString();
    }

    public Complaint() {

    }

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        // Missing keys do not throw: optInt gives 0 and optString gives an empty string, so a
        // partial JSON object still yields a usable record.
        cause = jsonObject.optInt("cause");
        entityId = jsonObject.optInt("entityId");
        kind = jsonObject.optString("kind");
        text = jsonObject.optString("text");
    }

    public static final Creator<Complaint> CREATOR = new Creator<Complaint>() {
        @Override
        public Complaint createFromParcel(Parcel in) {
            return new Complaint(in);
        }

        @Override
        public Complaint[] newArray(int size) {
            return new Complaint[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cause);
        dest.writeInt(entityId);
        dest.writeString(kind);
        dest.writeString(text);
    }

    public static enum Kind {

        ANKETA("anketa"),
        MESSAGE("message"),
        PHOTO("photo"),
        DIARY("diary");

        private final String name;

        Kind(String s) {
            this.name = s;
        }

        public boolean equalsName(String otherName) {
            // A null argument returns false instead of throwing; matching is case-sensitive, so
            // "Photo" does not match PHOTO.
            return (otherName == null) ? false : name.equals(otherName);
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
