/*
 * Holds one form field: its input type, labels, numeric bounds, selectable variants and a current
 * value spread over typed slots (boolean, string, int, two-int range, string list). extract fills
 * everything from a JSON object, sending the "value" entry to a slot by its JSON type.
 * setFieldValue later replaces the value from a FieldValue and mirrors it into the same slots.
 * writeToParcel and the private Parcel constructor move the object through a Parcel and must
 * handle the same fields in the same order.
 */
package ru.lorrevio.client.v2.formbuilder.model.v5;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.v6.AccessRequirement;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.formbuilder.model.InputType;
import ru.lorrevio.client.v2.formbuilder.model.v5.field.FieldValue;

import unnamed.Logger;
import com.google.gson.annotations.SerializedName;

public class Field implements MambaModel, IField {

    private static final String VALUE_KEY = "value";
    /**
     * Rebuilds a Field through the private Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<Field> CREATOR = new Parcelable.Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel source) {
            return new Field(source);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    private final String TAG = getClass().getSimpleName();
    public InputType inputType;
    public String name;
    /**
     * These serialized names match the JSON keys that extract reads, so a Gson mapping and extract
     * both take description from "desc" and formField from "field".
     */
    @SerializedName("desc")
    public String description;
    @SerializedName("field")
    public String formField;
    public boolean enable;
    public int min;
    public int max;
    public int step;

    /**
     * Starts empty. extract appends parsed variants to whatever the list already holds, and the
     * Parcel constructor fills this same list instance.
     */
    public List<Variant> variants = new ArrayList<>();

    @SerializedName("selectedCounter")
    private int mSelectedCounter;

    public boolean booleanValue;

    public String stringValue;

    private List<String> mStringArrayValue = new ArrayList<>();

    public int intValue;


    /**
     * Range value: index 0 is the lower bound and index 1 the upper. The range getters and the
     * Parcel read both rely on there being two slots.
     */
    public int[] intArrayValue = new int[2];

    public String level;
    public String startDate;
    public String endDate;
    public String error;

    @SerializedName("displayName")
    private String mDisplayName;

    /**
     * Not written to the Parcel, so an unparcelled Field holds this default FieldValue again.
     */
    private FieldValue mFieldValue = new FieldValue.Builder().build();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * index must lie between 0 and the list size, as ArrayList.add requires. A Variant is stored
     * as-is, so later changes to it show here. Any other IVariant is copied into a new Variant,
     * which takes its key from getValue(). A call whose argument is statically a Variant binds to
     * the overload below instead.
     */
    public void addVariant(int index, IVariant variant) {
        if (variant instanceof Variant) {
            variants.add(index, (Variant) variant);
        } else {
            Variant copy = new Variant();
            copy.setEnabled(variant.isEnabled());
            copy.setSelected(variant.isSelected());
            copy.setKey(variant.getValue());
            copy.setName(variant.getName());
            variants.add(index, copy);
        }
    }

    public void addVariant(int index, Variant variant) {
        variants.add(index, variant);
    }

    @Override
    public void extract(JSONObject jData) throws JSONException {
        // Parsed first because the variant filter below depends on it. A missing key yields "",
        // and valueOf throws IllegalArgumentException for that or for any name that isn't an exact
        // InputType constant. The opt getters below give "", 0 or false for missing keys.
        inputType = InputType.valueOf(jData.optString("inputType"));
        name = jData.optString("name");
        description = jData.optString("desc");
        formField = jData.optString("field");
        enable = jData.optBoolean("enable");
        min = jData.optInt("min");
        max = jData.optInt("max");
        step = jData.optInt("step");
        // A JSON null for variants is skipped. Any other non-array value makes getJSONArray throw
        // JSONException.
        if (jData.has("variants") && jData.get("variants") != JSONObject.NULL) {
            JSONArray jVars = jData.getJSONArray("variants");
            int jVarsCount = jVars.length();
            for (int i = 0; i < jVarsCount; i++) {
                Variant variant = new Variant();
                variant.extract(jVars.getJSONObject(i));
                // Drops a variant whose key is "other" in any letter case, unless the field is a
                // GeoSelect. Variant.extract never leaves the key null.
                if (!variant.key.equalsIgnoreCase("other")
                    || inputType == InputType.GeoSelect) {
                    variants.add(variant);
                }
            }
        }
        mSelectedCounter = jData.optInt("selectedCounter");
        extractValueField(jData);
        level = jData.optString("level");
        startDate = jData.optString("startDate");
        endDate = jData.optString("endDate");
        error = jData.optString("error");
        mDisplayName = jData.optString("displayName");
    }

