/*
 * Outcome of a network call: Success may hold null data, and Error holds an optional ApiError.
 */
package ru.lorrevio.client.core_module

import ru.lorrevio.client.v2.network.api.error.ApiError

sealed class ApiResult<out R> {
    data class Success<out R>(val data: R?) : ApiResult<R>()
    data class Error(val apiError: ApiError?) : ApiResult<Nothing>()
}
