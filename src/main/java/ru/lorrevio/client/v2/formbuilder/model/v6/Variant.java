/*
 * Holds one choice of a form field: a display name, a value that serves as both key and value,
 * selected and enabled flags, and an IField reference. It is filled from JSON by its Gson names or
 * rebuilt from a Parcel, and the Parcel constructor reads the same five items in the order
 * writeToParcel writes them.
 */
package ru.lorrevio.client.v2.formbuilder.model.v6;

import android.os.Parcel;
import android.os.Parcelable;

import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;

import unnamed.ChoiceItem;
import com.google.gson.annotations.SerializedName;

public class Variant implements IVariant, ChoiceItem, Parcelable {
    public static final Creator<Variant> CREATOR = new Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel in) {
            return new Variant(in);
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };

    @SerializedName("name")
    private String mName;

    @SerializedName("value")
    private String mValue;

    private boolean mSelected;

    /**
     * Defaults to true, so variants built with the no-argument constructor start out enabled.
     */
    private boolean mEnabled = true;

    private IField mField;

    public Variant(String name, String value, boolean selected, boolean enabled, IField field) {
        mName = name;
        mValue = value;
        mSelected = selected;
        mEnabled = enabled;
        mField = field;
    }

    public Variant() {}

    public Variant(Parcel in) {
        mName = in.readString();
        mValue = in.readString();
        mSelected = in.readByte() != 0;
        mEnabled = in.readByte() != 0;
        // Field's class loader lets readParcelable find the class that writeParcelable recorded
        // for mField.
        mField = in.readParcelable(Field.class.getClassLoader());
    }

    /**
     * getKey and getValue return the same string, which setKey replaces, so there is no separate
     * key.
     */
    @Override
    public String getKey() {
        return mValue;
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    public void setKey(String key) {
        mValue = key;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public IField getField() {
        return mField;
    }

    /**
     * Both overloads store the same reference; a Field argument selects the Field overload at
     * compile time and has the same effect.
     */
    public void setField(IField field) {
        mField = field;
    }

    public void setField(Field field) {
        mField = field;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mValue);
        dest.writeByte((byte) (mSelected ? 1 : 0));
        dest.writeByte((byte) (mEnabled ? 1 : 0));
        // writeParcelable records the class name and then the field's own parcel data, or writes a
        // null marker when mField is null.
        dest.writeParcelable(mField, flags);
    }

    /**
     * Fields and variants of this model carry no access requirement.
     */
    @Override
    public AccessRequirement getAccessRequirement() {
        return null;
    }
}
