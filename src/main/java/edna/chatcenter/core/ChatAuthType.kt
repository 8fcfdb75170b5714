/*
 * Lists the two auth modes; the text form is the lowercase name, and parsing ignores case and
 * defaults to HEADERS.
 */
package edna.chatcenter.core

enum class ChatAuthType {
    HEADERS,
    COOKIES;

    override fun toString(): String = name.lowercase()

    companion object {

        fun fromString(stringValue: String?): ChatAuthType {
            return values().firstOrNull {
                it.name.equals(stringValue, ignoreCase = true)
            } ?: HEADERS
        }
    }
}
