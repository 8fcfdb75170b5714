/*
 * Confirms a newly registered profile from an e-mail link. create accepts only deep-link URIs
 * under /system/redirect/notice/confirm-profile/, or with no path at all. It resolves the user id
 * from the oid value or accountGateway.userId, and returns null when mail-stat or secret is
 * missing or empty. prepare then sends these to ProfileController.confirmProfile and keeps the
 * response. navigate opens the account tab and fetches the CONFIRM_PROFILE_SUCCESS notice when
 * that response succeeded.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment

/**
 * Использовать фабрику [create] для создания экземпляров класса
 *
 * Проверка успешности запроса делается в [prepare], поэтому с действием в `navigate` можно продолжать, проигнорировав статус
 *
 * Клиенту будет выдано оповещение об успешном подтверждении
 */
class ConfirmRegistrationDeepLink private constructor(
    override val uri: Uri,
    private val userId: Long,
    private val profileController: ProfileController,
    private val noticeRepository: UniNoticeRepository,
    private val mailStat: String,
    private val secret: String
) : IDeepLink {

    /**
     * Stays null if prepare never ran, in which case navigate skips the notice fetch.
     */
    var status: Status<out IApiData>? = null

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        startPoint.navigate(BottomMenuFragment.Route.forAccount(null, null))

        // теперь тут нужно обновить нотис, если он уже получен
        status?.takeIf { it.isSuccess }?.let {
            // A null id for CONFIRM_PROFILE_SUCCESS returns from the let block, so no fetch
            // happens.
            noticeRepository.fetchNoticeIfNoTimeout(NoticeId.CONFIRM_PROFILE_SUCCESS.id ?: return@let, null)
        }
    }

    override fun needsAuthorization() = true

    override suspend fun prepare(): Boolean {
        status = profileController.confirmProfile(userId, mailStat, secret)
        logTrace(this, "Confirm profile result: ${status?.state}")
        // True only for a non-null status whose isSuccess is true.
        return status?.isSuccess == true
    }

    companion object {
        fun create(
            uri: Uri,
            profileController: ProfileController,
            noticeRepository: UniNoticeRepository,
            accountGateway: IAccountGateway
        ): ConfirmRegistrationDeepLink? =
            if (!IDeepLink.isDeepLinkUri(uri)) null
            else if (uri.path != null && !uri.path!!.startsWith("/system/redirect/notice/confirm-profile/")) null
            else {
                val params = DeepLinkParamsExtractor(uri)
                // The secret is the extractor's source, taken from the so parameter.
                val secret = params.source

                val mailStat = params.mailStat ?: uri.getMailstat()
                // E.g. oid=17 gives 17; oid=x or no oid gives accountGateway.userId, and the link
                // is still created.
                val oid = params.oid?.toLongOrNull() ?: accountGateway.userId
                // Only mail-stat and secret are required; an empty string is treated like a
                // missing one.
                if (mailStat.isNullOrEmpty() || secret.isNullOrEmpty()) {
                    logDebugGroup(
                        this,
                        "CONFIRM",
                        "Deep link doesn't have all args: '$mailStat', '$secret'"
                    )
                    null
                } else {
                    ConfirmRegistrationDeepLink(
                        uri,
                        oid,
                        profileController,
                        noticeRepository,
                        mailStat,
                        secret
                    )
                }
            }
    }
}
