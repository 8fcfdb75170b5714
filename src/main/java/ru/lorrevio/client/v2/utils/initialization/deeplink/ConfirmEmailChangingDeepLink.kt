/*
 * Handles a deep link that confirms a change of the account's e-mail. create validates the URI and
 * gathers the user id, mail-stat and secret. prepare calls ProfileController.confirmChangeEmail
 * and stores the response in status. navigate then opens the account tab and, only when that
 * response succeeded, asks UniNoticeRepository to fetch the success notice. Because navigate reads
 * status, prepare must run first for the notice to be fetched.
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

class ConfirmEmailChangingDeepLink private constructor(
    override val uri: Uri,
    private val userId: Long,
    private val profileController: ProfileController,
    private val noticeRepository: UniNoticeRepository,
    private val mailStat: String,
    private val secret: String
) : IDeepLink {

    /**
     * Written only by prepare and read by navigate to decide whether to fetch the notice.
     */
    var status: Status<out IApiData>? = null

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        startPoint.navigate(BottomMenuFragment.Route.forAccount(null, null))

        // теперь тут нужно обновить нотис, если он уже получен
        status?.takeIf { it.isSuccess }?.let {
            // If the notice id is null, the let block returns early and nothing is fetched.
            noticeRepository.fetchNoticeIfNoTimeout(NoticeId.CONFIRM_CHANGE_EMAIL_SUCCESS.id ?: return@let, null)
        }
    }

    override fun needsAuthorization() = true

    override suspend fun prepare(): Boolean {
        status = profileController.confirmChangeEmail(userId, mailStat, secret)
        logTrace(this, "Change email result: ${status?.state}")
        // A null status counts as failure.
        return status?.isSuccess == true
    }

    companion object {
        /**
         * A URI without a path bypasses the confirm-email prefix check.
         */
        fun create(
            uri: Uri,
            profileController: ProfileController,
            noticeRepository: UniNoticeRepository,
            accountGateway: IAccountGateway
        ): ConfirmEmailChangingDeepLink? =
            if (!IDeepLink.isDeepLinkUri(uri)) null
            else if (uri.path != null && !uri.path!!.startsWith("/system/redirect/notice/confirm-email/")) null
            else {
                val params = DeepLinkParamsExtractor(uri)
                // As in the other mail links, the secret comes from the so parameter.
                val secret = params.source

                val mailStat = params.mailStat ?: uri.getMailstat()
                // A numeric oid wins, e.g. "42" becomes 42. A missing or non-numeric value such as
                // "abc" falls back to accountGateway.userId.
                val oid = params.oid?.toLongOrNull() ?: accountGateway.userId
                // The user id is never a reason to reject; only mail-stat and secret are required.
                if (mailStat.isNullOrEmpty() || secret.isNullOrEmpty()) {
                    logDebugGroup(
                        this,
                        "CONFIRM",
                        "Deep link doesn't have all args: '$mailStat', '$secret'"
                    )
                    null
                } else {
                    ConfirmEmailChangingDeepLink(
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
