/*
 * Singleton that turns notice URLs into in-app navigation. Only URLs whose authority contains a
 * fixed host string are routed. Their encoded path is matched by substring to open the agreement,
 * privacy policy or user agreement screen. It returns true only when one of those screens was
 * opened.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator

@Singleton
class UniNoticeUrlInteractorImpl @Inject constructor(
    private val navigator: Navigator
) : UniNoticeUrlInteractor {

    override fun handleUrl(startPoint: NavigationStartPoint, url: String): Boolean {
        val uri = Uri.parse(url)
        if (isLiteHost(uri)) {
            return routePath(startPoint, uri?.encodedPath)
        }
        return false
    }

    fun isLiteHost(uri: Uri?) = uri?.authority?.contains("lite.site.example") ?: false

    fun routePath(startPoint: NavigationStartPoint, path: String?): Boolean {
        if (path == null) return false

        when {
            // The substring checks run in order and the first hit wins, so a path that contains
            // several fragments opens only the first matching screen.
            path.contains("profile/settings/privacy/gdpr-delete-warning") -> {
                navigator.openAgreement(startPoint, true)
                return true
            }
            path.contains("app/confidentiality") -> {
                navigator.openPrivacyPolicy(startPoint)
                return true
            }
            path.contains("app/agreement") -> {
                navigator.openUserAgreement(startPoint)
                return true
            }
            else -> return false
        }
    }

    companion object
}
