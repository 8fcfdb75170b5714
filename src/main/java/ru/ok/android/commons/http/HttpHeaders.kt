package ru.ok.android.commons.http

/**
 * HTTP headers list.
 */
class HttpHeaders private constructor(private val array: Array<HttpHeader>) : Iterable<HttpHeader> {
    companion object {
        /**
         * Creates instance of HttpHeaders.
         * @param list list of HttpHeader.
         * @return Instance of HttpHeaders containing headers from specified list.
         */
        @JvmStatic
        fun create(list: List<HttpHeader>): HttpHeaders {
            // Copies the list into an array, so later changes to the source list do not affect
            // these headers.
            return HttpHeaders(list.toTypedArray())
        }
    }

    operator fun contains(name: String): Boolean {
        return array.any { header -> header.nameMatches(name) }
    }

    operator fun get(name: String): String? {
        // With duplicate names, only the first matching header's value is returned; null if none
        // match.
        return array.find { header -> header.nameMatches(name) }?.value
    }

    override fun iterator(): Iterator<HttpHeader> {
        return array.iterator()
    }

    override fun toString(): String {
        // Example: two headers print as "[A: 1, B: 2]".
        return array.joinToString(", ", "[", "]")
    }
}
