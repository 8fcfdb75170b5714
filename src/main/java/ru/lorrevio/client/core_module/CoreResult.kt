/*
 * Minimal success-or-error wrapper; Error carries no details beyond its type parameter.
 */
package ru.lorrevio.client.core_module

sealed class CoreResult<T> {
    class Success<T>(val result: T): CoreResult<T>()
    class Error<T>: CoreResult<T>()
}
