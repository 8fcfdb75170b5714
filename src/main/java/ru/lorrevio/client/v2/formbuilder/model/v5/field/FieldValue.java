/*
 * Stores a form value together with an int type tag and writes it into an org.json object under a
 * caller-given key. Instances are made through Builder, which starts at TYPE_NONE with a null
 * value, and they are immutable once built. attachToJSON picks the cast from the tag, so the
 * value's runtime class must match the tag.
 */
package ru.lorrevio.client.v2.formbuilder.model.v5.field;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.util.LogHelper;

public class FieldValue {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int TYPE_NONE = 0;
    public static final int TYPE_BOOLEAN = 1;
    public static final int TYPE_INT = 2;
    public static final int TYPE_INT_ARRAY = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_STRING_ARRAY = 5;

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    private final int mType;
    private final Object mValue;

    public static class Builder {

        private int mType = TYPE_NONE;
        private Object mValue;

        public FieldValue build() {

            return new FieldValue(this);
        }

        public Builder setType(@Type int type) {

            mType = type;
            return this;
        }

        public Builder setValue(Object value) {

            mValue = value;
            return this;
        }
    }

    public FieldValue(FieldValue.Builder builder) {

        mType = builder.mType;
        mValue = builder.mValue;
    }

    public int getType() {

        return mType;
    }

    @Nullable
    public Object getValue() {

        return mValue;
    }

    public boolean attachToJSON(final String key, JSONObject json) throws JSONException {

        // A null value is logged and skipped for every type, so nothing is written and the caller
        // gets false.
        if (null == mValue) {
            LogHelper.logWtf(TAG, "Field value is null !");
            return false;
        }

        // If the tag does not match the value, the cast throws ClassCastException. For example,
        // TYPE_INT with a String value fails here instead of returning false.
        switch (mType) {

            case TYPE_STRING:

                String stringValue = (String) mValue;
                json.put(key, stringValue);
                break;

            case TYPE_STRING_ARRAY:

                // Expects a List of Strings, copied in list order into a new JSONArray.
                List<String> stringList = (List<String>) mValue;

                JSONArray jsonStringArray = new JSONArray();
                for (int i = 0; i < stringList.size(); i++) {
                    jsonStringArray.put(stringList.get(i));
                }
                json.put(key, jsonStringArray);
                break;

            case TYPE_INT_ARRAY:

                // For example, the array {3, 5} under key "k" becomes "k":[3,5].
                int[] intArray = (int[]) mValue;

                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < intArray.length; i++) {
                    jsonArray.put(intArray[i]);
                }
                json.put(key, jsonArray);
                break;

            case TYPE_INT:

                // The value must be an Integer, which is unboxed here, so a null cannot reach this
                // line because of the check above.
                int intValue = (Integer) mValue;
                json.put(key, intValue);
                break;

            case TYPE_BOOLEAN:

                boolean boolVal = (Boolean) mValue;
                json.put(key, boolVal);
                break;

            // TYPE_NONE, the Builder default, and any unknown tag end up here and leave json
            // unchanged.
            default:

                return false;
        }

        return true;
    }
}
