/*
 * Gets an external messenger link for registration instead of signing in directly. It fetches the
 * external-messenger notice from the notice repository, sending the vendor name and URL as form
 * fields with flow set to registration. A successful response whose action button opens an
 * external messenger and carries a non-empty link is reported as an ExternalMessengerLink success;
 * every other outcome reports failure.
 */
package ru.lorrevio.client.domain.auth

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.socialauth.MessengerAuthVendor
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

class MessengerAuthorizePresenter(
        private val oauthVendor: OauthVendor,
        private val messengerVendor: MessengerAuthVendor,
        private val noticeRepository: UniNoticeRepository,
        private val scopes: Scopes,
        stateRegistryOwner: SavedStateRegistryOwner,
        lifecycleOwner: LifecycleOwner,
        callback: Callback
) : SocialAuthorizePresenter(stateRegistryOwner, lifecycleOwner, callback) {

    override fun authorizeInternal(fragment: MvpFragment) {
        // The callbacks below fire from this coroutine on the main scope, after the fetch returns,
        // not from the caller of authorizeInternal.
        scopes.mainScope.launch {
            // A missing notice id falls back to an empty string, so the request is still sent.
            val noticeId = (NoticeId.EXTERNAL_MESSENGER_OPEN.id ?: "")

            val fields = mapOf(
                "data[messenger]" to oauthVendor.name,
                "data[link]" to oauthVendor.url,
                "data[flow]" to "registration"
            )

            val noticeResult = noticeRepository.fetchNotice(noticeId = noticeId, params = fields)

            when (noticeResult) {
                is ApiResult.Success -> {
                    val externalLinkResponse = noticeResult.data
                    val actionData = externalLinkResponse?.payload?.actionBtn?.action
                    val externalOauthLink = actionData?.data?.link

                    // Any link in this chain may be null. A non-empty link under a different
                    // action id still counts as failure.
                    if (actionData?.actionId == ActionId.OPEN_EXTERNAL_MESSENGER && externalOauthLink != null && externalOauthLink.isNotEmpty()) {
                        onSuccessAuth(SocialAuthResult.ExternalMessengerLink(
                                vendor = messengerVendor,
                                link = externalOauthLink
                        ))
                    } else {
                        onFailAuth()
                    }
                }
                is ApiResult.Error -> onFailAuth()
                // A null result is handled the same way as an error.
                null -> onFailAuth()
            }
        }
    }
}
