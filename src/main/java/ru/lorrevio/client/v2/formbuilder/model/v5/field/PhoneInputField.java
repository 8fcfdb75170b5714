/*
 * Phone-number form field that splits a number into a country code chosen from a dictionary and
 * the digits without that code. It also keeps the inherited stringValue equal to the selected
 * prefix followed by the digits. Deserializer builds the field with Gson, then reads the nested
 * "value" object to restore the digits and to pick the matching dictionary code. getValue writes
 * the same two keys back out, so a parsed value can be sent again in the same form. Only select
 * and setCodelessNumberValue refresh stringValue, while setSelectedCode changes the code without
 * doing so.
 */
package ru.lorrevio.client.v2.formbuilder.model.v5.field;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.lorrevio.client.v2.formbuilder.model.v5.FieldDtoV5;

public class PhoneInputField extends FieldDtoV5 {

    @SerializedName("countryPrefixDictionary")
    private CodesDictionary mPrefixDict;
    private CodesDictionary.Code mSelectedCode;
    private String mCodelessValue;


    public static class Deserializer implements JsonDeserializer<PhoneInputField> {

        private static final String KEY_VALUE_MODEL = "value";
        private static final String KEY_CODE_VALUE = "country";
        private static final String KEY_PHONE_VALUE = "phone";

        @Override
        public PhoneInputField deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

            JsonObject jsonData = jsonElement.getAsJsonObject();

            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(CodesDictionary.class, new CodesDictionary.Deserializer());
            // The new Gson only knows the CodesDictionary adapter, so PhoneInputField is mapped
            // reflectively here and this deserializer is not entered again.
            PhoneInputField field = builder.create().fromJson(jsonElement, PhoneInputField.class);

            // Without a "value" object, the digits and code stay as Gson left them and stringValue
            // is not rebuilt.
            if (jsonData.has(KEY_VALUE_MODEL)) {

                JsonObject valueJson = jsonData.getAsJsonObject(KEY_VALUE_MODEL);

                if (valueJson.has(KEY_PHONE_VALUE)) {
                    field.mCodelessValue = valueJson.get(KEY_PHONE_VALUE).getAsString();
                }

                String countryCode = null;
                if (valueJson.has(KEY_CODE_VALUE)) {
                    countryCode = valueJson.get(KEY_CODE_VALUE).getAsString();
                }

                // If no code matches the country, nothing is selected, and stringValue keeps
                // whatever Gson set even when "phone" was read.
                if (null != countryCode && null != field.mPrefixDict) {
                    for (CodesDictionary.Code code : field.mPrefixDict.getCodes()) {
                        // Codes match without regard to case, so "xx" selects a code whose value
                        // is "XX".
                        if (code.value.equalsIgnoreCase(countryCode)) {
                            // This calls the field's select, which sets mSelectedCode and rebuilds
                            // stringValue. The dictionary's own selection index is not changed.
                            field.select(code);
                            break;
                        }
                    }
                }
            }

            return field;
        }
    }


    public static class CodesDictionary {

        private LinkedList<Code> mCodes;
        /**
         * An index into mCodes that starts at 0, so getSelected returns the first code until
         * something else is selected.
         */
        private int mSelected = 0;

        public static class Code {
            public String value;
            public String prefix;
            public String name;

            @Override
            public String toString() {
                // For example, prefix 7, value XX and name N print as "+7: XX, 'N'".
                return "+" + prefix + ": " + value + ", '" + name + "'";
            }
        }

        public static class Deserializer implements JsonDeserializer<CodesDictionary> {

            @Override
            public CodesDictionary deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

                CodesDictionary dict = new CodesDictionary();
                // Codes keep the order in which the JSON object's entries are returned. For
                // example, "XX": ["7", "N"] yields value XX, prefix 7 and name N.
                dict.mCodes = new LinkedList<Code>();
                // Each entry maps a country value to [prefix, name]
                Set<Map.Entry<String, JsonElement>> entries = jsonElement.getAsJsonObject().entrySet();
                for (Map.Entry<String, JsonElement> entry : entries) {

                    JsonArray codeArray = entry.getValue().getAsJsonArray();

                    Code code = new Code();
                    code.value = entry.getKey();
                    // An entry whose array has fewer than two elements makes these lookups throw.
                    code.prefix = codeArray.get(0).getAsString();
                    code.name = codeArray.get(1).getAsString();

                    dict.mCodes.add(code);
                }

                return dict;
            }
        }

        public CodesDictionary() {

        }

        public CodesDictionary(LinkedList<Code> codes) {

            mCodes = codes;
        }

        public List<Code> getCodes() {

            return mCodes;
        }

        public Code getSelected() {

            // This throws when the list is empty or when the index is out of range.
            return mCodes.get(mSelected);
        }

        public void select(int index) {

            mSelected = index;
        }

        public void select(Code code) {

            // Code does not override equals, so indexOf matches only the same instance, and a code
            // not in the list sets the index to -1.
            mSelected = mCodes.indexOf(code);
        }
    }



    @Override
    public boolean getIsInErrorState() {

        // The field is in error when the inherited error text is non-empty.
        return !TextUtils.isEmpty(error);
    }

    public void select(CodesDictionary.Code code) {

        mSelectedCode = code;

        // The displayed string is rebuilt at once from the new code and the current digits.
        updateStringValue();
    }

    public boolean isSelected(CodesDictionary.Code code) {

        if (null == mSelectedCode) {
            return false;
        }

        // A null selection counts as unselected, and otherwise codes are compared by value without
        // regard to case, not by identity.
        return mSelectedCode.value.equalsIgnoreCase(code.value);
    }

    public CodesDictionary.Code getSelectedCode() {

        return mSelectedCode;
    }

    public void setSelectedCode(CodesDictionary.Code code) {

        // Unlike select, this leaves stringValue unchanged, so getPhoneValue can show the previous
        // prefix.
        mSelectedCode = code;
    }

    public void setCodelessNumberValue(String value) {

        mCodelessValue = value;

        updateStringValue();
    }

    public String getCodelessNumberValue() {

        return mCodelessValue;
    }

    public String getPhoneValue() {

        // The result joins prefix and digits without a "+", for example "7" and "9001234567" give
        // "79001234567".
        return stringValue;
    }

    public void setDictionary(CodesDictionary dictionary) {

        // The selected code is not reset, so it can refer to a code from the previous dictionary.
        mPrefixDict = dictionary;
    }

    public CodesDictionary getDictionary() {

        return mPrefixDict;
    }

    public JSONObject getValue() {

        JSONObject json = new JSONObject();
        try {
            if (null != mSelectedCode) {
                // "country" is written only when a code is selected, using the same key names the
                // Deserializer reads.
                json.put(PhoneInputField.Deserializer.KEY_CODE_VALUE, mSelectedCode.value);
            }
            // With org.json, putting a null value removes the key, so a null number leaves "phone"
            // out.
            json.put(PhoneInputField.Deserializer.KEY_PHONE_VALUE, mCodelessValue);
        } catch (JSONException e) {
            // A failed put is only printed, and the object built so far is still returned.
            e.printStackTrace();
        }
        return json;
    }

    private void updateStringValue() {

        // With no code selected the prefix is dropped; a null number is treated as empty, e.g.
        // prefix 7 and null gives "7".
        stringValue = (null == mSelectedCode ? "" : mSelectedCode.prefix)
                + (null == mCodelessValue ? "" : mCodelessValue);
    }
}
