/*
 * Collects the parameters for one API method call as strings, checking each value against
 * inclusive bounds before storing it, and exposes them together with the method name, parser and a
 * fixed API version. Values go into one HashMap, so adding the same name twice keeps the later
 * value, and getParams returns that live map.
 */
package com.vk.common.api.generated

import com.vk.dto.common.id.UserId
import unnamed.ApiMethodCall
import unnamed.ApiResponseParser

class InternalApiMethodCall<T : Any> (
    private val methodName: String,
    private val parser: ApiResponseParser<T>
) : ApiMethodCall<T> {
    private val version = "5.206"
    private val params = HashMap<String, String>()

    fun addUserIdParam(name: String, value: UserId?, min: Long = Long.MIN_VALUE, max: Long = Long.MAX_VALUE) {
        if (value != null) {
            // Null values are skipped without error, while an out-of-range id throws
            // IllegalArgumentException and leaves the map unchanged.
            require(value.value in min..max) { "Param $name not in $min..$max" }
            params[name] = value.value.toString()
        }
    }

    fun addStringParam(name: String, value: String?, min: Int = 0, max: Int = Int.MAX_VALUE) {
        if (value != null) {
            // The bounds apply to the character count: with max 5, "abcdef" (length 6) throws.
            require(value.length in min..max) { "Param $name not in $min..$max" }
            params[name] = value
        }
    }

    fun addIterableParam(name: String, value: Iterable<*>) {
        // Elements are joined by their toString; an empty iterable stores "", which passes the
        // default minimum of 0.
        addStringParam(name, value.joinToString(","))
    }

    fun addUserIdListParam(name: String, value: List<UserId>, min: Long = Long.MIN_VALUE, max: Long = Long.MAX_VALUE) {
        addStringParam(name, value.joinToString(",") {
            // Each id is checked while the string is joined, so the first out-of-range id throws
            // before anything is stored.
            require(it.value in min..max) { "Param $name not in $min..$max" }
            it.value.toString()
        })
    }
    override fun getApiVersion() = version
    override fun getParser() = parser
    override fun getMethodName() = methodName
    override fun getParams() = params
}
