/*
 * Gathers the parameters for one API request as strings in a map and hands them, together with the
 * method name, the parser and a fixed version string, to whatever consumes ApiMethodCall. Each put
 * method checks its value against an inclusive range and throws IllegalArgumentException if the
 * check fails, or skips null input. A put with a name already in the map replaces the old value.
 */
package com.vk.superapp.api.generated

import com.vk.dto.common.id.UserId
import unnamed.ApiMethodCall
import unnamed.ApiResponseParser

class InternalApiMethodCall<T>(
        private val methodName: String,
        private val parser: ApiResponseParser<T>
): ApiMethodCall<T> {

    private val apiVersion = "5.206"

    /**
     * getParams returns this same mutable map, so any put made after the map is handed out still
     * shows up in it.
     */
    private val params = HashMap<String, String>()

    fun putFloat(
                    name: String,
                    value: Float,
                    min: Double = -Double.MAX_VALUE,
                    max: Double = Double.MAX_VALUE
    ) {
        val v = value.toDouble()
        // The range check is inclusive, and NaN fails both comparisons, so NaN always throws.
        // Infinity falls outside ±Double.MAX_VALUE, so it throws even with the default bounds.
        if (v !in min..max) {
            throw IllegalArgumentException("Param $name not in $min..$max")
        }
        params[name] = value.toString()
    }

    fun putInt(
                    name: String,
                    value: Int,
                    min: Int = Int.MIN_VALUE,
                    max: Int = Int.MAX_VALUE
    ) {
        if (value !in min..max) {
            throw IllegalArgumentException("Param $name not in $min..$max")
        }
        params[name] = value.toString()
    }

    fun putUserId(
                    name: String,
                    id: UserId?,
                    min: Long = Long.MIN_VALUE,
                    max: Long = Long.MAX_VALUE
    ) {
        // A null id leaves the map untouched and does not throw.
        id ?: return
        val value = id.value
        if (value !in min..max) {
            throw IllegalArgumentException("Param $name not in $min..$max")
        }
        params[name] = id.value.toString()
    }

    fun putJoined(
                    name: String,
                    values: Iterable<Any?>
    ) {
        // joinToString turns each null into "null", so [1, null, 3] becomes "1,null,3". An empty
        // iterable becomes "", which putString stores because length 0 passes the default range.
        putString(name, values.joinToString(","))
    }

    fun putString(
                    name: String,
                    value: String?,
                    minLength: Int = 0,
                    maxLength: Int = Int.MAX_VALUE
    ) {
        value ?: return
        val length = value.length
        // The length is counted in UTF-16 chars. With minLength 1, an empty string throws here.
        if (length !in minLength..maxLength) {
            throw IllegalArgumentException("Param $name not in $minLength..$maxLength")
        }
        params[name] = value
    }

    fun putUserIdList(
                    name: String,
                    values: List<UserId>,
                    min: Long = Long.MIN_VALUE,
                    max: Long = Long.MAX_VALUE
    ) {
        // Each id is checked before it is joined. The first id out of range throws before
        // putString runs, so nothing is stored under the name.
        putString(name, values.joinToString(",") {
            val value = it.value
            if (value !in min..max) {
                throw IllegalArgumentException("Param $name not in $min..$max")
            }
            it.value.toString()
        })
    }

    fun putBoolean(
                    name: String,
                    value: Boolean
    ) {
        params[name] = if (value) "1" else "0"
    }

    override fun getApiVersion(): String = apiVersion

    override fun getParser(): ApiResponseParser<T> = parser

    override fun getMethodName(): String = methodName

    override fun getParams(): HashMap<String, String> = params
}
