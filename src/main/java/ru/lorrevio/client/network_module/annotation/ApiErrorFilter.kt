package ru.lorrevio.client.network_module.annotation

import ru.lorrevio.client.v3.domain.network.resolve.FilterStrategy

/**
 * Which API error types of a call are left to the caller instead of being resolved by the error
 * strategies. MambaApiCallAdapterFactory reads it from the Retrofit method.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiErrorFilter(
    val strategy: FilterStrategy,
    val apiErrorTypes: IntArray = []
)
