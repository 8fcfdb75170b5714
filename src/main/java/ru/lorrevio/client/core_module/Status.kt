/*
 * Pairs a LoadingState with optional data. The boolean getters only compare state, and the
 * factories build error or success instances, where success data may be null.
 */
package ru.lorrevio.client.core_module

data class Status<out T>(
    val state: LoadingState,
    val statusData: T? = null
) {
    val isError: Boolean
        get() = state == LoadingState.ERROR

    val isLoading: Boolean
        get() = state == LoadingState.LOADING

    val isSuccess: Boolean
        get() = state == LoadingState.SUCCESS

    companion object {
        fun <T> createError(): Status<T> = Status(LoadingState.ERROR)

        fun <T> createSuccess(statusData: T?): Status<T> = Status(LoadingState.SUCCESS, statusData)
    }
}