    /**
     * Dispatches on the runtime type of "value". Boolean, String and Integer each fill their own
     * slot, and a JSONArray fills the range and string list. Any other type, such as JSON null or
     * a non-Integer number, changes nothing, and slots that aren't chosen keep their old contents.
     */
    private void extractValueField(JSONObject jData) throws JSONException {
        if (jData.has(VALUE_KEY)) {
            if (jData.get(VALUE_KEY) instanceof Boolean) {
                booleanValue = jData.optBoolean(VALUE_KEY);
            } else if (jData.get(VALUE_KEY) instanceof String) {
                stringValue = jData.optString(VALUE_KEY);
            } else if (jData.get(VALUE_KEY) instanceof Integer) {
                intValue = jData.optInt(VALUE_KEY);
            } else if (jData.get(VALUE_KEY) instanceof JSONArray) {
                // Elements are placed by position. An Integer at index 0 or 1 goes to that slot of
                // intArrayValue, a String at any index joins mStringArrayValue, and anything else
                // is dropped. Only the string list is cleared first. For ["x", 5, 7] the list
                // becomes ["x"], slot 1 becomes 5, slot 0 is unchanged and 7 is ignored.
                JSONArray array = jData.getJSONArray(VALUE_KEY);
                int size = array.length();
                mStringArrayValue.clear();
                for (int i = 0; i < size; i++) {
                    Object obj = array.get(i);
                    if (i < intArrayValue.length && obj instanceof Integer) {
                        intArrayValue[i] = array.optInt(i);
                    } else if (obj instanceof String) {
                        mStringArrayValue.add(array.optString(i));
                    }
                }
            }
        }
    }

    @Override
    public InputType getInputType() {
        return inputType;
    }

