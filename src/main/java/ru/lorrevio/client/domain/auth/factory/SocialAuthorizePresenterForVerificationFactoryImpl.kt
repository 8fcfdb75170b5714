package ru.lorrevio.client.domain.auth.factory

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import ru.lorrevio.client.domain.auth.SocialAuthorizePresenter
import ru.lorrevio.client.domain.auth.VkAuthorizePresenter
import ru.lorrevio.client.v2.domain.verificatoin.SocialVerificationVendor
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationInfo
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationMethod
import ru.lorrevio.client.v3.domain.usecase.social.vk.VkAuthByPKCEUseCase
import ru.lorrevio.client.v3.ui.common.MvpFragment

/**
 * Verification goes through the PKCE VK use case, as login does. Facebook and Yandex have no
 * presenter here.
 */
class SocialAuthorizePresenterForVerificationFactoryImpl @Inject constructor(
    private val vkAuthByPKCEUseCase: VkAuthByPKCEUseCase,
) : SocialAuthorizePresenterForVerificationFactory {

    override fun createPresenter(
        vendor: SocialVerificationVendor,
        fragment: MvpFragment,
        stateRegistryOwner: SavedStateRegistryOwner,
        lifecycleOwner: LifecycleOwner,
        callback: SocialAuthorizePresenter.Callback,
    ): SocialAuthorizePresenter? = when (vendor) {
        SocialVerificationVendor.VK_CONNECT -> VkAuthorizePresenter(
            context = fragment.requireContext(),
            vkAuthUseCase = vkAuthByPKCEUseCase,
            stateRegistryOwner = stateRegistryOwner,
            lifecycleOwner = lifecycleOwner,
            callback = callback,
        )
        SocialVerificationVendor.FACEBOOK,
        SocialVerificationVendor.YANDEX -> null
    }

    /**
     * The methods the info holds, each under its method code (0 phone, 1 Facebook, 2 photo, 3 VK,
     * 4 Telegram, 5 Viber, 6 email, 7 WhatsApp, 8 Apple, 9 Yandex, 10 VK connect, 11 liveness,
     * 12 VK ID), in code order; the ones the response omits are left out.
     */
    override fun getVerificationMethods(
        info: IVerificationInfo,
    ): List<Pair<Int, IVerificationMethod>> = listOf(
        0 to info.phoneVerification,
        1 to info.facebookVerification,
        2 to info.photoVerification,
        3 to info.vkVerification,
        4 to info.telegramVerification,
        5 to info.viberVerification,
        6 to info.emailVerification,
        7 to info.whatsAppVerification,
        8 to info.appleVerification,
        9 to info.yandexVerification,
        10 to info.vkConnectVerification,
        11 to info.livenessVerification,
        12 to info.vkIdVerification,
    ).mapNotNull { (code, method) -> method?.let { code to it } }
}
