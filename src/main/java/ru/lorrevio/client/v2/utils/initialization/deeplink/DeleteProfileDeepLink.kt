/*
 * Handles an account-deletion confirmation link: create accepts it only when it targets the
 * signed-in user, prepare asks ProfileController to delete the account, and navigate opens the
 * default route and then that user's profile. prepare turns the callback API into a suspend call
 * that resumes with true on success or false on error.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.util.UriUtils
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute

/**
 * @param deleteAnketaId - ИД анкеты, страница которой должна будет открыта
 */
internal class DeleteProfileDeepLink private constructor(override val uri: Uri,
                                     private val deleteAnketaId: Long,
                                     private val profileController: ProfileController) : IDeepLink {
    override fun needsAuthorization(): Boolean = false

    override suspend fun prepare(): Boolean = suspendCoroutine { cont ->
        profileController.deleteAccount(object : Callbacks.ApiSuccessCallback {
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                cont.resume(false)
            }

            override fun onSuccess() {
                cont.resume(true)
            }
        })
    }

    override fun navigate(navigator: Navigator, startPoint: NavigationStartPoint) {
        startPoint.navigate(FragmentRoute.defaultRoute()) /** Need to navigate to initial screen */
        navigator.openProfile(startPoint, deleteAnketaId, PlaceCode.DIRECT)
    }

    companion object {
        fun create(
            uri: Uri,
            accountGateway: IAccountGateway,
            profileController: ProfileController
        ): DeleteProfileDeepLink? {
            if (!IDeepLink.isDeepLinkUri(uri)) return null

            /** Get data from path segments */
            val firstSegment = uri.pathSegments?.takeIf { it.isNotEmpty() }?.get(0)

            // Only links whose first path segment is exactly "my" are handled; an empty path gives
            // null here and is rejected.
            if (firstSegment != "my") return null

            /** Get data from query params */
            val urlParams = UriUtils.parseUrlParams(uri.toString())
            // A link with no query parameters is rejected before goto is read.
            if (urlParams.isNullOrEmpty()) return null

            val gotoValue = urlParams["goto"]
            val userId = UriUtils.parseIdAfterPrefix(gotoValue, "deleteConfirmation_mb")

            // The id comes from the goto parameter after the "deleteConfirmation_mb" prefix and
            // must equal accountGateway.userId, so a link for another account, or a missing or
            // unparsable id, yields null.
            if (userId == null || userId != accountGateway.userId) return null

            return DeleteProfileDeepLink(
                uri = uri,
                deleteAnketaId = userId,
                profileController = profileController
            )
        }
    }
}
