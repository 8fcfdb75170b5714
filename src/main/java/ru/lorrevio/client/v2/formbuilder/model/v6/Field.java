/*
 * Holds one form field of the v6 model, filled from JSON through the Gson names on its fields or
 * rebuilt from a Parcel. It carries a name, form name, enabled flag, min/max/step bounds, a level,
 * an input type, the current values and a list of choice variants. Variants are looked up by their
 * value, inserted from any IVariant (copied into a Variant when needed) and handed out as a fresh
 * list. Several IField members return null or false here, since this model keeps no dates,
 * description or error state.
 */
package ru.lorrevio.client.v2.formbuilder.model.v6;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.formbuilder.model.InputType;
import ru.lorrevio.client.v2.formbuilder.model.v5.field.FieldValue;

import com.google.gson.annotations.SerializedName;

public class Field implements IField, Parcelable {

    public static final Creator<Field> CREATOR = new Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel in) {
            return new Field(in);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    @SerializedName("variants")
    private List<Variant> mVariants;

    @SerializedName("name")
    private String mName;

    @SerializedName("formName")
    private String mFormName;
    @SerializedName("isEnabled")
    private boolean mEnabled;

    /**
     * Value slots in string, int, boolean and string-list form; each has its own getter and
     * setter, and nothing keeps them in step with one another.
     */
    private String mStringValue;
    private int mIntValue;
    private boolean mBooleanValue;
    private List<String> mStringArrayValue;

    @SerializedName("min")
    private int mMin;
    @SerializedName("max")
    private int mMax;
    @SerializedName("step")
    private int mStep;
    @SerializedName("level")
    private String mLevel;

    private Field mUnitField;

    private InputType mInputType;
    private int mSelectedCounter;
    private int mRangeFromValue;
    private int mRangeToValue;
    private String mRangeUnitValue;

    /**
     * Starts with an empty variant list so addVariant and unselectAllVariants can be called right
     * away; every other field keeps its Java default of null, 0 or false.
     */
    public Field() {
        mVariants = new ArrayList<>();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, since a Parcel carries no field
     * names; adding or moving one read without the matching write shifts every later value.
     */
    public Field(Parcel in) {
        mName = in.readString();
        mFormName = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        mEnabled = in.readByte() != 0;
        mVariants = in.createTypedArrayList(Variant.CREATOR);
        mStringValue = in.readString();
        mIntValue = in.readInt();
        mBooleanValue = in.readByte() != 0;
        mMin = in.readInt();
        mMax = in.readInt();
        mStep = in.readInt();
        mLevel = in.readString();
        // Passing InputType's class loader lets readParcelable find the class named by
        // writeParcelable.
        mInputType = in.readParcelable(InputType.class.getClassLoader());
        mSelectedCounter = in.readInt();
        mRangeFromValue = in.readInt();
        mRangeToValue = in.readInt();
        mRangeUnitValue = in.readString();
    }

    @Override
    public String getStartDate() {
        return null;
    }

    @Override
    public String getEndDate() {
        return null;
    }

    @Override
    public InputType getInputType() {
        return mInputType;
    }

    @Override
    public String getStringValue() {
        return mStringValue;
    }

    @Override
    public void setStringValue(String value) {
        mStringValue = value;
    }

    @Override
    public int getIntValue() {
        return mIntValue;
    }

    @Override
    public void setIntValue(Integer value) {
        // The Integer is unboxed here, so passing null throws NullPointerException.
        mIntValue = value;
    }

    public boolean getBooleanValue() {
        return mBooleanValue;
    }

    public void setBooleanValue(boolean value) {
        mBooleanValue = value;
    }

    public int getMin() {
        return mMin;
    }

    public void setMin(int min) {
        mMin = min;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
    }

    public int getStep() {
        return mStep;
    }

    public void setStep(int step) {
        mStep = step;
    }

    public String getLevel() {
        return mLevel;
    }

    public IField getUnitField() {
        return mUnitField;
    }

    public int getSelectedCounter() {
        return 0;
    }

    public void setSelectedCounter(int selectedCounter) {
        mSelectedCounter = selectedCounter;
    }

    /**
     * No error state is kept: getError gives null, hasError gives false and resetError changes
     * nothing.
     */
    @Override
    public String getError() {
        return null;
    }

    @Override
    public boolean hasError() {
        return false;
    }

    @Override
    public void resetError() {

    }

    @Override
    public void setFieldValue(FieldValue fieldValue) {

    }

    @Override
    public int getRangeFromValue() {
        return mRangeFromValue;
    }

    @Override
    public void setRangeFromValue(int rangeFromValue) {
        mRangeFromValue = rangeFromValue;
    }

    @Override
    public int getRangeToValue() {
        return mRangeToValue;
    }

    @Override
    public void setRangeToValue(int rangeToValue) {
        mRangeToValue = rangeToValue;
    }

    public String getRangeUnitValue() {
        return mRangeUnitValue;
    }

    public void setRangeUnitValue(String rangeUnitValue) {
        mRangeUnitValue = rangeUnitValue;
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public String getFormName() {
        return mFormName;
    }

    public void setFormName(String formName) {
        mFormName = formName;
    }

    /**
     * Scans variants in list order and returns the first whose value equals key ignoring case; for
     * example, key "YES" matches value "yes". Returns null when the list is null, empty or has no
     * match.
     */
    public IVariant getVariantByKey(String key) {
        if (mVariants != null && mVariants.size() >= 1) {
            for (IVariant variant : mVariants) {
                if (variant.getValue().equalsIgnoreCase(key)) {
                    return variant;
                }
            }
        }
        return null;
    }

    public void addVariant(Variant variant) {
        mVariants.add(variant);
    }

    /**
     * Inserts at index and shifts later variants right; index must lie between 0 and the list
     * size, or List.add throws IndexOutOfBoundsException.
     */
    public void addVariant(int index, IVariant variant) {
        if (variant instanceof Variant) {
            mVariants.add(index, (Variant) variant);
        } else {
            // Any other IVariant is copied into a new Variant: the enabled flag, selected flag,
            // value (stored as key) and name carry over, but the field reference does not.
            Variant newVariant = new Variant();
            newVariant.setEnabled(variant.isEnabled());
            newVariant.setSelected(variant.isSelected());
            newVariant.setKey(variant.getValue());
            newVariant.setName(variant.getName());
            mVariants.add(index, newVariant);
        }
    }

    @Override
    public List<IVariant> getVariants() {
        // Builds a new list on each call, so adding to or removing from the result leaves this
        // field's list unchanged. The Variant objects themselves are shared, so calling
        // setSelected on them does change this field. A null variant list gives an empty result.
        ArrayList<IVariant> result = new ArrayList<>();
        if (mVariants != null) {
            result.addAll(mVariants);
        }
        return result;
    }

    /**
     * Clears the selected flag on every variant and leaves the list itself as it is.
     */
    public void unselectAllVariants() {
        for (Variant variant : mVariants) {
            variant.setSelected(false);
        }
    }

    @Override
    public List<String> getStringArrayValue() {
        return mStringArrayValue;
    }

    public void setStringArrayValue(List<String> arrayValue) {
        mStringArrayValue = arrayValue;
    }

    public void setInputType(InputType inputType) {
        mInputType = inputType;
    }

    public void setUnitField(Field unitField) {
        mUnitField = unitField;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mFormName);
        dest.writeByte((byte) (mEnabled ? 1 : 0));
        // writeTypedList writes the list size and then each Variant's own writeToParcel output,
        // which the Parcel constructor reads back with createTypedArrayList.
        dest.writeTypedList(mVariants);
        dest.writeString(mStringValue);
        dest.writeInt(mIntValue);
        dest.writeByte((byte) (mBooleanValue ? 1 : 0));
        dest.writeInt(mMin);
        dest.writeInt(mMax);
        dest.writeInt(mStep);
        dest.writeString(mLevel);
        dest.writeParcelable(mInputType, flags);
        dest.writeInt(mSelectedCounter);
        dest.writeInt(mRangeFromValue);
        dest.writeInt(mRangeToValue);
        dest.writeString(mRangeUnitValue);
    }

    /**
     * Fields and variants of this model carry no access requirement.
     */
    @Override
    public AccessRequirement getAccessRequirement() {
        return null;
    }
}
