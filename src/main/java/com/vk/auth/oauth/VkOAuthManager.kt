/*
 * Starts sign-in and activation flows for several external services (ESIA, Sber, a generic
 * external provider, Yandex, Mail.ru and OK) from the caller's context. Flows that first need
 * server data (ESIA request data, a Sber hash, a remote auth URI or the OK app key) fetch it with
 * Rx behind a progress wrapper. They subscribe through the error-handling helpers of
 * CommonApiErrorHandler and hand the result to the service's activity or SDK. Services not listed
 * in handleByService are routed to oauthActivityClass through an Intent that carries an
 * OAuthRequest. Every Rx flow calls onCancel both on disposal and on error.
 */
package com.vk.auth.oauth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.vk.auth.DefaultAuthActivity
import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.oauth.esia.VkEsiaOauthManager
import com.vk.auth.oauth.esia.VkEsiaUriHelper
import com.vk.oauth.mail.VkMailOAuthHelper
import com.vk.oauth.ok.VkOkAuthActivity
import com.vk.oauth.ok.VkOkOauthManager
import com.vk.oauth.sber.VkSberOauthActivity
import com.vk.oauth.sber.model.VkAppVerifyCodeHolder
import com.vk.oauth.yandex.VkYandexOAuthActivity
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.extensions.wrapSingleWithProgress
import com.vk.superapp.core.extensions.wrapWithProgress
import com.vk.superapp.core.utils.VKCLogger

import java.security.SecureRandom
import java.util.UUID

import ru.mail.auth.sdk.MailRuAuthSdk
import ru.ok.android.sdk.Odnoklassniki
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import unnamed.AppVerifyCodeGenerator
import unnamed.EsiaRequestData
import unnamed.ExternalAuthLaunchParams
import unnamed.ExternalAuthLauncher
import unnamed.ExternalAuthRequest
import unnamed.ExternalAuthStartArg
import unnamed.ExternalAuthUriBuilder
import unnamed.OAuthRequest
import io.reactivex.rxjava3.core.Observable
import unnamed.PkceGenerator
import unnamed.SilentAuthInfo
import unnamed.superappApi

/**
 * Starts authorization and activation flows of external OAuth services.
 */
