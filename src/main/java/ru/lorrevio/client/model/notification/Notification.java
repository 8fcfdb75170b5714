/*
 * Read-only notification model filled from a JSONObject through extract, or rebuilt from a Parcel.
 * Only title, message, type and creation time have getters; the id, read time, user, new flag and
 * subject fields are carried solely through extract and the parcel round trip.
 */
package ru.lorrevio.client.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;

public class Notification implements MambaModel {

    private int oid;
    private String title;
    private String createTime;
    private String readTime;
    private String type;
    private int userId;
    private boolean isNew;
    private int subjectId;
    private int subjectGroupId;
    private String message;

    @Override
    public void extract(JSONObject json) throws JSONException {
        // Missing keys do not throw: absent ints become 0, the new flag becomes false and strings
        // become empty.
        oid = json.optInt("oid");
        title = json.optString("title");
        createTime = json.optString("createTime");
        readTime = json.optString("readTime");
        type = json.optString("type");
        userId = json.optInt("userId");
        isNew = json.optBoolean("isNew");
        subjectId = json.optInt("subjectId");
        subjectGroupId = json.optInt("subjectGroupId");
        message = json.optString("message");
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Ten values are written in a fixed order, with the boolean stored as 1 or 0; the private
        // Parcel constructor must read them back in exactly this sequence.
        parcel.writeInt(oid);
        parcel.writeString(title);
        parcel.writeString(createTime);
        parcel.writeString(readTime);
        parcel.writeString(type);
        parcel.writeInt(userId);
        parcel.writeInt(isNew ? 1 : 0);
        parcel.writeInt(subjectId);
        parcel.writeInt(subjectGroupId);
        parcel.writeString(message);
    }

    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel parcel) {
            return new Notification(parcel);
        }

        @Override
        public Notification[] newArray(int i) {
            return new Notification[i];
        }
    };

    private Notification(Parcel parcel) {
        oid = parcel.readInt();
        title = parcel.readString();
        createTime = parcel.readString();
        readTime = parcel.readString();
        type = parcel.readString();
        userId = parcel.readInt();
        // Only a stored value of exactly 1 reads back as true, mirroring the encoding used in
        // writeToParcel.
        isNew = parcel.readInt() == 1;
        subjectId = parcel.readInt();
        subjectGroupId = parcel.readInt();
        message = parcel.readString();
    }

    /**
     * Leaves every field at its default until extract is called.
     */
    public Notification() {}
}
