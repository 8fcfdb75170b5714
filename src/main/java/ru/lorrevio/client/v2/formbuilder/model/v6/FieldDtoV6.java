/*
 * Describes one form field in two parts. Gson fills the name, form name, enabled flag, variants
 * and access requirement from the API. The IField setters fill the user's input state: string, int
 * and range values. Variants can be looked up by their value or copied out as a list of IVariant.
 * Instances cross component boundaries through Parcel, so writeToParcel and the Parcel constructor
 * must keep the same field order. The error, date and description methods return fixed values.
 */
package ru.lorrevio.client.v2.formbuilder.model.v6;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.formbuilder.model.InputType;
import ru.lorrevio.client.v2.formbuilder.model.v5.field.FieldValue;

/**
 * data transfer object that reflects an API model
 */
public class FieldDtoV6 implements Parcelable, IField {

    @SerializedName("name") private String mName;

    @SerializedName("formName") private String mFormName;

    @SerializedName("isEnabled") private boolean mEnabled;

    /**
     * Starts empty only for objects built with the no-arg constructor. A Parcel restore of a null
     * list gives null, which is why the readers below check for null.
     */
    @SerializedName("variants") private List<VariantDtoV6> mVariants = new ArrayList<>();

    /**
     * May be null. writeParcelable and readParcelable carry a null through the Parcel unchanged.
     */
    @SerializedName("required") @Nullable private AccessRequirement mAccessRequirement;

    /**
     * These fields hold input state written through the setters below. They have no SerializedName
     * key.
     */
    private String mStringValue;

    private int mIntValue;

    private InputType mInputType;

    private int mRangeFromValue;

    private int mRangeToValue;

    private List<String> mStringArrayValue;


    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getFormName() {
        return mFormName;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * This DTO keeps no validation state. hasError is always false, resetError does nothing and
     * getError returns null, so the three stay consistent.
     */
    @Override
    public boolean hasError() {
        return false;
    }

    @Override
    public void resetError() {

    }

    @Override
    public String getError() {
        return null;
    }

    /**
     * Compares the key against each variant's getValue, ignoring case, and returns the first
     * match. For example, key "m" matches a variant whose value is "M". It returns null when the
     * list is null, empty or has no match.
     */
    public IVariant getVariantByKey(String key) {
        if (mVariants != null && !mVariants.isEmpty()) {
            for (IVariant variant : mVariants) {
                if (variant.getValue().equalsIgnoreCase(key)) {
                    return variant;
                }
            }
        }
        return null;
    }

    @Override
    public List<IVariant> getVariants() {
        // Builds a new list on each call. Callers get IVariant elements and can change the
        // returned list without touching mVariants. A null mVariants yields an empty list.
        final List<IVariant> list = new ArrayList<>();
        if (mVariants != null) {
            list.addAll(mVariants);
        }
        return list;
    }

    @Override
    public String getStringValue() {
        return mStringValue;
    }

    @Override
    public List<String> getStringArrayValue() {
        // Returns the stored reference itself, not a copy.
        return mStringArrayValue;
    }

    @Override
    public int getIntValue() {
        return mIntValue;
    }

    @Override
    public InputType getInputType() {
        return mInputType;
    }

    @Override
    public int getRangeFromValue() {
        return mRangeFromValue;
    }

    @Override
    public int getRangeToValue() {
        return mRangeToValue;
    }

    @Override
    public String getStartDate() {
        return null;
    }

    @Override
    public String getEndDate() {
        return null;
    }

    @Nullable
    @Override
    public AccessRequirement getAccessRequirement() {
        return mAccessRequirement;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void setStringValue(String stringValue) {
        mStringValue = stringValue;
    }

    /**
     * Does nothing. Values reach this object only through the typed setters.
     */
    @Override
    public void setFieldValue(FieldValue value) {

    }

    @Override
    public void setIntValue(Integer integer) {
        mIntValue = integer;
    }

    @Override
    public void setRangeFromValue(int rangeFromValue) {
        this.mRangeFromValue = rangeFromValue;
    }

    @Override
    public void setRangeToValue(int rangeToValue) {
        this.mRangeToValue = rangeToValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read, in the same position, in the Parcel constructor.
        // Adding or moving a field means changing both places.
        dest.writeString(this.mName);
        dest.writeString(this.mFormName);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.mEnabled ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mVariants);
        dest.writeParcelable(this.mAccessRequirement, flags);
        dest.writeString(this.mStringValue);
        dest.writeInt(this.mIntValue);
        dest.writeParcelable(this.mInputType, flags);
        dest.writeInt(this.mRangeFromValue);
        dest.writeInt(this.mRangeToValue);
    }

    public FieldDtoV6() {
    }

    public FieldDtoV6(Parcel in) {
        this.mName = in.readString();
        this.mFormName = in.readString();
        // Any nonzero byte reads as true.
        this.mEnabled = in.readByte() != 0;
        // writeTypedList stores no class names, so the element type's CREATOR must be supplied
        // here to rebuild the list.
        this.mVariants = in.createTypedArrayList(VariantDtoV6.CREATOR);
        // The class loader lets the Parcel locate the concrete Parcelable class while
        // unparcelling.
        this.mAccessRequirement = in.readParcelable(AccessRequirement.class.getClassLoader());
        this.mStringValue = in.readString();
        this.mIntValue = in.readInt();
        this.mInputType = in.readParcelable(InputType.class.getClassLoader());
        this.mRangeFromValue = in.readInt();
        this.mRangeToValue = in.readInt();
    }

    public static final Parcelable.Creator<FieldDtoV6> CREATOR = new Parcelable.Creator<FieldDtoV6>() {
        @Override
        public FieldDtoV6 createFromParcel(Parcel source) {
            return new FieldDtoV6(source);
        }

        @Override
        public FieldDtoV6[] newArray(int size) {
            return new FieldDtoV6[size];
        }
    };
}
