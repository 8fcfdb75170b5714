/*
 * Contract for building a sign-in presenter from an OauthVendor entry, and for trimming the vendor
 * list down to the entries the factory can serve; createPresenter may return null.
 */
package ru.lorrevio.client.domain.auth.factory

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import ru.lorrevio.client.domain.auth.SocialAuthorizePresenter
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v3.ui.common.MvpFragment

interface SocialAuthorizePresenterForAuthFactory {

    fun createPresenter(
        oauthVendor: OauthVendor,
        fragment: MvpFragment,
        stateRegistryOwner: SavedStateRegistryOwner,
        lifecycleOwner: LifecycleOwner,
        onboardingDesign: Boolean,
        callback: SocialAuthorizePresenter.Callback,
    ): SocialAuthorizePresenter?

    fun filterVendors(vendors: List<OauthVendor>): List<OauthVendor>

}
