package ru.lorrevio.client.api.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.formbuilder.model.InputType;
import ru.lorrevio.client.v2.formbuilder.model.v5.FieldDtoV5;
import ru.lorrevio.client.v2.formbuilder.model.v5.field.FieldValue;
import ru.lorrevio.client.v2.formbuilder.model.v5.field.PhoneInputField;

/**
 * Picks a Gson per field inputType when one is registered, and otherwise parses a generic
 * FieldDtoV5 and rebuilds its value into a typed FieldValue.
 */
public class FieldDeserializer implements JsonDeserializer<FieldDtoV5> {

    private static final String TAG = "FieldDeserializer";

    /**
     * Only PhoneWithPrefix is registered, so every other inputType takes the generic path in
     * deserialize.
     */
    public static Map<InputType, Class<? extends FieldDtoV5>> classByInputType;
    public static Gson defaultGson;
    public static Map<InputType, Gson> gsonByInputType;
    static {
        classByInputType = new HashMap<>();
        classByInputType.put(InputType.PhoneWithPrefix, PhoneInputField.class);

        defaultGson = new GsonBuilder().b();
        gsonByInputType = new HashMap<>();

        GsonBuilder gson;

        gson = new GsonBuilder();
        // The dedicated Gson carries the phone field's own deserializer and not this class, so
        // parsing a PhoneInputField does not re-enter deserialize.
        gson.e(PhoneInputField.class, new PhoneInputField.Deserializer());
        gsonByInputType.put(InputType.PhoneWithPrefix, gson.b());

    }

    public FieldDeserializer() {
    }

    @Override
    public FieldDtoV5 deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        final JsonObject jsonObject = json.g();

        // Checked first so registered types skip the generic value rebuilding below.
        if (hasRegisteredInputType(jsonObject)) {
            return deserializeByInputType(jsonObject);
        }

        // A fresh Gson without this deserializer, so parsing FieldDtoV5 here does not recurse back
        // into deserialize.
        FieldDtoV5 field = new Gson().h(json, FieldDtoV5.class);
        // Whatever Gson put into the string list is dropped; the list is refilled only from the
        // "value" array below.
        field.getStringArrayValue().clear();

        if (jsonObject.z("value")) {
            LogHelper.a(TAG,"JSON Object: " + jsonObject.toString());
            FieldValue fieldValue = new FieldValue.Builder().build();
            if (jsonObject.u("value").l()) {
                // value types: 0 - none, 3 - int array, 5 - string array
                int valueType = 0;
                JsonArray valuesArray = jsonObject.v("value");
                // In a mixed array the last primitive seen sets the type; integers beyond
                // intArrayValue's length are dropped and do not set type 3.
                for (int j = 0; j < valuesArray.size(); j++) {
                    JsonElement valueElement = valuesArray.s(j);
                    // Each element is read as a primitive, so an object or nested array inside
                    // "value" is not handled as a value here.
                    JsonPrimitive valuePrimitive = valueElement.h();
                    if (valuePrimitive.u() && j < field.intArrayValue.length) {
                        field.intArrayValue[j] = valueElement.e();
                        valueType = 3;
                    } else if (valuePrimitive.v()) {
                        field.getStringArrayValue().add(valueElement.k());
                        valueType = 5;
                    }
                }
                Object valueObject = null;
                // With an empty array valueType stays 0 and the value stays null.
                switch (valueType) {
                    case 3:
                        valueObject = field.intArrayValue;
                        break;
                    case 5:
                        valueObject = field.getStringArrayValue();
                        break;
                }

                fieldValue = new FieldValue.Builder()
                        .setType(valueType)
                        .setValue(valueObject)
                        .build();
            } else if (jsonObject.u("value").o()) {
                // value types: 4 - string, 1 - boolean, 2 - int
                if (jsonObject.u("value").h().v()) {
                    fieldValue = new FieldValue.Builder()
                            .setType(4)
                            .setValue(jsonObject.u("value").k())
                            .build();
                } else if (jsonObject.u("value").h().s()) {
                    fieldValue = new FieldValue.Builder()
                            .setType(1)
                            .setValue(jsonObject.u("value").c())
                            .build();
                } else if (jsonObject.u("value").h().u()) {
                    fieldValue = new FieldValue.Builder()
                            .setType(2)
                            .setValue(jsonObject.u("value").e())
                            .build();
                }
            } else {
                LogHelper.j(TAG, "Field value is empty !");
            }
            field.setFieldValue(fieldValue);
        }

        return field;
    }

    public FieldDtoV5 deserializeByInputType(final JsonObject jsonObject) {
        if (!jsonObject.z("inputType")) {
            return null;
        }

        // valueOf throws IllegalArgumentException for a name not in InputType, and that failure
        // reaches the caller.
        final InputType inputType = InputType.valueOf(jsonObject.u("inputType").k());
        if (!classByInputType.containsKey(inputType)) {
            return null;
        }

        final Class clazz = classByInputType.get(inputType);
        Gson gson = gsonByInputType.get(inputType);

        // A registered class without its own Gson falls back to the plain defaultGson.
        if (null == gson) {
            gson = defaultGson;
        }

        final FieldDtoV5 result = (FieldDtoV5) gson.h(jsonObject, clazz);

        return result;
    }

    /**
     * Shares the valueOf call above, so an unknown inputType string throws here before any parsing
     * happens.
     */
    public boolean hasRegisteredInputType(final JsonObject jsonObject) {
        if (!jsonObject.z("inputType")) {
            return false;
        }

        final InputType inputType = InputType.valueOf(jsonObject.u("inputType").k());
        if (classByInputType.containsKey(inputType)) {
            return true;
        }

        return false;
    }

}
