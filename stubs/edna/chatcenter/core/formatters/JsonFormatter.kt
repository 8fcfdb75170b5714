// Stand-in for the missing part of the edna chat center SDK: JSON for the chat socket and REST.
package edna.chatcenter.core.formatters

import com.google.gson.Gson
import com.google.gson.JsonObject

class JsonFormatter {
    private val gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)

    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)

    fun parse(json: String): JsonObject = gson.fromJson(json, JsonObject::class.java)
}
