/*
 * Maps each photo upload source to a presenter. VK uses the same VK presenter as sign-in, backed
 * by the access-token use case instead of the PKCE one. OK uses its presenter fed by the injected
 * token live data. The when has no else, so a new SocialUploadSource value will not compile until
 * it gets a branch here.
 */
package ru.lorrevio.client.domain.auth.factory

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import ru.lorrevio.client.domain.auth.OkAuthorizePresenter
import ru.lorrevio.client.domain.auth.SocialAuthorizePresenter
import ru.lorrevio.client.domain.auth.VkAuthorizePresenter
import ru.lorrevio.client.repository_module.auth.OkAccessTokenLiveData
import ru.lorrevio.client.v3.domain.usecase.social.vk.VkAuthByAccessTokenUseCase
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource

class SocialAuthorizePresenterForPhotosFactoryImpl @Inject constructor(
    private val vkAuthUseCase: VkAuthByAccessTokenUseCase,
    private val okAccessTokenLiveData: OkAccessTokenLiveData,
): SocialAuthorizePresenterForPhotosFactory {

    override fun createPresenter(
        fragment: MvpFragment,
        source: SocialUploadSource,
        stateRegistryOwner: SavedStateRegistryOwner,
        lifecycleOwner: LifecycleOwner,
        callback: SocialAuthorizePresenter.Callback
    ): SocialAuthorizePresenter = when(source) {
        SocialUploadSource.VK -> {
            // requireContext throws if the fragment is not attached, so the factory must be called
            // while the fragment is attached.
            VkAuthorizePresenter(
                context = fragment.requireContext(),
                vkAuthUseCase = vkAuthUseCase,
                stateRegistryOwner = stateRegistryOwner,
                lifecycleOwner = lifecycleOwner,
                callback = callback,
            )
        }
        // The same injected token live data is handed to every OK presenter this factory builds.
        SocialUploadSource.OK -> OkAuthorizePresenter(
            context = fragment.requireContext(),
            okAccessTokenLiveData = okAccessTokenLiveData,
            stateRegistryOwner = stateRegistryOwner,
            lifecycleOwner = lifecycleOwner,
            callback = callback,
        )
    }

}
