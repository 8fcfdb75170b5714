/*
 * Handles a password-recovery link by asking the password controller for a new password, then
 * opening onboarding with a success or expired-link notice. create accepts only deep-link URIs
 * whose path has the recovery prefix and that carry a login, a mail stat and a secret. prepare has
 * to run before navigate, because it stores the request Status in passwordStatus. navigate reads
 * that Status and returns without navigating while it is still null.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.PasswordController
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment

/**
 * Сбрасывание пароля
 */
class RestorePasswordDeepLink private constructor(
   override val uri: Uri,
   private val passwordController: PasswordController,
   private val noticeRepository: UniNoticeRepository,
   private val accountGateway: IAccountGateway,
   private val login: String,
   private val mailStat: String,
   private val secret: String
): IDeepLink {

    /**
     * Written only by prepare; null here makes navigate return before opening any screen.
     */
    private var passwordStatus: Status<IApiData?>? = null

    override fun needsAuthorization(): Boolean {
        return true
    }

    /**
     * Returns true whatever state the request ends in, so a failed request surfaces only as the
     * expired-link notice in navigate.
     */
    override suspend fun prepare(): Boolean {
        logTrace("Request generate password email...")

        val result = passwordController.generateNewPassword(login, mailStat, secret)
        passwordStatus = result

        logTrace("Generate new password result: ${passwordStatus?.state}")

        return true
    }

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        // Yields a pair of notice id and optional params; any state other than SUCCESS maps to the
        // expired-link notice.
        val result = passwordStatus?.run {
            // The address is read from the account gateway, not taken from the link, and this
            // local shadows the mailStat constructor field.
            val mailStat = accountGateway.email
            when (state) {
                // With no stored e-mail the success notice is fetched without params; otherwise
                // the address is passed under the key data[email].
                LoadingState.SUCCESS -> if (mailStat.isNullOrEmpty()) {
                    NoticeId.PASSWORD_RECOVERY_SUCCESS.id to null
                } else {
                    NoticeId.PASSWORD_RECOVERY_SUCCESS.id to hashMapOf("data[email]" to mailStat)
                }
                else -> {
                    NoticeId.PASSWORD_RECOVERY_LINK_EXPIRED.id to null
                }
            }
        } ?: return

        val (noticeId, params) = result

        // Onboarding is opened before the notice is requested, so the notice is requested once
        // that screen is already the navigation target.
        startPoint.navigate(OnboardingFragment.Route(null, false))

        if (noticeId != null) {
            logTrace("Load and display notice '$noticeId'")
            noticeRepository.fetchNoticeIfNoTimeout(noticeId, params)
        }
    }

    companion object {
        fun create(
            uri: Uri,
            passwordController: PasswordController,
            noticeController: UniNoticeRepository,
            accountGateway: IAccountGateway
        ): RestorePasswordDeepLink? {
            if (!IDeepLink.isDeepLinkUri(uri)) return null

            val path = uri.path

            // A URI whose path is null is not rejected by this check; only a non-null path without
            // the prefix is.
            if(path != null && !path.startsWith("/system/redirect/notice/password-recovery/")) return null

            val extractor = DeepLinkParamsExtractor(uri)

            val login = uri.getQueryParameter("login")
            // The mail stat read by the extractor takes precedence, and the Uri extension is used
            // only when it is null.
            val email = extractor.mailStat ?: uri.getMailstat()
            val secret: String? = extractor.source

            if (login.isNullOrEmpty() || email.isNullOrEmpty() || secret.isNullOrEmpty()) {
                // Сам секрет в лог не пишем
                val maskedSecret = if (secret.isNullOrEmpty()) secret else "***"
                // Login and mail stat are logged as they are; the masked value is null or empty
                // when the secret is missing, otherwise three asterisks.
                logDebugGroup("RESTORE", "Deep link doesn't have all args: '$login', '$email', '$maskedSecret'")
                return null
            }

            return RestorePasswordDeepLink(uri, passwordController, noticeController, accountGateway, login, email, secret)
        }
    }
}
