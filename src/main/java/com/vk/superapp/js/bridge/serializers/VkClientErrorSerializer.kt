package com.vk.superapp.js.bridge.serializers

import com.google.gson.Gson
import java.lang.reflect.Type
import unnamed.k36
import unnamed.l36
import unnamed.VkClientError
import unnamed.m26
import unnamed.s26
import unnamed.tz4

object VkClientErrorSerializer : l36<VkClientError> {
    var gson: Gson = tz4().b()

    override fun a(src: VkClientError, typeOfSrc: Type?, context: k36?): m26 {
        val result = s26()
        result.p("error_type", src.errorType)
        result.p("request_id", src.requestId)

        // only the value under the first key of the serialized error data is kept
        val data = gson.D(src.errorData).e()
        // If the serialized error data has no keys, first() throws instead of producing
        // error_data.
        result.m("error_data", data.r(data.w().first()))

        return result
    }
}
