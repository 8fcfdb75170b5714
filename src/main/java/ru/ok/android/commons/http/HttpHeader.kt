package ru.ok.android.commons.http

/**
 * HTTP header consisting of name and value.
 */
class HttpHeader(val name: String, val value: String) {
    /**
     * Header names are compared case-insensitively, as HTTP requires.
     */
    fun nameMatches(name: String): Boolean = this.name.equals(name, ignoreCase = true)
    override fun toString(): String = "$name: $value"
}