    @Override
    public boolean isEnabled() {
        return enable;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * Compares keys case-insensitively and returns the first match. It returns null for an empty
     * list or no match, and a null key never matches.
     */
    public Variant getVariantByKey(String key) {
        if (variants == null || variants.size() < 1) {
            return null;
        }

        for (Variant variant : variants) {
            if (variant.getValue().equalsIgnoreCase(key)) {
                return variant;
            }
        }

        return null;
    }

    /**
     * An empty error, which extract stores when the JSON has none, counts as no error.
     * getIsInErrorState applies the same test.
     */
    @Override
    public boolean hasError() {
        return !TextUtils.isEmpty(error);
    }

    public IField getUnitField() {
        return null;
    }

    @Override
    public String toString() {
        return "Field[" + hashCode() + "]{" +
            "inputType=" + inputType +
            ", name='" + name + '\'' +
            ", description='" + description + '\'' +
            ", formField='" + formField + '\'' +
            ", enable=" + enable +
            ", min=" + min +
            ", max=" + max +
            ", step=" + step +
            ", variants=" + variants +
            ", selectedCounter=" + mSelectedCounter +
            ", booleanValue=" + booleanValue +
            ", stringValue='" + stringValue + '\'' +
            ", stringArrayValue='" + mStringArrayValue + '\'' +
            ", intValue=" + intValue +
            ", intArrayValue=" + Arrays.toString(intArrayValue) +
            ", level='" + level + '\'' +
            ", startDate='" + startDate + '\'' +
            ", endDate='" + endDate + '\'' +
            ", error='" + error + '\'' +
            ", mDisplayName='" + mDisplayName + '\'' +
            '}';
    }

    public boolean getIsInErrorState() {
        return !TextUtils.isEmpty(error);
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public void setFieldValue(FieldValue value) {

        // Stored first, even when null, so getFieldValue returns it whether or not the typed slots
        // change.
        this.mFieldValue = value;

        if (value != null && value.getValue() != null) {
            Object valueObject = value.getValue();
            // Copies the payload into the slot for its type code. The cast throws
            // ClassCastException if the payload's class disagrees with the code, and an unknown
            // code leaves every slot untouched. Cases 3 and 5 keep the caller's array or list
            // itself.
            switch (value.getType()) {
                case 1:
                    this.booleanValue = (boolean) valueObject;
                    break;
                case 2:
                    this.intValue = (int) valueObject;
                    break;
                case 3:
                    // The range getters and the Parcel constructor's readIntArray expect this
                    // array to have two elements.
                    this.intArrayValue = (int[]) valueObject;
                    break;
                case 4:
                    this.stringValue = (String) valueObject;
                    break;
                case 5:
                    this.mStringArrayValue = (List<String>) valueObject;
            }
        } else {
            // Reached for a null FieldValue or a null payload, after mFieldValue has already been
            // replaced.
            Logger.warn(TAG, "Null value assigned to field !");
        }

    }

    @Override
    public String getError() {
        return error;
    }

    @Override
    public void resetError() {
        this.error = null;
    }

    @Override
    public String getStringValue() {
        return stringValue;
    }

    @Override
    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getSelectedCounter() {
        return mSelectedCounter;
    }

    public void setSelectedCounter(int selectedCounter) {
        this.mSelectedCounter = selectedCounter;
    }

    public FieldValue getFieldValue() {
        return mFieldValue;
    }

    public boolean getBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * Unboxing a null Integer here throws NullPointerException.
     */
    @Override
    public void setIntValue(Integer value) {
        this.intValue = value;
    }

    @Override
    public int getIntValue() {
        return intValue;
    }

    /**
     * Returns a new list on each call, so adding or removing entries leaves variants unchanged.
     * The Variant objects themselves are shared.
     */
    @Override
    public List<IVariant> getVariants() {
        ArrayList<IVariant> iVariants = new ArrayList<>();
        iVariants.addAll(variants);
        return iVariants;
    }

    @Override
    public int getRangeFromValue() {
        return intArrayValue[0];
    }

    @Override
    public void setRangeFromValue(int rangeFromValue) {
        // "from" is written to index 0, the slot getRangeFromValue reads.
        this.intArrayValue[0] = rangeFromValue;
    }

    @Override
    public int getRangeToValue() {
        return intArrayValue[1];
    }

    @Override
    public void setRangeToValue(int rangeToValue) {
        // "to" is written to index 1, the slot getRangeToValue reads.
        this.intArrayValue[1] = rangeToValue;
    }

    public String getRangeUnitValue() {
        return null;
    }

    public void setRangeUnitValue(String rangeUnitValue) {

    }

    @Override
    public String getFormName() {
        return formField;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Returns the live list, so a caller's edits change this field and what writeToParcel sends.
     */
    @Override
    public List<String> getStringArrayValue() {
        return mStringArrayValue;
    }

    public String getLevel() {
        return level;
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    public void unselectAllVariants() {
        for (Variant v : variants) {
            v.setSelected(false);
        }
    }

    /**
     * The write order must match the private Parcel constructor exactly. inputType travels as its
     * ordinal, so both sides need the same InputType constant order, and a null inputType throws
     * NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.inputType.ordinal());
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.formField);
        dest.writeInt(this.enable ? 1 : 0);
        dest.writeInt(this.min);
        dest.writeInt(this.max);
        dest.writeInt(this.step);
        dest.writeTypedList(this.variants);
        dest.writeInt(this.mSelectedCounter);
        dest.writeInt(this.booleanValue ? 1 : 0);
        dest.writeString(this.stringValue);
        dest.writeStringList(this.mStringArrayValue);
        dest.writeInt(this.intValue);
        dest.writeIntArray(this.intArrayValue);
        dest.writeString(this.level);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.error);
        dest.writeString(this.mDisplayName);
    }

    /**
     * this() adds nothing beyond the field initialisers. Those create the list and array instances
     * that readTypedList, readStringList and readIntArray fill in place.
     */
    private Field(Parcel in) {
        this();
        this.inputType = InputType.values()[in.readInt()];
        this.name = in.readString();
        this.description = in.readString();
        this.formField = in.readString();
        this.enable = in.readInt() == 1;
        this.min = in.readInt();
        this.max = in.readInt();
        this.step = in.readInt();
        in.readTypedList(this.variants, Variant.CREATOR);
        this.mSelectedCounter = in.readInt();
        this.booleanValue = in.readInt() == 1;
        this.stringValue = in.readString();
        in.readStringList(this.mStringArrayValue);
        this.intValue = in.readInt();
        in.readIntArray(this.intArrayValue);
        this.level = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.error = in.readString();
        this.mDisplayName = in.readString();
    }

    public Field() {
    }

    /**
     * Fields and variants of this model carry no access requirement.
     */
    @Override
    public AccessRequirement getAccessRequirement() {
        return null;
    }
}
