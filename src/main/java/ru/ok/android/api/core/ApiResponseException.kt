/*
 * Provides three constructors that pass a message, a cause, or both straight to ApiException.
 */
package ru.ok.android.api.core

class ApiResponseException : ApiException {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
