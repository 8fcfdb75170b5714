/*
 * Deep link that restores a profile from a restore-profile notice redirect. create checks the uri
 * and extracts mailstat and the secret, returning null when either is missing. The suspend prepare
 * then calls ProfileController.restoreProfile and keeps the returned Status. navigate opens the
 * default route and, only when that stored status is a success, fetches the restore-success
 * notice. prepare must therefore run before navigate, or restoreResult stays null and no notice is
 * requested.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri

import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute

import ru.lorrevio.client.core_module.Status
import unnamed.Logger
import ru.lorrevio.client.core_module.notice.UniNoticeRepository

class RestoreProfileDeepLink private constructor(
        override val uri: Uri,
        private val profileController: ProfileController,
        private val noticeRepository: UniNoticeRepository,
        private val mailstat: String,
        private val secret: String
) : IDeepLink {

    companion object {
        fun create(
                uri: Uri,
                profileController: ProfileController,
                noticeRepository: UniNoticeRepository
        ): RestoreProfileDeepLink? {
            var result: RestoreProfileDeepLink? = null
            // Returns null for a uri IDeepLink.isDeepLinkUri rejects, or for a matching uri whose path
            // lacks the restore-profile segment.
            if (IDeepLink.isDeepLinkUri(uri)) {
                // When uri.path is null the segment check is skipped and extraction still runs.
                uri.path?.run {
                    if (!contains("/system/redirect/notice/restore-profile/")) {
                        return null
                    }
                }
                val arguments = DeepLinkParamsExtractor(uri)
                // The secret is taken from the link's source parameter.
                val secret = arguments.source
                // Falls back to reading mailstat from the uri itself
                val mailstat = arguments.mailStat ?: uri.getMailstat()
                // Both values must be non-empty: a mailstat of "" only logs the error and create
                // returns null.
                if (!mailstat.isNullOrEmpty() && !secret.isNullOrEmpty()) {
                    result = RestoreProfileDeepLink(uri, profileController, noticeRepository, mailstat, secret)
                } else {
                    Logger.error(
                            this,
                            "RESTORE",
                            "Deep link doesn't have all args: '${mailstat}', '$secret'"
                    )
                }
            }
            return result
        }
    }

    /**
     * Null until prepare runs; navigate reads it only to decide on the success notice.
     */
    private var restoreResult: Status<out IApiData>? = null

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        startPoint.navigate(FragmentRoute.defaultRoute()) /** Need to navigate to initial screen */
        if (restoreResult?.isSuccess == true) {
            NoticeId.RESTORE_USER_SUCCESS.id?.let { noticeRepository.fetchNoticeIfNoTimeout(it, null) }
        }
    }

    override suspend fun prepare(): Boolean {
        restoreResult = profileController.restoreProfile(mailstat, secret)
        Logger.debug(this@RestoreProfileDeepLink, "Restore profile result: ${restoreResult?.statusData}")
        // Returns true even when the restore failed; a failure only suppresses the success notice
        // in navigate.
        return true
    }

    override fun needsAuthorization() = true
}
