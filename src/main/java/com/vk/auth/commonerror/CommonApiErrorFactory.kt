/*
 * Turns any throwable into an ErrorScreen in two steps. It first classifies the exception into
 * error info carrying a view type, then picks the screen class for that view type and fills titles
 * and messages from string resources. Strings are read through contextLazy, so the context is
 * fetched only when a screen first needs text.
 */
package com.vk.auth.commonerror

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.api.exceptions.AuthException
import unnamed.AlertError
import unnamed.ApiExecutionError
import unnamed.ConnectionErrors
import unnamed.ErrorInfo
import unnamed.ErrorScreen
import unnamed.FullscreenError
import unnamed.HtmlUtils
import unnamed.InputError
import unnamed.OAuthError
import unnamed.SkipError
import unnamed.R

object CommonApiErrorFactory {

    /**
     * Uses ContextSupplier.instance as the initializer, so the context is resolved on the first
     * getString and then cached.
     */
    val contextLazy = lazy(ContextSupplier.instance)

    fun createError(exception: Throwable): ErrorScreen {
        val lastError = when {
            // Checked first, so a connection error goes to the fullscreen no-internet screen even
            // if it is also an API or auth exception.
            ConnectionErrors.isConnectionError(exception) -> ErrorInfo(
                type = "unknown",
                viewType = ApiErrorViewType.FULLSCREEN
            )
            exception is VKApiExecutionException -> {
                // Code 14 always becomes SKIP, whatever view type the server sent. Any other code
                // keeps the exception's view type, and the ?: makes a null one CUSTOM.
                val viewType = if (exception.code == 14) {
                    ApiErrorViewType.SKIP
                } else {
                    exception.viewType
                } ?: ApiErrorViewType.CUSTOM
                ApiExecutionError(
                    message = exception.errorMsg,
                    viewType = viewType,
                    description = exception.description,
                    code = exception.code,
                    subCode = exception.subCode,
                    extra = exception.extra,
                )
            }
            exception is AuthException.DetailedAuthException -> {
                val authAnswer = exception.authAnswer
                // The answer body is parsed as JSON. Only a body with error_code is rebuilt as an
                // API exception; any other body becomes an OAuth error with the answer's title and
                // hint.
                val error = HtmlUtils.parseJsonObject(authAnswer.body)
                    .let {
                        if (it.has("error_code")) {
                            VKApiExecutionException.fromJson(it)
                        } else {
                            null
                        }
                    }
                if (error == null) {
                    OAuthError(
                        type = "oauth",
                        viewType = authAnswer.viewType ?: ApiErrorViewType.CUSTOM,
                        descriptionRaw = authAnswer.body,
                        title = authAnswer.title,
                        subtitle = authAnswer.hint
                    )
                } else {
                    ApiExecutionError.fromException(error)
                }
            }
            // Must come after the detailed subclass branch, or that branch would never be reached.
            exception is AuthException -> {
                ErrorInfo(
                    type = "oauth",
                    viewType = ApiErrorViewType.CUSTOM
                )
            }
            else -> {
                ErrorInfo(
                    type = "unknown",
                    viewType = ApiErrorViewType.CUSTOM
                )
            }
        }
        // Every view type gets a screen. CUSTOM and ALERT give the same generic alert, and INPUT
        // wraps that alert with inline text.
        return when (lastError.viewType) {
            ApiErrorViewType.INPUT -> {
                InputError(
                    errorInfo = lastError,
                    alertError = AlertError(
                        errorInfo = lastError,
                        title = contextLazy.value.getString(R.string.vk_auth_error),
                        message = contextLazy.value.getString(R.string.vk_auth_unknown_error),
                    ),
                    outOfFocusErrorText = contextLazy.value.getString(R.string.vk_auth_unknown_error),
                )
            }
            ApiErrorViewType.ALERT -> {
                AlertError(
                    errorInfo = lastError,
                    title = contextLazy.value.getString(R.string.vk_auth_error),
                    message = contextLazy.value.getString(R.string.vk_auth_unknown_error),
                )
            }
            // Always uses the no-internet texts, even when the server chose FULLSCREEN for an
            // error unrelated to the connection.
            ApiErrorViewType.FULLSCREEN -> {
                FullscreenError(
                    errorInfo = lastError,
                    title = contextLazy.value.getString(R.string.vk_auth_error_no_internet),
                    subtitle = contextLazy.value.getString(R.string.vk_auth_error_no_internet_hint)
                )
            }
            ApiErrorViewType.CUSTOM -> {
                AlertError(
                    errorInfo = lastError,
                    title = contextLazy.value.getString(R.string.vk_auth_error),
                    message = contextLazy.value.getString(R.string.vk_auth_unknown_error),
                )
            }
            ApiErrorViewType.SKIP -> {
                // SKIP carries no text, so it needs no context lookup.
                SkipError(lastError)
            }
        }
    }
}
