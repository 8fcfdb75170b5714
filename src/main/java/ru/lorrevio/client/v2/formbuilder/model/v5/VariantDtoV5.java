/*
 * Holds one selectable option of a form field. extract fills it from an org.json object and parses
 * the optional "required" sub-object into an AccessRequirement through Gson. The object moves
 * between components as a Parcelable, so writeToParcel and the private Parcel constructor must
 * keep the same field order. Equality and hashing depend only on the key, so two variants with the
 * same key but different names or selection states count as equal.
 */
package ru.lorrevio.client.v2.formbuilder.model.v5;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.formbuilder.model.v6.AccessRequirement;
import ru.lorrevio.client.v2.formbuilder.model.v6.FieldDtoV6;

public class VariantDtoV5 implements MambaModel, IVariant {

    public String key;
    public String name;
    public boolean selected;
    /**
     * extract never sets this flag, so it stays true unless a Parcel restores a different value.
     */
    private boolean mIsEnabled = true;

    @SerializedName(ACCESS_REQUIREMENT_KEY)
    @Nullable
    private AccessRequirement mAccessRequirement;

    /**
     * Shared by all instances and used only to turn the "required" sub-object into an
     * AccessRequirement.
     */
    private static final Gson GSON = new Gson();
    /**
     * One constant serves both the Gson field name and the org.json lookup in
     * extractAccessRequirement, so the two always read the same key.
     */
    private static final String ACCESS_REQUIREMENT_KEY = "required";

    public VariantDtoV5() {
    }

    @Override
    public FieldDtoV6 getField() {
        return null;
    }

    @Override
    public void extract(JSONObject json) throws JSONException {
        // Missing keys get the optString and optBoolean defaults rather than null, and a missing
        // "required" leaves mAccessRequirement null.
        key = json.optString("key");
        name = json.optString("name");
        selected = json.optBoolean("selected");
        mAccessRequirement = extractAccessRequirement(json);
    }

    private AccessRequirement extractAccessRequirement(final JSONObject json) {
        JSONObject requirements = json.optJSONObject(ACCESS_REQUIREMENT_KEY);
        if (null != requirements) {
            // The sub-object is turned back into text so that Gson can map it.
            return GSON.fromJson(requirements.toString(), AccessRequirement.class);
        } else {
            return null;
        }
    }

    @Override
    public AccessRequirement getAccessRequirement() {
        return mAccessRequirement;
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
    public String getValue() {
        // The key also serves as the submitted value.
        return key;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VariantDtoV5)) return false;

        VariantDtoV5 that = (VariantDtoV5) o;

        // Only key takes part, matching hashCode, so name, selected and enabled state do not
        // affect equality.
        if (key != null ? !key.equals(that.key) : that.key != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeInt(selected ? 1 : 0);
        // AccessRequirement must be Parcelable for this call, and a null requirement is written as
        // null.
        dest.writeParcelable(mAccessRequirement, flags);
        dest.writeInt(mIsEnabled ? 1 : 0);
    }

    private VariantDtoV5(Parcel src) {
        key = src.readString();
        name = src.readString();
        // Booleans travel as ints, so 1 means true and any other value means false.
        selected = src.readInt() == 1;
        mAccessRequirement = src.readParcelable(AccessRequirement.class.getClassLoader());
        mIsEnabled = src.readInt() == 1;
    }

    public static final Parcelable.Creator<VariantDtoV5> CREATOR = new Parcelable.Creator<VariantDtoV5>() {
        @Override
        public VariantDtoV5 createFromParcel(Parcel in) {
            return new VariantDtoV5(in);
        }

        @Override
        public VariantDtoV5[] newArray(int size) {
            return new VariantDtoV5[size];
        }
    };
}
