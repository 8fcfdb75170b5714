/*
 * Open subclass of ApiConfigException whose three constructors forward a message, a cause, or
 * both.
 */
package ru.ok.android.api.core

open class ApiScopeException : ApiConfigException {
	constructor(message: String) : super(message)
	constructor(cause: Throwable) : super(cause)
	constructor(message: String?, cause: Throwable?) : super(message, cause)
}
