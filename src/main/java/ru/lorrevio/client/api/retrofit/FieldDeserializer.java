/*
 * Turns a JSON form field into a FieldDtoV5. When the object's inputType has a subclass registered
 * in classByInputType, parsing goes to that input type's own Gson. Otherwise the field is parsed
 * generically, and its raw "value" is read again into a FieldValue tagged with a numeric type
 * code. The static maps are filled once when the class loads and are shared by every instance.
 */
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

public class FieldDeserializer implements JsonDeserializer<FieldDtoV5> {

    private static final String TAG = "FieldDeserializer";

    /**
     * Registered input types; here only PhoneWithPrefix is added, mapped to PhoneInputField, and
     * hasRegisteredInputType checks membership in this map.
     */
    public static Map<InputType, Class<? extends FieldDtoV5>> classByInputType;
    public static Gson defaultGson;
    /**
     * Per-type Gson instances that carry the custom adapter for that type's class; a registered
     * type with no entry here falls back to defaultGson.
     */
    public static Map<InputType, Gson> gsonByInputType;
    static {
        classByInputType = new HashMap<>();
        classByInputType.put(InputType.PhoneWithPrefix, PhoneInputField.class);

        defaultGson = new GsonBuilder().create();
        gsonByInputType = new HashMap<>();

        GsonBuilder gson;

        gson = new GsonBuilder();
        gson.registerTypeAdapter(PhoneInputField.class, new PhoneInputField.Deserializer());
        gsonByInputType.put(InputType.PhoneWithPrefix, gson.create());

    }

    public FieldDeserializer() {
    }

    @Override
    public FieldDtoV5 deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();

        // Registered types skip the value handling below entirely, so their subclass deserializer
        // owns the value.
        if (hasRegisteredInputType(jsonObject)) {
            return deserializeByInputType(jsonObject);
        }

        FieldDtoV5 field = new Gson().fromJson(json, FieldDtoV5.class);
        // The list is emptied because the strings are added again from the raw "value" element
        // below, so it keeps only what that element holds.
        field.getStringArrayValue().clear();

        if (jsonObject.has("value")) {
            LogHelper.logDebug(TAG,"JSON Object: " + jsonObject.toString());
            FieldValue fieldValue = new FieldValue.Builder().build();
            if (jsonObject.get("value").isJsonArray()) {
                // value types: 0 - none, 3 - int array, 5 - string array
                int valueType = 0;
                JsonArray valuesArray = jsonObject.getAsJsonArray("value");
                for (int j = 0; j < valuesArray.size(); j++) {
                    JsonElement valueElement = valuesArray.get(j);
                    JsonPrimitive valuePrimitive = valueElement.getAsJsonPrimitive();
                    // Numbers past the length of intArrayValue are dropped rather than growing the
                    // array; since they are not strings either, the else branch skips them too.
                    if (valuePrimitive.isNumber() && j < field.intArrayValue.length) {
                        field.intArrayValue[j] = valueElement.getAsInt();
                        valueType = 3;
                    } else if (valuePrimitive.isString()) {
                        field.getStringArrayValue().add(valueElement.getAsString());
                        valueType = 5;
                    }
                }
                Object valueObject = null;
                // The type follows the last element handled, so [1, "a"] ends as 5 with the string
                // list as value, while the 1 still sits in intArrayValue; an empty array keeps 0
                // and a null value.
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
            } else if (jsonObject.get("value").isJsonPrimitive()) {
                // value types: 4 - string, 1 - boolean, 2 - int
                if (jsonObject.get("value").getAsJsonPrimitive().isString()) {
                    fieldValue = new FieldValue.Builder()
                            .setType(4)
                            .setValue(jsonObject.get("value").getAsString())
                            .build();
                } else if (jsonObject.get("value").getAsJsonPrimitive().isBoolean()) {
                    fieldValue = new FieldValue.Builder()
                            .setType(1)
                            .setValue(jsonObject.get("value").getAsBoolean())
                            .build();
                } else if (jsonObject.get("value").getAsJsonPrimitive().isNumber()) {
                    // A numeric value is read with getAsInt, so "value": 7 yields type 2 holding
                    // 7, just as "value": true yields type 1.
                    fieldValue = new FieldValue.Builder()
                            .setType(2)
                            .setValue(jsonObject.get("value").getAsInt())
                            .build();
                }
            } else {
                // Reached for a JSON null or an object; the field then gets the FieldValue from
                // the empty builder created above.
                LogHelper.logWarning(TAG, "Field value is empty !");
            }
            field.setFieldValue(fieldValue);
        }

        return field;
    }

    /**
     * Returns null when inputType is absent or not registered; deserialize calls it only after
     * hasRegisteredInputType succeeds, so those null paths are not reached from there.
     */
    public FieldDtoV5 deserializeByInputType(final JsonObject jsonObject) {
        if (!jsonObject.has("inputType")) {
            return null;
        }

        final InputType inputType = InputType.valueOf(jsonObject.get("inputType").getAsString());
        if (!classByInputType.containsKey(inputType)) {
            return null;
        }

        final Class clazz = classByInputType.get(inputType);
        Gson gson = gsonByInputType.get(inputType);

        // A registered type without its own Gson is parsed with defaultGson into the registered
        // class, without any custom adapter.
        if (null == gson) {
            gson = defaultGson;
        }

        final FieldDtoV5 result = (FieldDtoV5) gson.fromJson(jsonObject, clazz);

        return result;
    }

    /**
     * Shares the valueOf call above; an unknown inputType string is treated as unregistered so the
     * generic path handles it.
     */
    public boolean hasRegisteredInputType(final JsonObject jsonObject) {
        if (!jsonObject.has("inputType")) {
            return false;
        }

        final InputType inputType;
        try {
            inputType = InputType.valueOf(jsonObject.get("inputType").getAsString());
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (classByInputType.containsKey(inputType)) {
            return true;
        }

        return false;
    }

}
