/*
 * Contract for building the presenter that grants access to a social photo source; unlike the
 * sign-in factory, its return type is non-null for every SocialUploadSource.
 */
package ru.lorrevio.client.domain.auth.factory

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import ru.lorrevio.client.domain.auth.SocialAuthorizePresenter
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource

interface SocialAuthorizePresenterForPhotosFactory {

    fun createPresenter(
        fragment: MvpFragment,
        source: SocialUploadSource,
        stateRegistryOwner: SavedStateRegistryOwner,
        lifecycleOwner: LifecycleOwner,
        callback: SocialAuthorizePresenter.Callback,
    ): SocialAuthorizePresenter

}
