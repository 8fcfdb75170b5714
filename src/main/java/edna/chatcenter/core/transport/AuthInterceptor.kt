/*
 * Adds auth headers to each outgoing OkHttp request and, when a socket timeout occurs, returns a
 * substitute response from the network interactor instead of letting the exception propagate.
 */
package edna.chatcenter.core.transport

import edna.chatcenter.core.R
import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.internet.NetworkInteractor
import okhttp3.Interceptor
import okhttp3.Response
import java.net.SocketTimeoutException

class AuthInterceptor(private val authHeadersProvider: AuthHeadersProvider) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val newRequest = authHeadersProvider.getRequestWithHeaders(request = chain.request())
		return try {
			chain.proceed(newRequest)
		} catch (_: SocketTimeoutException) {
			// Resolved from the service locator only on the timeout path, then given a localized
			// timeout message from the app context.
			val networkInteractor by lazy {
				LocatorContext.locator.resolveInstance(NetworkInteractor::class).instance as NetworkInteractor
			}
			networkInteractor.getResponseWhenTimeout(
				ContextHolder.context.getString(R.string.ecc_alert_timeout_message))
		}
	}

}
