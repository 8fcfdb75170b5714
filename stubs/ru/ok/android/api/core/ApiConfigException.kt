// Stand-in for ru.ok.android.api.core.ApiConfigException of OK's api-core library (no registry
// serves it): only the members this project calls.
package ru.ok.android.api.core

open class ApiConfigException : ApiException {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
