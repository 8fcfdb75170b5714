/*
 * Turns a VkClientError into a JSON object with error_type, request_id and error_data, where
 * error_data is cut out of errorData as serialized by the replaceable gson instance.
 */
package com.vk.superapp.js.bridge.serializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import unnamed.VkClientError

object VkClientErrorSerializer : JsonSerializer<VkClientError> {
    var gson: Gson = GsonBuilder().create()

    override fun serialize(src: VkClientError, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val result = JsonObject()
        result.addProperty("error_type", src.errorType)
        result.addProperty("request_id", src.requestId)

        // only the value under the first key of the serialized error data is kept
        val data = gson.toJsonTree(src.errorData).asJsonObject
        result.add("error_data", data.get(data.keySet().first()))

        return result
    }
}
