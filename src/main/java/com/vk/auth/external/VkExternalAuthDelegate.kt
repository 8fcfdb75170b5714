/*
 * Authenticates through an external service app by resolving a provider package and turning it
 * into an OAuth result for VkClientAuthLib. The package comes from the given user or, with no
 * user, from the first configured auth service looked up on the io scheduler. It is kept only if
 * the provider checker supports it. Results are observed on the main thread inside the view's
 * progress wrapper, and errors are logged and handled with a retry handler.
 */
package com.vk.auth.external

import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.oauth.VkOAuthService
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.ApiErrorViewDelegate
import unnamed.AuthView
import unnamed.Disposable
import unnamed.ExternalAuthResult
import unnamed.ExternalUser
import unnamed.OptionalValue
import unnamed.ProviderChecker
import unnamed.Schedulers
import unnamed.ServiceProviderChecker
import io.reactivex.rxjava3.core.Single

internal class VkExternalAuthDelegate(private val view: AuthView) : CommonApiErrorHandler {

    private val context = VkClientAuthLib.getContext()
    private val authServiceResolver = VkClientAuthLib.config.authNetworkConfig
    /**
     * The checker is chosen once per delegate; with auth method NONE it logs a warning and uses
     * ProviderChecker.empty().
     */
    private val providerChecker = if (VkClientAuthLib.authMethod == VkExternalServiceAuthMethod.NONE) {
        VKCLogger.w("wtf, why do use VkExternalAuthDelegate for a non external service?")
        ProviderChecker.empty()
    } else {
        ServiceProviderChecker(context)
    }

    fun authWithExternalService(user: ExternalUser?): Disposable {
        // A user without provider info is rejected; no user at all means the provider is looked up
        val provider = if (user != null) {
            user.providerPackage
                ?: throw IllegalArgumentException("Provided user without provider info. User have to be retrieved using IPC.")
        } else {
            null
        }
        // An unsupported or missing package arrives as an empty optional and becomes
        // Failure(null); a supported one becomes Success with that package.
        return view.wrapProgress(getUserProvider(provider))
            .map { optional ->
                val providerPackage = optional.get()
                if (providerPackage != null) {
                    ExternalAuthResult.Success(providerPackage)
                } else {
                    ExternalAuthResult.Failure(null)
                }
            }
            .subscribeSingleWithApiErrorHandle({
                VkClientAuthLib.handleOAuthResult(VkOAuthService.VK, VkOAuthService.fromExternalAuthResult(it))
            }, {
                val throwable = it.throwable
                VKCLogger.e(throwable)
                it.handle(ErrorRetryHandler(this, throwable))
            })
    }

    /**
     * A known provider is checked right away on the calling thread; otherwise getServices(true) is
     * queried on io, and an empty list yields an empty optional. Both paths switch to the main
     * thread for mapping and handlers.
     */
    private fun getUserProvider(provider: String?) = if (provider != null) {
        Single.just(OptionalValue.of(validateProvider(provider)))
    } else {
        Single.fromCallable {
            OptionalValue.of(authServiceResolver.getServices(true).firstOrNull()?.packageName?.let(::validateProvider))
        }.subscribeOn(Schedulers.io())
    }.observeOn(AndroidSchedulers.mainThread())

    /**
     * Returns the package unchanged when supported, otherwise logs it as old and returns null.
     */
    private fun validateProvider(provider: String): String? {
        if (providerChecker.isSupported(provider)) {
            return provider
        } else {
            VKCLogger.v("User was found, but provider $provider is old.")
            return null
        }
    }

    /**
     * Lazy, so the view's error delegate is read only on first use.
     */
    override val lazyAuthHandler: ApiErrorViewDelegate by lazy {
        view.apiErrorViewDelegate
    }

}
