/*
 * Represents one selectable option of a form field: a key, a display name, a selected flag and an
 * enabled flag. It is filled from JSON by extract or rebuilt from a Parcel in the same field order
 * that writeToParcel uses. Equality and hashing depend on the key alone.
 */
package ru.lorrevio.client.v2.formbuilder.model.v5;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.v6.AccessRequirement;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;

public class Variant implements MambaModel, IVariant {

    public static final Parcelable.Creator<Variant> CREATOR = new Parcelable.Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel in) {
            return new Variant(in);
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };

    public String key;
    public String name;
    public boolean selected;

    /**
     * Defaults to true and is never set by extract, so variants parsed from JSON start enabled.
     * Only setEnabled and the Parcel constructor change it.
     */
    private boolean mIsEnabled = true;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * optString turns a missing key into "" rather than null, which Field.extract relies on when
     * it compares keys. A missing selected entry gives false.
     */
    @Override
    public void extract(JSONObject jData) throws JSONException {
        key = jData.optString("key");
        name = jData.optString("name");
        selected = jData.optBoolean("selected");
    }

    @Override
    public String toString() {
        return "Variant[" + hashCode() + "]{" +
            "key='" + key + '\'' +
            ", name='" + name + '\'' +
            ", selected=" + selected +
            ", mIsEnabled=" + mIsEnabled +
            '}';
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ru.lorrevio.client.v2.formbuilder.model.v6.Field getField() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setEnabled(boolean enabled) {
        mIsEnabled = enabled;
    }

    /**
     * Same value as getKey. Field uses this accessor for lookups and when copying other IVariant
     * implementations.
     */
    @Override
    public String getValue() {
        return key;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setField(IField field) {
    }

    /**
     * Writes key, name, selected and enabled in the order the private Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeInt(this.mIsEnabled ? 1 : 0);
    }

    public Variant() {
    }

    private Variant(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
        this.selected = in.readInt() == 1;
        this.mIsEnabled = in.readInt() == 1;
    }

    /**
     * Compares keys exactly, so "Male" and "male" are unequal here, though Field.getVariantByKey
     * would match either. Variants that share a key are equal whatever their name or flags, which
     * governs contains, indexOf and remove on variant lists.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Variant)) return false;

        Variant variant = (Variant) o;

        return key != null ? key.equals(variant.key) : variant.key == null;

    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

    /**
     * Fields and variants of this model carry no access requirement.
     */
    @Override
    public AccessRequirement getAccessRequirement() {
        return null;
    }
}
