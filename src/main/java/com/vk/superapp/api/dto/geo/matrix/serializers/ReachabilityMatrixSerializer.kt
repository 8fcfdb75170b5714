package com.vk.superapp.api.dto.geo.matrix.serializers

import java.lang.reflect.Type
import unnamed.ReachabilityMatrixRequest
import unnamed.k36
import unnamed.l36
import unnamed.m26
import unnamed.s26

/**
 * Serializes a matrix request by merging its params and options into a single object rather than
 * nesting them.
 */
class ReachabilityMatrixSerializer : l36<ReachabilityMatrixRequest> {
    // Flattens the request's params and, when present, its options into one JSON object
    override fun a(
        request: ReachabilityMatrixRequest,
        typeOfSrc: Type,
        context: k36
    ): m26 {
        val resultObject = s26()
        val paramsObject = context.b(request.params()).e()
        val optionsObject = context.b(request.options())
        for (key in paramsObject.w()) resultObject.m(key, paramsObject.r(key))
        // When the serialized options test true here, the result holds the params alone.
        if (optionsObject.j()) return resultObject
        val optionsJsonObject = optionsObject.e()
        // Options keys are written after every params key, so any key present in both is set last
        // from the options.
        for (key in optionsJsonObject.e().w()) resultObject.m(key, optionsJsonObject.r(key))
        return resultObject
    }
}
