/*
 * Models an outcome as either Success with optional data or Failure with an optional cause and
 * message, both compared by value. The extension functions read data out, treat a null-carrying
 * success as a failure, and merge two data-less outcomes into one.
 */
package ru.lorrevio.client.v3.domain.utils

sealed class Result<out Data> {

    class Success<out Data>(
        val data: Data? = null,
    ) : Result<Data>() {
        /**
         * Equality rests on data alone, so Success() and Success(null) are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false
            return data == other.data
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Result.Success { data = $data }"
        }
    }

    class Failure(
        val error: Throwable? = null,
        val message: String? = null,
    ) : Result<Nothing>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false
            // Throwable keeps identity equality, so two distinct exceptions with the same text
            // make the failures unequal.
            if (error != other.error) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            // The 31-multiplier combination matches the fields equals compares, keeping equal
            // failures on equal hashes.
            var result = error?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Only the error's message is printed, not its type or stack trace.
            return "Result.Failure { error = ${error?.message}, message = $message }"
        }
    }
}

fun <Data> Result<Data>.getDataOrNull(): Data? =
    when (this) {
        is Result.Success -> data
        is Result.Failure -> null
    }

/**
 * A Success holding null counts as failure here, e.g. Success(null) gives true while Success(5)
 * gives false.
 */
fun <Data> Result<Data?>.isFailureOrNull(): Boolean =
    when (this) {
        is Result.Success -> data == null
        is Result.Failure -> true
    }

/**
 * Combine two [EmptyData] result in a single result. It succeeds if both
 * resources are [Result.Success].
 */
fun Result<EmptyData>.combine(other: Result<EmptyData>): Result<EmptyData> =
    if (this is Result.Success && other is Result.Success) {
        // The merged result carries no data, and on failure no error or message, so the cause from
        // either side is not kept.
        Result.Success()
    } else {
        Result.Failure()
    }
