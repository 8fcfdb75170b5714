/*
 * Serializes a ReachabilityMatrixRequest for Gson as one flat JSON object, merging at the top
 * level the fields of its serialized params and, if options is not JSON null, the fields of its
 * options.
 */
package com.vk.superapp.api.dto.geo.matrix.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import unnamed.ReachabilityMatrixRequest

class ReachabilityMatrixSerializer : JsonSerializer<ReachabilityMatrixRequest> {
    // Flattens the request's params and, when present, its options into one JSON object
    override fun serialize(
        request: ReachabilityMatrixRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val resultObject = JsonObject()
        // Unlike options, params get no JsonNull check, so anything but a JSON object here throws
        // IllegalStateException.
        val paramsObject = context.serialize(request.params()).asJsonObject
        val optionsObject = context.serialize(request.options())
        for (key in paramsObject.keySet()) resultObject.add(key, paramsObject.get(key))
        if (optionsObject.isJsonNull) return resultObject
        val optionsJsonObject = optionsObject.asJsonObject
        // Each add replaces an existing key, so on a clash the options value overwrites the params
        // value.
        for (key in optionsJsonObject.asJsonObject.keySet()) resultObject.add(key, optionsJsonObject.get(key))
        return resultObject
    }
}
