/*
 * Models one form field: its input type, labels, enable flag, min/max/step bounds, selectable
 * variants and its current value. extract fills it from server JSON and puts the "value" entry
 * into one of several typed slots chosen by its JSON type: boolean, string, int, a two-int range
 * or a list of variant ids. setFieldValue overwrites the matching slot from a FieldValue and keeps
 * that FieldValue for FormBuilder to serialize. The Parcel constructor and writeToParcel move
 * every slot except the FieldValue, and the error string drives the error queries used by Block
 * and FormBuilder.
 */
package ru.lorrevio.client.v2.formbuilder.model.v5;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.model.MambaModel;
import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.formbuilder.model.IField;
import ru.lorrevio.client.v2.formbuilder.model.IVariant;
import ru.lorrevio.client.v2.formbuilder.model.InputType;
import ru.lorrevio.client.v2.formbuilder.model.v5.field.FieldValue;
import ru.lorrevio.client.v2.formbuilder.model.v6.AccessRequirement;

public class FieldDtoV5 implements MambaModel, IField {

    /**
     * Instance field holding the runtime class's simple name; it is used as the log tag in
     * setFieldValue.
     */
    private final String TAG = getClass().getSimpleName();

    private static final String VALUE_KEY = "value";
    private static final String ACCESS_REQUIREMENT_KEY = "required";

    /**
     * Shared instance used only to decode the access requirement object.
     */
    private static final Gson GSON = new Gson();

    public static final Creator<FieldDtoV5> CREATOR = new Creator<FieldDtoV5>() {
        @Override
        public FieldDtoV5 createFromParcel(Parcel in) {
            return new FieldDtoV5(in);
        }

        @Override
        public FieldDtoV5[] newArray(int size) {
            return new FieldDtoV5[size];
        }
    };

    public InputType inputType;
    public String name;

    @SerializedName("desc")
    public String description;

    @SerializedName("field")
    public String formField;

    @SerializedName(ACCESS_REQUIREMENT_KEY)
    @Nullable
    public AccessRequirement mAccessRequirement;

    public boolean enable;
    public int min;
    public int max;
    public int step;
    public List<VariantDtoV5> variants = new ArrayList<>();


    public boolean booleanValue;
    public String stringValue;
    /**
     * Holds the string entries of a JSON "value" array (variant ids); setFieldValue with type 5
     * replaces this list with the caller's list.
     */
    private List<String> mStringArrayValue = new ArrayList<>();
    public int intValue;
    /**
     * Two slots: index 0 is the range start and index 1 the range end, read and written by the
     * range getters and setters.
     */
    public int[] intArrayValue = new int[2];


    public String startDate;
    public String endDate;

    // filled from error messages
    public String error;


    /**
     * Starts as a FieldValue built with the builder's defaults; extract never changes it, only
     * setFieldValue does.
     */
    private FieldValue mFieldValue = new FieldValue.Builder().build();

    public FieldDtoV5() {

    }

    /**
     * Calling this() first makes sure the variants list, the string list and the two-element int
     * array exist, because the typed-list, string-list and int-array reads fill those objects in
     * place; readIntArray also needs the written array to have the same length. mFieldValue is not
     * in the parcel, so a restored field keeps its initial value.
     */
    private FieldDtoV5(Parcel in) {
        this();

        // The enum is restored from its ordinal, so the order of InputType constants must be the
        // same when reading and writing.
        this.inputType = InputType.values()[in.readInt()];
        this.name = in.readString();
        this.description = in.readString();
        this.formField = in.readString();
        this.mAccessRequirement = in.readParcelable(AccessRequirement.class.getClassLoader());
        this.enable = in.readInt() == 1;
        this.min = in.readInt();
        this.max = in.readInt();
        this.step = in.readInt();
        in.readTypedList(this.variants, VariantDtoV5.CREATOR);
        this.booleanValue = in.readInt() == 1;
        this.stringValue = in.readString();
        in.readStringList(this.mStringArrayValue);
        this.intValue = in.readInt();
        in.readIntArray(this.intArrayValue);
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.error = in.readString();
    }

