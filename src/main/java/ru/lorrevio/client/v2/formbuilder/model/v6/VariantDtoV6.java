/*
 * Represents one selectable option of a form field. Gson fills the display name, the value and an
 * optional access requirement. The enabled flag, the selection flag and the owning field are local
 * state. Both getKey and getValue return the same value string, and FieldDtoV6.getVariantByKey
 * matches on it. The Parcel constructor reads the fields back in the order writeToParcel writes
 * them, with the owning field last.
 */
package ru.lorrevio.client.v2.formbuilder.model.v6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;

public class VariantDtoV6 implements IVariant, Parcelable {
    /**
     * Defaults to true. In the shown code only a Parcel restore can set it false.
     */
    private boolean mEnabled = true;

    private boolean mSelected;

    /**
     * Has no SerializedName and no setter here, so getField returns null unless a Parcel restore
     * supplies a value.
     */
    private IField mField;

    @SerializedName("name") private String mName;

    @SerializedName("value") private String mValue;

    @SerializedName("required")
    @Nullable
    private AccessRequirement mAccessRequirement;

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * The key and the value are the same string, so a lookup by key is a lookup by value.
     */
    @Override
    public String getKey() {
        return mValue;
    }

    @Override
    public String getValue() {
        return mValue;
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
    public IField getField() {
        return mField;
    }

    @Override
    public AccessRequirement getAccessRequirement() {
        return mAccessRequirement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mValue);
        dest.writeParcelable(this.mAccessRequirement, flags);
        // Selected is written before enabled. The constructor must read the two bytes in that
        // order, or the flags swap.
        dest.writeByte(this.mSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mEnabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mField, flags);
    }

    public VariantDtoV6() {
    }

    public VariantDtoV6(Parcel in) {
        this.mName = in.readString();
        this.mValue = in.readString();
        this.mAccessRequirement = in.readParcelable(AccessRequirement.class.getClassLoader());
        this.mSelected = in.readByte() != 0;
        this.mEnabled = in.readByte() != 0;
        // Read with FieldDtoV6's class loader so the owning field's Parcelable class can be
        // resolved.
        this.mField = in.readParcelable(FieldDtoV6.class.getClassLoader());
    }

    public static final Creator<VariantDtoV6> CREATOR = new Creator<VariantDtoV6>() {
        @Override
        public VariantDtoV6 createFromParcel(Parcel source) {
            return new VariantDtoV6(source);
        }

        @Override
        public VariantDtoV6[] newArray(int size) {
            return new VariantDtoV6[size];
        }
    };
}
