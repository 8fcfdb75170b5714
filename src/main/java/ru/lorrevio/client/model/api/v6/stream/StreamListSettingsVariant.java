/*
 * One selectable option of a settings field, with a name and a value that Gson reads from the
 * "name" and "value" keys, passed between components as a Parcelable.
 */
package ru.lorrevio.client.model.api.v6.stream;

import android.os.Parcel;
import android.os.Parcelable;

import ru.lorrevio.client.model.api.ISettingsVariant;

import com.google.gson.annotations.SerializedName;

public class StreamListSettingsVariant implements ISettingsVariant {

    @SerializedName("name")
    private String mName;

    @SerializedName("value")
    private String mValue;

    /**
     * Reads name, then value, the same order writeToParcel writes them.
     */
    public StreamListSettingsVariant(Parcel in) {
        this.mName = in.readString();
        this.mValue = in.readString();
    }

    @Override
    public String getDescription() {
        // Always null: there is no description field to return.
        return null;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mValue);
    }

    /**
     * Lets Android rebuild variants, including those inside a typed list read by the settings
     * field.
     */
    public static final Parcelable.Creator<StreamListSettingsVariant> CREATOR = new Parcelable.Creator<StreamListSettingsVariant>() {
        @Override
        public StreamListSettingsVariant createFromParcel(Parcel source) {
            return new StreamListSettingsVariant(source);
        }

        @Override
        public StreamListSettingsVariant[] newArray(int size) {
            return new StreamListSettingsVariant[size];
        }
    };
}
