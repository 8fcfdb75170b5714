/*
 * Lazily builds one shared Gson configured for API DTOs, with custom deserializers for two DTO
 * types, a UserId adapter and one boolean adapter. The boolean adapter is registered for both the
 * boxed and the primitive Boolean type, because Gson looks up adapters by exact type and would
 * otherwise use its default handling for primitive fields. The lazy delegate creates the instance
 * once, on first access.
 */
package com.vk.common.api.generated

import com.google.gson.Gson
import com.vk.api.generated.base.dto.BaseLinkProductCategoryDto
import com.vk.api.generated.groups.dto.GroupsGroupDonutDescriptionDto
import com.vk.dto.common.id.UserId
import java.lang.reflect.Type
import unnamed.GsonBuilder
import unnamed.JsonDeserializationContext
import unnamed.JsonDeserializer
import unnamed.JsonElement
import unnamed.JsonPrimitive
import unnamed.JsonSerializationContext
import unnamed.JsonSerializer

object GsonHolder {
    val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(BaseLinkProductCategoryDto::class.java, BaseLinkProductCategoryDto.Deserializer())
            .registerTypeAdapter(GroupsGroupDonutDescriptionDto::class.java, GroupsGroupDonutDescriptionDto.Deserializer())
            .registerTypeAdapter(UserId::class.java, UserId.GsonSerializer(false))
            .registerTypeAdapter(Boolean::class.javaObjectType, BooleanGsonSerializer())
            .registerTypeAdapter(java.lang.Boolean.TYPE, BooleanGsonSerializer())
            .create()
    }

    private val gsonWithUserIds: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(BaseLinkProductCategoryDto::class.java, BaseLinkProductCategoryDto.Deserializer())
            .registerTypeAdapter(GroupsGroupDonutDescriptionDto::class.java, GroupsGroupDonutDescriptionDto.Deserializer())
            .registerTypeAdapter(UserId::class.java, UserId.GsonSerializer(true))
            .registerTypeAdapter(Boolean::class.javaObjectType, BooleanGsonSerializer())
            .registerTypeAdapter(java.lang.Boolean.TYPE, BooleanGsonSerializer())
            .create()
    }

    // Reads booleans sent as "1"/"true" and writes them as 1/0
    class BooleanGsonSerializer : JsonDeserializer<Boolean?>, JsonSerializer<Boolean?> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Boolean? {
            // Arrays and objects give null instead of throwing. Primitives are compared by their
            // string form, so the number 1 and the string "1" give true, while 1.0, 2, "0" and
            // "yes" all give false.
            if (json !is JsonPrimitive) return null
            return when (json.asString) {
                "1", "true" -> true
                else -> false
            }
        }

        override fun serialize(
            src: Boolean?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement = JsonPrimitive(if (src == true) 1 else 0)
    }
}
