/*
 * Picks the presenter class for a sign-in vendor. Facebook, Mail.ru, Yandex and Odnoklassniki use
 * the web OAuth presenter, Google uses its own presenter, and both VK variants use the VK
 * presenter backed by the PKCE use case. WhatsApp, Telegram and Viber use the messenger presenter.
 * Instagram and a null vendor yield null, and filterVendors removes exactly those two cases. Every
 * vendor that passes the filter therefore reaches a branch that builds a presenter, apart from the
 * messenger mapping, which can still return null.
 */
package ru.lorrevio.client.domain.auth.factory

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.domain.auth.GoogleAuthorizePresenter
import ru.lorrevio.client.domain.auth.MessengerAuthorizePresenter
import ru.lorrevio.client.domain.auth.SocialAuthorizePresenter
import ru.lorrevio.client.domain.auth.VkAuthorizePresenter
import ru.lorrevio.client.domain.auth.WebAuthorizePresenter
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.util.UriUtils
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v3.domain.usecase.social.vk.VkAuthByPKCEUseCase
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.socialauth.MessengerAuthVendor

/**
 * The notice repository and scopes go only to the messenger presenter, and the PKCE use case goes
 * only to the VK presenter.
 */
class SocialAuthorizePresenterForAuthFactoryImpl @Inject constructor(
    private val vkAuthUseCase: VkAuthByPKCEUseCase,
    private val uniNoticeRepository: UniNoticeRepository,
    private val scopes: Scopes,
): SocialAuthorizePresenterForAuthFactory {

    override fun createPresenter(
        oauthVendor: OauthVendor,
        fragment: MvpFragment,
        stateRegistryOwner: SavedStateRegistryOwner,
        lifecycleOwner: LifecycleOwner,
        onboardingDesign: Boolean,
        callback: SocialAuthorizePresenter.Callback,
    ): SocialAuthorizePresenter? {
        // This when is an expression over a nullable enum with no else, so a new AuthVendor value
        // will not compile until it gets a branch here.
        return when(oauthVendor.vendor) {
            AuthVendor.FACEBOOK,
                AuthVendor.MAILRU,
                AuthVendor.YANDEX,
                AuthVendor.ODNOKLASSNIKI,
            -> WebAuthorizePresenter(
                oauthVendor = oauthVendor,
                fragment = fragment,
                stateRegistryOwner = stateRegistryOwner,
                lifecycleOwner = lifecycleOwner,
                callback = callback,
                onboardingDesign = onboardingDesign
            )
            AuthVendor.GOOGLE -> {
                // requireContext throws if the fragment is not attached, so this must be called
                // while it is; the extracted auth state is passed on as is, null included.
                GoogleAuthorizePresenter(
                    context = fragment.requireContext(),
                    authState = UriUtils.extractAuthState(oauthVendor.url),
                    stateRegistryOwner = stateRegistryOwner,
                    lifecycleOwner = lifecycleOwner,
                    callback = callback,
                )
            }
            AuthVendor.INSTAGRAM -> {
                // There is no Instagram implementation
                null
            }
            AuthVendor.VK_ID,
            AuthVendor.VK_CONNECT
            -> {
                VkAuthorizePresenter(
                    context = fragment.requireContext(),
                    vkAuthUseCase = vkAuthUseCase,
                    stateRegistryOwner = stateRegistryOwner,
                    lifecycleOwner = lifecycleOwner,
                    callback = callback,
                )
            }
            AuthVendor.WHATSAPP,
            AuthVendor.TELEGRAM,
            AuthVendor.VIBER -> {
                // When fromAuthVendor finds no match, the early return makes the whole
                // createPresenter return null.
                val vendor = MessengerAuthVendor.fromAuthVendor(oauthVendor.vendor) ?: return null

                MessengerAuthorizePresenter(
                    oauthVendor = oauthVendor,
                    messengerVendor = vendor,
                    noticeRepository = uniNoticeRepository,
                    scopes = scopes,
                    stateRegistryOwner = stateRegistryOwner,
                    lifecycleOwner = lifecycleOwner,
                    callback = callback,
                )
            }
            null -> null
        }
    }

    override fun filterVendors(vendors: List<OauthVendor>): List<OauthVendor> {
        // Keeps the list in step with createPresenter: entries with no vendor or with Instagram
        // would get a null presenter, so they are removed.
        return vendors.filter { it.vendor != null && it.vendor != AuthVendor.INSTAGRAM }
    }

}
