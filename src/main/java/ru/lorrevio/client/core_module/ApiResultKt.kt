/*
 * Converts ApiResult into the domain Result or into Status. Every converter turns Error into a
 * failure; for Success, nullIsError decides whether null data becomes a failure or is passed on.
 * The ApiError is dropped, and only the caller-supplied exception reaches Result.Failure.
 */
package ru.lorrevio.client.core_module

import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

inline fun <In, Out> ApiResult<In>.toResultMapped(
    nullIsError: Boolean = true,
    exception: Exception? = null,
    transform: (In) -> Out
): Result<Out> =
    when (this) {
        is ApiResult.Error -> Result.Failure(error = exception)
        is ApiResult.Success -> if (nullIsError) {
            if (data == null) {
                Result.Failure(message = "Empty data")
            } else {
                // Transform runs only after the null check here; with nullIsError false it can
                // receive null.
                Result.Success(transform(data))
            }
        } else {
            // null data is passed on unchecked when nullIsError is false
            @Suppress("UNCHECKED_CAST")
            Result.Success(transform(data as In))
        }
    }

inline fun <R> ApiResult<R>.toResult(
    nullIsError: Boolean = true,
    exception: Exception? = null
): Result<R> =
    when (this) {
        is ApiResult.Error -> Result.Failure(error = exception)
        is ApiResult.Success -> if (nullIsError) {
            if (data == null) {
                Result.Failure(message = "Empty data")
            } else {
                Result.Success(data)
            }
        } else {
            // null data is passed on unchecked when nullIsError is false
            @Suppress("UNCHECKED_CAST")
            Result.Success(data as R)
        }
    }

/**
 * Failures carry no message or exception here; Status records only LoadingState.ERROR.
 */
inline fun <R> ApiResult<R>.toStatus(
    nullIsError: Boolean = true
): Status<R> =
    when (this) {
        is ApiResult.Error -> Status.createError()
        is ApiResult.Success -> if (nullIsError) {
            if (data == null) {
                Status.createError()
            } else {
                Status.createSuccess(data)
            }
        } else {
            // A null value simply becomes null statusData, which Status allows.
            Status.createSuccess(data)
        }
    }

/**
 * nullIsError defaults to false, so Success(null) still yields Success(EmptyData); only Error
 * gives a bare Failure.
 */
inline fun <R> ApiResult<R>.toEmptyResult(
    nullIsError: Boolean = false
): Result<EmptyData> =
    when (this) {
        is ApiResult.Error -> Result.Failure()
        is ApiResult.Success -> if (nullIsError) {
            if (data == null) {
                Result.Failure(message = "Empty data")
            } else {
                Result.Success(EmptyData)
            }
        } else {
            Result.Success(EmptyData)
        }
    }
