/*
 * Immutable pair of an error type and whether it was resolved, published by ApiErrorLocker.
 * Equality and hashing cover both fields, so (5, true) and (5, false) differ.
 */
package ru.lorrevio.client.v3.domain.network

class ErrorResolveInfo(val errorType: Int, val isResolved: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResolveInfo) return false

        if (errorType != other.errorType) return false
        if (isResolved != other.isResolved) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * errorType.hashCode() + isResolved.hashCode()
    }

    override fun toString(): String {
        return "ErrorResolveInfo(errorType=$errorType, isResolved=$isResolved)"
    }
}
