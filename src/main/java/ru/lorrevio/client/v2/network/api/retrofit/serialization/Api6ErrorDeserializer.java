/*
 * Turns an API v6 error body into a RetrofitErrorResponse. A plain Gson pass binds the top-level
 * fields first. The "data" element is then read again and replaced with a payload type chosen by
 * the response's string code. An empty code, a missing or null data element, or a code with no
 * payload type of its own all give an empty BaseErrorData.
 */
package ru.lorrevio.client.v2.network.api.retrofit.serialization;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import ru.lorrevio.client.v2.network.api.error.data.BaseErrorData;
import ru.lorrevio.client.v2.network.api.error.data.SupportFormInvalidData;
import ru.lorrevio.client.v2.network.api.error.data.VipLimitErrorData;
import ru.lorrevio.client.v2.network.api.retrofit.response.RetrofitErrorResponse;

/**
 * Десериализуем данные ошибки Api версии 6
 *
 */
public class Api6ErrorDeserializer implements JsonDeserializer<RetrofitErrorResponse> {

    private static final String JSON_ELEMENT_DATA = "data";

    @Override
    public RetrofitErrorResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A new Gson with no adapters registered is used here, so this deserializer is not applied
        // again to the same element.
        RetrofitErrorResponse errorData = new Gson().fromJson(json, RetrofitErrorResponse.class);
        JsonObject jsonObject = json.getAsJsonObject();

        JsonElement dataObecjt = jsonObject.get(JSON_ELEMENT_DATA);
        errorData.setData(deserializeErrorData(errorData.getStringCode(), dataObecjt));
        return errorData;
    }

    private BaseErrorData deserializeErrorData(String errorCode, JsonElement data) {
        if (TextUtils.isEmpty(errorCode) || data == null || data.isJsonNull()) {
            return new BaseErrorData();
        }

        // A scalar payload, such as a text or a number, is kept in string form whatever the code
        // is.
        if (data.isJsonPrimitive()) {
            BaseErrorData errorData = new BaseErrorData();
            errorData.setData(data.getAsString());
            return errorData;
        }

        // Only object or array payloads reach this switch, and both limit codes share one payload
        // type.
        switch (errorCode) {
            case "limit_exceeded":
            case "vip_limit_exceeded": {
                return new Gson().fromJson(data, VipLimitErrorData.class);
            }
            case "request_invalid": {
                return new Gson().fromJson(data, SupportFormInvalidData.class);
            }
        }

        return new BaseErrorData();
    }
}
