/*
 * Titled list of NotificationSection items read from an "items" key and carried across a Parcel.
 * The title is written first and then the sections as a parcelable array, and the Parcel
 * constructor reads them back in that same order.
 */
package ru.lorrevio.client.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NotificationSections implements Parcelable {

    public String title; //"title":"" some_title

    /* "items":[{" name": "some_name",
    " tag": "notifications"},{"name": "some_name",
        " tag": "notifications"}] */

    @SerializedName("items")
    public List<NotificationSection> sections;

    @Override
    public int describeContents() {
        return 0;
    }

    public NotificationSections(Parcel in) {
        title = in.readString();
        // readParcelableArray returns a Parcelable[], so copy it into a typed array
        Parcelable[] parcelables = in.readParcelableArray(NotificationSection.class.getClassLoader());
        // Arrays.asList returns a fixed-size list, so any add or remove on sections after
        // unparceling throws UnsupportedOperationException.
        sections = Arrays.asList(
                Arrays.copyOf(parcelables, parcelables.length, NotificationSection[].class)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Sections must be non-null at this point. Passing a zero-length typed array lets toArray
        // allocate one of the right size and element type.
        dest.writeParcelableArray(sections.toArray(new NotificationSection[0]), flags);
    }

    public static final Parcelable.Creator<NotificationSections> CREATOR = new Parcelable.Creator<NotificationSections>() {

        @Override
        public NotificationSections createFromParcel(Parcel source) {
            return new NotificationSections(source);
        }

        @Override
        public NotificationSections[] newArray(int size) {
            return new NotificationSections[size];
        }
    };

}
