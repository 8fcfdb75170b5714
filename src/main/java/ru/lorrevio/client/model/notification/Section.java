/*
 * Notification category carrying a name, an unread-message count and a type. It is filled from a
 * JSONObject through extract or rebuilt from a Parcel that writeToParcel produced.
 */
package ru.lorrevio.client.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;

public class Section implements MambaModel {

    public String name;
    public int unreadMessages;
    public String type;

    @Override
    public void extract(JSONObject json) throws JSONException {

        // Absent keys fall back to an empty string for name and type and to 0 for the unread
        // count.
        name = json.optString("name");
        unreadMessages = json.optInt("unreadMessages");
        type = json.optString("type");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order string, int, string must match the private Parcel constructor, which reads the
        // values back in that order.
        parcel.writeString(name);
        parcel.writeInt(unreadMessages);
        parcel.writeString(type);
    }

    public static final Parcelable.Creator<Section> CREATOR = new Parcelable.Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel parcel) {
            return new Section(parcel);
        }

        @Override
        public Section[] newArray(int i) {
            return new Section[i];
        }
    };

    private Section(Parcel parcel) {
        name = parcel.readString();
        unreadMessages = parcel.readInt();
        type = parcel.readString();
    }

    /**
     * Leaves the fields at null and 0 until extract fills them.
     */
    public Section() {}
}
