/*
 * Form input kinds, made Parcelable by writing each constant's ordinal as an int and reading it
 * back as an index into values().
 */
package ru.lorrevio.client.v2.formbuilder.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum InputType implements Parcelable {
    SingleSelect,
    MultiSelect,
    DoubleSelect,
    RangeSelect,
    GeoSelect,
    Switcher,
    Password,
    Text,
    TextArea,
    WeightInput,
    HeightInput,
    Calendar,
    Phone,
    PhotoSelect,
    PhoneWithPrefix;

    public static final Creator<InputType> CREATOR = new Creator<InputType>() {
        public InputType createFromParcel(Parcel in) {
            // Ordinals depend on declaration order, so reordering or inserting constants changes
            // which constant a parcelled int maps to.
            return InputType.values()[in.readInt()];
        }

        public InputType[] newArray(int size) {
            return new InputType[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
