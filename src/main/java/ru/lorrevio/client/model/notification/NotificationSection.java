/*
 * Parcelable pair of a section name and a tag, written and read as two strings in the same order.
 * The Parcel constructor is the only constructor declared and is what CREATOR calls.
 */
package ru.lorrevio.client.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationSection implements Parcelable {

    public String name; //" name": "some_name",

    public String tag; //" tag": "notifications"

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads name before tag, mirroring writeToParcel; swapping either side alone would exchange
     * the two values.
     */
    public NotificationSection(Parcel in) {
        name = in.readString();
        tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(tag);
    }

    public static final Parcelable.Creator<NotificationSection> CREATOR = new Parcelable.Creator<NotificationSection>() {

        @Override
        public NotificationSection createFromParcel(Parcel source) {
            return new NotificationSection(source);
        }

        @Override
        public NotificationSection[] newArray(int size) {
            return new NotificationSection[size];
        }  
    };  
}
