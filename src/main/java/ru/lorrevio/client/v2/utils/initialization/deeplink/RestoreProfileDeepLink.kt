package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri

import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.IApiData
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.ProfileController

import ru.lorrevio.client.v3.domain.utils.Result as Event
import unnamed.Logger
import ru.lorrevio.client.core_module.notice.UniNoticeRepository as NoticeRepository
import ru.lorrevio.client.util.UriUtils

class RestoreProfileDeepLink private constructor(
        override val uri: Uri,
        private val profileController: ProfileController,
        private val noticeRepository: NoticeRepository,
        private val mailstat: String,
        private val secret: String
) : DeepLink {

    companion object {
        fun create(
                uri: Uri,
                profileController: ProfileController,
                noticeRepository: NoticeRepository
        ): RestoreProfileDeepLink? {
            var result: RestoreProfileDeepLink? = null
            // Returns null for a uri DeepLink.matches rejects, or for a matching uri whose path
            // lacks the restore-profile segment.
            if (DeepLink.matches(uri)) {
                // A null path skips this check, so such a uri still reaches argument parsing.
                uri.path?.run {
                    if (!contains("/system/redirect/notice/restore-profile/")) {
                        return null
                    }
                }
                val arguments = DeepLinkArgs(uri)
                val secret = arguments.secret
                // Falls back to reading mailstat from the uri itself
                val mailstat = arguments.mailstat ?: UriUtils.extractMailstat(uri)
                // Both values must be non-empty; otherwise this logs the values it read and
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
     * Stays null until prepare runs, so navigate before prepare shows no notice.
     */
    private var restoreResult: Event<out IApiData>? = null

    /**
     * The start point always opens; the success notice is added only when the restore result is
     * accepted.
     */
    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        navigator.openStartPoint(startPoint)
        if (restoreResult?.isAccepted() == true) {
            NoticeId.RESTORE_USER_SUCCESS.id?.let { noticeRepository.showNotice(it, null) }
        }
    }

    /**
     * Always returns true, even when the restore result is not accepted.
     */
    override suspend fun prepare(): Boolean {
        restoreResult = profileController.restoreProfile(mailstat, secret)
        Logger.debug(this@RestoreProfileDeepLink, "Restore profile result: ${restoreResult?.get()}")
        return true
    }

    override val isAvailable: Boolean
        get() = true
}