    /**
     * @param jsonObject The same JSONObject as passed to extract method.
     * @return The not <code>null</code> AccessRequirement value if
     * {@link #ACCESS_REQUIREMENT_KEY} exists. Otherwise <code>null</code> is returned.
     */
    @Nullable
    private AccessRequirement extractAccessRequirement(JSONObject jsonObject) {
        // optJSONObject yields null both when the key is missing and when it holds something other
        // than an object; otherwise the object is turned back into text and decoded by Gson.
        JSONObject accessRequirementJSON = jsonObject.optJSONObject(ACCESS_REQUIREMENT_KEY);
        if (accessRequirementJSON != null) {
            return GSON.fromJson(accessRequirementJSON.toString(), AccessRequirement.class);
        }
        return null;
    }

    private void extractValueField(JSONObject jsonObject) throws JSONException {

        // Without a "value" key every typed slot keeps its previous content.
        if (!jsonObject.has(VALUE_KEY)) {
            return;
        }


        // The first type that matches picks the slot. Any value that is not a Boolean, String,
        // Integer or JSONArray (for example a Long, a Double or JSONObject.NULL) is ignored by the
        // final instanceof check.
        if (jsonObject.get(VALUE_KEY) instanceof Boolean) {
            booleanValue = jsonObject.optBoolean(VALUE_KEY);
            return;
        }

        if (jsonObject.get(VALUE_KEY) instanceof String) {
            stringValue = jsonObject.optString(VALUE_KEY);
            return;
        }

        if (jsonObject.get(VALUE_KEY) instanceof Integer) {
            intValue = jsonObject.optInt(VALUE_KEY);
            return;
        }

        if (!(jsonObject.get(VALUE_KEY) instanceof JSONArray)) {
            return;
        }

        JSONArray jsonArray = jsonObject.getJSONArray(VALUE_KEY);
        final int arraySize = jsonArray.length();

        //reset it since extract may be called more than once
        mStringArrayValue.clear();

        // Integer entries go into intArrayValue at their own index, and only indexes 0 and 1 are
        // kept; string entries are appended to the list. For example [18, 35] gives the range {18,
        // 35}, ["a", "b"] gives the list [a, b], ["x", 5] sets intArrayValue[1] = 5 and the list
        // to [x], and an Integer at index 2 is dropped.
        for (int i = 0; i < arraySize; i++) {
            Object o = jsonArray.get(i);

            if (i < intArrayValue.length && o instanceof Integer) {
                // intArrayValue contains only two values - from and to (scope data)
                intArrayValue[i] = jsonArray.optInt(i);
            } else if (o instanceof String) {
                // stringArrayValue contains variants ids
                mStringArrayValue.add(jsonArray.optString(i));
            }

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void extract(JSONObject jsonObject) throws JSONException {
        // A missing or unknown inputType makes valueOf throw IllegalArgumentException, which
        // aborts extract before any other property is set.
        this.inputType = InputType.valueOf(jsonObject.optString("inputType"));
        this.name = jsonObject.optString("name");
        this.description = jsonObject.optString("desc");
        this.formField = jsonObject.optString("field");
        mAccessRequirement = extractAccessRequirement(jsonObject);
        this.enable = jsonObject.optBoolean("enable");
        this.min = jsonObject.optInt("min");
        this.max = jsonObject.optInt("max");
        this.step = jsonObject.optInt("step");

        // An explicit JSON null for variants is skipped; any other non-array value makes
        // getJSONArray throw JSONException.
        if (jsonObject.has("variants") && jsonObject.get("variants") != JSONObject.NULL) {
            JSONArray arr = jsonObject.getJSONArray("variants");
            for (int i = 0, size = arr.length(); i < size; i++) {
                VariantDtoV5 variantDto = new VariantDtoV5();
                variantDto.extract(arr.getJSONObject(i));

                // Variants whose key is "other" in any letter case are dropped, except for
                // GeoSelect fields, which keep them.
                if (!variantDto.key.equalsIgnoreCase("other") || this.inputType == InputType.GeoSelect) {
                    this.variants.add(variantDto);
                }
            }

        }

        // The value is read after inputType and variants have been set, and it fills only the slot
        // that matches its JSON type.
        extractValueField(jsonObject);

        this.startDate = jsonObject.optString("startDate");
        this.endDate = jsonObject.optString("endDate");
        this.error = jsonObject.optString("error");
    }

    @Nullable
    @Override
    public AccessRequirement getAccessRequirement() {
        return mAccessRequirement;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public String getError() {
        return error;
    }

    @Nullable
    public FieldValue getFieldValue() {
        return mFieldValue;
    }

    @Override
    public String getFormName() {
        return formField;
    }

    @Override
    public InputType getInputType() {
        return inputType;
    }

    @Override
    public int getIntValue() {
        return intValue;
    }

    public boolean getIsInErrorState() {
        return !TextUtils.isEmpty(error);
    }

    @Override
    public String getName() {
        return name;
    }


    @Override
    public int getRangeFromValue() {
        return intArrayValue[0];
    }

    @Override
    public int getRangeToValue() {
        return intArrayValue[1];
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public List<String> getStringArrayValue() {
        // Returns the live list, so changes made by the caller change this field's value.
        return mStringArrayValue;
    }

    @Override
    public String getStringValue() {
        return stringValue;
    }

    @Override
    public List<IVariant> getVariants() {
        // Returns a fresh copy each call, so callers cannot add to or remove from variants through
        // it.
        return new ArrayList<>(variants);
    }

    @Override
    public boolean hasError() {
        return !TextUtils.isEmpty(error);
    }

    @Override
    public boolean isEnabled() {
        return enable;
    }

    @Override
    public void resetError() {
        error = null;
    }

    @Override
    public void setFieldValue(@Nullable FieldValue fieldValue) {
        this.mFieldValue = fieldValue;
        // mFieldValue is assigned before this check, so even a null or valueless FieldValue
        // replaces the stored one, while the typed slots stay unchanged.
        if (fieldValue == null || mFieldValue.getValue() == null) {
            LogHelper.logWtf(TAG, "Null value assigned to field !");
            return;
        }

        final Object value = mFieldValue.getValue();
        // value types: 1 boolean, 2 integer, 3 int array, 4 string, 5 string list
        switch (fieldValue.getType()) {
            case 4:
                this.stringValue = (String) value;
                break;
            case 2:
                this.intValue = (int)value;
                break;
            case 1:
                this.booleanValue =(boolean)value;
                break;
            case 3:
                this.intArrayValue = (int[])value;
                break;
            case 5:
                this.mStringArrayValue = (List<String>)value;
                break;
        }
    }

    @Override
    public void setIntValue(Integer intValue) {
        // Auto-unboxing means a null argument throws NullPointerException.
        this.intValue = intValue;
    }

    @Override
    public void setRangeFromValue(int value) {
        intArrayValue[0] = value;
    }

    @Override
    public void setRangeToValue(int value) {
        intArrayValue[1] = value;
    }

    @Override
    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public String toString() {
        // hashCode is included so that separate instances with equal contents can be told apart in
        // logs.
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
                ", booleanValue=" + booleanValue +
                ", stringValue='" + stringValue + '\'' +
                ", stringArrayValue='" + mStringArrayValue + '\'' +
                ", intValue=" + intValue +
                ", intArrayValue=" + Arrays.toString(intArrayValue) +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", error='" + error + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor's order exactly; inputType is written as its ordinal,
        // so it must be non-null here.
        dest.writeInt(this.inputType.ordinal());
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.formField);
        dest.writeParcelable(this.mAccessRequirement, flags);
        dest.writeInt(this.enable ? 1 : 0);
        dest.writeInt(this.min);
        dest.writeInt(this.max);
        dest.writeInt(this.step);
        dest.writeTypedList(this.variants);
        dest.writeInt(this.booleanValue ? 1 : 0);
        dest.writeString(this.stringValue);
        dest.writeStringList(this.mStringArrayValue);
        dest.writeInt(this.intValue);
        dest.writeIntArray(this.intArrayValue);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.error);
    }
}
