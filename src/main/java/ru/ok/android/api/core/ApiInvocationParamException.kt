/*
 * Represents an API invocation error whose code is always 100; both constructors pass the message,
 * field and data, plus an optional custom key and custom data, unchanged to
 * ApiInvocationException.
 */
package ru.ok.android.api.core

class ApiInvocationParamException : ApiInvocationException {

    constructor(errorMessage: String?, errorField: String?, errorData: String?) : super(
        100,
        errorMessage,
        errorField,
        errorData
    )

    constructor(
        errorMessage: String?,
        errorField: String?,
        errorData: String?,
        errorCustomKey: String?,
        errorCustomData: String?,
    ) : super(100, errorMessage, errorField, errorData, errorCustomKey, errorCustomData)
}
