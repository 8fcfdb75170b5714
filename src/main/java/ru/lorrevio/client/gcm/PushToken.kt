/*
 * Holds a push token with its type and gives it value semantics, so two instances are equal, and
 * hash alike, only when both token and type match.
 */
package ru.lorrevio.client.gcm

class PushToken(val token: String, val tokenType: PushTokenType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushToken) return false

        if (token != other.token) return false
        if (tokenType != other.tokenType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        // Combines both fields with the usual multiplier of 31, consistent with equals.
        result = 31 * result + tokenType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PushToken(token=$token, tokenType=$tokenType)"
    }
}