class VkOAuthManager(
    context: Context,
    private val oauthActivityClass: Class<out DefaultAuthActivity>,
    private val handleByService: Collection<VkOAuthService>
) : CommonApiErrorHandler {
    /**
     * Built once from the constructor context and returned unchanged by getApiErrorViewDelegate,
     * so every flow of this manager shares one error view delegate.
     */
    private val errorViewDelegate = DefaultCommonApiErrorViewDelegate(context)

    override fun getApiErrorViewDelegate(): DefaultCommonApiErrorViewDelegate = errorViewDelegate

    /**
     * Fetches ESIA request data and passes it to onSuccess. onCancel runs if the subscription is
     * disposed or the request fails. On failure, the toast with the error message appears only
     * inside the error's handle block, while logging and onCancel always run.
     */
    fun requestEsiaAuth(ctx: Context, onSuccess: (esiaUri: EsiaRequestData) -> Unit, onCancel: () -> Unit) =
        superappApi.auth
            .getEsiaRequestData()
            .doOnDispose {
                // Disposing the returned subscription, for example when the caller leaves the
                // screen, also counts as cancellation.
                onCancel()
            }
            .wrapWithProgress(ctx)
            .subscribeObservableWithApiErrorHandle(
                onSuccess = {
                    onSuccess.invoke(it)
                },
                onError = {
                    val error = it.throwable
                    it.handle {
                        Toast.makeText(ctx, error.message, Toast.LENGTH_SHORT).show()
                    }
                    VKCLogger.logThrowable(error)
                    onCancel()
                }
            )

    /**
     * Same fetch as requestEsiaAuth, but the ESIA page is started from the fragment, and its
     * context comes from requireContext, which throws if the fragment is not attached.
     */
    fun authorizeWithEsiaFragment(fragment: Fragment, onCancel: () -> Unit) =
        requestEsiaAuth(fragment.requireContext(), {
            dispatchEsiaUriFragment(fragment, it)
        }, onCancel)

    /**
     * Context-based variant: the context is later cast to Activity when ESIA is opened, so a
     * non-Activity context fails at that point.
     */
    fun authorizeWithEsia(context: Context, onCancel: () -> Unit) =
        requestEsiaAuth(context, {
            dispatchEsiaUri(context, it)
        }, onCancel)

    /**
     * Fetches a hash from the server, then makes a fresh app verify code. The code is stored in
     * VkAppVerifyCodeHolder before the Sber activity starts, so it is in place before that
     * activity uses it.
     */
    fun startSberAuth(activity: Activity, onCancel: () -> Unit) =
        superappApi.auth
            .getHash()
            .doOnDispose {
                onCancel()
            }
            .wrapWithProgress(activity)
            .subscribeObservableWithApiErrorHandle(
                onSuccess = {
                    val appVerifyCode = AppVerifyCodeGenerator().generate()
                    VkAppVerifyCodeHolder.setAppVerifyCode(appVerifyCode)
                    VkSberOauthActivity.startForResult(activity, 13245, it.hash, appVerifyCode)
                },
                onError = {
                    val error = it.throwable
                    it.handle {
                        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                    }
                    VKCLogger.logThrowable(error)
                    onCancel()
                }
            )

    /**
     * Builds an external auth launch from the ExternalAuthStartArg stored under "vk_start_arg". A
     * null bundle or a missing argument throws IllegalArgumentException from requireNotNull. The
     * state is a random UUID on each call. When PKCE is supported, the code challenge and nonce
     * are also sent to the provider.
     */
    fun startExternalAuth(context: Activity, bundle: Bundle?, onCancel: () -> Unit): Disposable {
        val intentUrl = requireNotNull(requireNotNull(bundle).getParcelable<ExternalAuthStartArg>("vk_start_arg"))
        val appId = SuperappApiCore.appId
        val state = UUID.randomUUID().toString()
        val redirectUri = ExternalAuthLauncher.getRedirectUri(context)
        val pkceSupported = SuperappApiCore.isPkceSupported
        // One SecureRandom feeds both the PKCE code verifier and the nonce. The nonce alphabet has
        // 26 + 26 + 10 = 62 characters, so each of its 32 positions is chosen by nextInt(62).
        val secureRandom = SecureRandom()
        val pkceCodeVerifier = PkceGenerator.createCodeVerifier(secureRandom)
        val pkceCodeChallenge = PkceGenerator.createCodeChallenge(pkceCodeVerifier)
        // 32 characters, each picked at random from latin letters and digits
        val nonce = (('A'..'Z') + ('a'..'z') + ('0'..'9')).let { chars ->
            (1..32).map { chars[secureRandom.nextInt(chars.size)] }.joinToString("")
        }
        // Local args launch at once, with no network call. Remote args first ask the external auth
        // provider for the URI.
        return when (intentUrl) {
            is ExternalAuthStartArg.Local -> {
                val url = ExternalAuthUriBuilder().setState(state).setRedirectUri(redirectUri).apply {
                    if (pkceSupported) {
                        usePkce()
                        setNonce(nonce)
                        setCodeChallenge(pkceCodeChallenge)
                    }
                }.build(intentUrl.url)
                ExternalAuthLauncher.launch(context, ExternalAuthLaunchParams(url, true, state, pkceCodeVerifier, nonce))
                // The launch has already happened synchronously, so an already-disposed Disposable
                // is returned and there is nothing for the caller to cancel.
                Disposable.disposed()
            }

            is ExternalAuthStartArg.Remote -> {
                // The challenge and nonce go into the request only with PKCE. Otherwise both are
                // null, for example when isPkceSupported is false.
                val action = if (!pkceSupported) null else pkceCodeChallenge
                val nonceValue = if (pkceSupported) nonce else null
                // A Remote arg with a URL asks for a login based on that URL, and one without a
                // URL asks for the default login.
                val request = if (intentUrl.url != null) {
                    ExternalAuthRequest.Login.WithUrl(intentUrl.url, appId, state, redirectUri, action, nonceValue)
                } else {
                    ExternalAuthRequest.Login.Default(appId, state, redirectUri, action, nonceValue)
                }
                AuthLibBridge.externalAuthProvider.getAuthUri(request)
                    .doOnDispose {
                        onCancel()
                    }
                    .wrapSingleWithProgress(context)
                    .subscribeSingleWithApiErrorHandle(
                        onSuccess = {
                            ExternalAuthLauncher.launch(
                                context,
                                ExternalAuthLaunchParams(it, false, state, pkceCodeVerifier, nonce)
                            )
                        },
                        onError = {
                            val error = it.throwable
                            it.handle {
                                Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                            }
                            VKCLogger.logThrowable(error)
                            onCancel()
                        }
                    )
            }
        }
    }

    /**
     * Starts the Yandex activity directly, with no server call and no handleByService check.
     */
    fun startYandexAuth(activity: Activity) {
        VkYandexOAuthActivity.startForResult(activity)
    }

    /**
     * Starts oauthActivityClass with an AUTH request only when the service is absent from
     * handleByService, and then returns true. For a listed service it returns false and starts
     * nothing. FLAG_ACTIVITY_NEW_TASK lets the call work from a non-Activity context.
     */
    fun startAuthForService(
        service: VkOAuthService,
        context: Context,
        args: Bundle?
    ) =
        if (!handleByService.contains(service)) {
            DefaultAuthActivity.putOAuthRequest(
                intent = Intent(context, oauthActivityClass),
                request = OAuthRequest(service, null, args, VkOAuthGoal.AUTH)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .let {
                    context.startActivity(it)
                }
            true
        } else {
            false
        }

    fun startSilentAuthIfSupported(
        context: Context,
        silentAuthInfo: SilentAuthInfo
    ): Boolean {
        // An unknown service name returns false before any intent is built.
        val service =
            VkOAuthService.findByServiceName(silentAuthInfo.serviceName)
                ?: return false

        // Same routing rule as startAuthForService, but the request carries the silent auth info
        // and no args.
        return if (!handleByService.contains(service)) {
            DefaultAuthActivity.putOAuthRequest(
                intent = Intent(context, oauthActivityClass),
                request = OAuthRequest(service, silentAuthInfo, null, VkOAuthGoal.AUTH)
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .let {
                    context.startActivity(it)
                }
            true
        } else {
            false
        }
    }

    /**
     * Unlike the auth entry points, activation ignores handleByService and always starts
     * oauthActivityClass with an ACTIVATION request.
     */
    fun startActivation(service: VkOAuthService, context: Context) {
        return DefaultAuthActivity.putOAuthRequest(
            intent = Intent(context, oauthActivityClass),
            request = OAuthRequest(service, null, null, VkOAuthGoal.ACTIVATION)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .let {
                context.startActivity(it)
            }
    }

    /**
     * The context must be an Activity; any other context makes the cast throw ClassCastException.
     */
    fun startMailRuLogin(context: Context) {
        val extras = mapOf<String, Any?>("from" to "vkc")
        MailRuAuthSdk.getInstance().startLogin(context as Activity, extras)
    }

    fun startMailRuSilentLogin(
        context: Context,
        silentAuthInfo: SilentAuthInfo,
        onSuccess: (email: String, accessToken: String) -> Unit,
        onError: (error: String) -> Unit
    ) {
        // The token is force-unwrapped, so silent info without a token throws NullPointerException
        // before the helper is called.
        VkMailOAuthHelper.startSilentLogin(silentAuthInfo.token!!, onSuccess, onError)
    }

    /**
     * Loads the OK app key on the io scheduler and continues on the main thread, where the
     * progress wrapper and the activity start run.
     */
    fun authWithOk(context: Context, onCancel: () -> Unit) =
        Observable.fromCallable {
            loadOkAppKey(context)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                onCancel()
            }
            .wrapWithProgress(context)
            .subscribeObservableWithApiErrorHandle(
                onSuccess = {
                    if (it.isBlank()) {
                        // A blank key, such as "" or "  ", throws here instead of starting OK
                        // auth.
                        throw IllegalStateException(
                            "OK app key should not be empty! Add vk_odnoklassniki_app_key " +
                                    "in resources or call config.setOkAppKeyProvider with correct provider on SAK init."
                        )
                    }
                    startOkAuth(context, it)
                },
                onError = {
                    val error = it.throwable
                    it.handle {
                        Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                    }
                    VKCLogger.logThrowable(error)
                    onCancel()
                }
            )

    companion object {

        // Builds the ESIA URI from the server data and the auth model's scheme, logs it, and
        // starts ESIA from an Activity. The cast throws if ctx is some other kind of context.
        private fun openEsiaUri(ctx: Context, esiaRequestData: EsiaRequestData) {
            val esiaUri = VkEsiaUriHelper.buildUri(
                context = ctx,
                action = esiaRequestData.action,
                esiaBaseUri = esiaRequestData.esiaBaseUri,
                esiaOid = esiaRequestData.esiaOid,
                clientId = esiaRequestData.clientId,
                scheme = AuthLibBridge.getAuthModel().getScheme()
            )

            VKCLogger.logDebug("VkOAuthManager, open $esiaUri")

            VkEsiaOauthManager.startAuth(ctx as Activity, esiaUri)

        }

        // Fragment counterpart of openEsiaUri: it builds the same URI, but ESIA is started from
        // the fragment rather than from an Activity.
        private fun openEsiaUriFragment(fragment: Fragment, esiaRequestData: EsiaRequestData) {
            val esiaUri = VkEsiaUriHelper.buildUri(
                context = fragment.requireContext(),
                action = esiaRequestData.action,
                esiaBaseUri = esiaRequestData.esiaBaseUri,
                esiaOid = esiaRequestData.esiaOid,
                clientId = esiaRequestData.clientId,
                scheme = AuthLibBridge.getAuthModel().getScheme()
            )
            VKCLogger.logDebug("VkOAuthManager, open $esiaUri")
            VkEsiaOauthManager.startAuth(fragment, esiaUri)
        }

        // Thin forwarder used as the success callback of authorizeWithEsiaFragment.
        @SuppressLint("CheckResult")
        private fun dispatchEsiaUriFragment(
            fragment: Fragment,
            esiaRequestData: EsiaRequestData
        ) {
            openEsiaUriFragment(fragment, esiaRequestData)
        }

        // Thin forwarder used as the success callback of authorizeWithEsia.
        @SuppressLint("CheckResult")
        private fun dispatchEsiaUri(
            ctx: Context,
            esiaRequestData: EsiaRequestData
        ) {
            openEsiaUri(ctx, esiaRequestData)
        }

        // The Odnoklassniki instance is created with the same app id and key before the OK
        // activity starts with them. ctx must be an Activity.
        private fun startOkAuth(ctx: Context, okAppKey: String) {
            val okAppId = VkOkOauthManager.getAppId(ctx)
            val redirectUri = VkOkOauthManager.getOkRedirectUri()
            Odnoklassniki.createInstance(ctx, okAppId, okAppKey)
            VkOkAuthActivity.startAuth(ctx as Activity, okAppId, okAppKey, redirectUri)
        }

        // Runs on the io scheduler inside authWithOk, so the key provider is called off the main
        // thread.
        private fun loadOkAppKey(ctx: Context): String {
            return AuthLibBridge.okAppKeyProvider.getAppKey(ctx)
        }
    }
}
