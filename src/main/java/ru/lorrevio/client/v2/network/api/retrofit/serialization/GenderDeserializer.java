/*
 * Maps a JSON gender value to the Gender enum. JSON null becomes UNKNOWN, a string is upper-cased
 * and looked up through Gender.getGender, and any other shape throws JsonParseException.
 */
package ru.lorrevio.client.v2.network.api.retrofit.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import ru.lorrevio.client.model.Gender;

public class GenderDeserializer implements JsonDeserializer<Gender> {

    @Override
    public Gender deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) {
            return Gender.UNKNOWN;
        }

        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("Gender have to be primitive type");
        }

        final JsonPrimitive jsonPrimitive = (JsonPrimitive) json;
        // Numbers and booleans are primitives too, so they are rejected here rather than by the
        // check above.
        if (!jsonPrimitive.isString()) {
            throw new JsonParseException("Gender have to be string type");
        }

        String genderString = jsonPrimitive.getAsString();
        // Case is normalised before lookup, e.g. "female" is looked up as "FEMALE".
        Gender gender = Gender.getGender(genderString.toUpperCase());

        return gender;
    }

}
