// Stand-in for part of the VK SDK (com.vk:android-sdk-core / android-sdk-api; no registry serves it).
// One VK API method call: its name, parameters and how its answer is parsed.
package com.vk.api.sdk.requests

import org.json.JSONObject

open class VKRequest<T>(val method: String) {
    val params = LinkedHashMap<String, String>()

    fun addParam(name: String, value: String?): VKRequest<T> = apply { if (value != null) params[name] = value }

    fun addParam(name: String, value: Int): VKRequest<T> = apply { params[name] = value.toString() }

    /** Parses the whole answer object ({"response": ...}). */
    open fun parse(responseJson: JSONObject): T =
        throw UnsupportedOperationException("$method: parse is not implemented")
}
