/*
 * Contract for the verification flow. createPresenter builds a sign-in presenter for a social
 * verification vendor and may return null, so callers must handle vendors without one.
 * getVerificationMethods turns an IVerificationInfo into a list of verification methods, each
 * paired with an Int.
 */
package ru.lorrevio.client.domain.auth.factory

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import ru.lorrevio.client.domain.auth.SocialAuthorizePresenter
import ru.lorrevio.client.v2.domain.verificatoin.SocialVerificationVendor
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationInfo
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationMethod
import ru.lorrevio.client.v3.ui.common.MvpFragment

interface SocialAuthorizePresenterForVerificationFactory {

    fun createPresenter(
        vendor: SocialVerificationVendor,
        fragment: MvpFragment,
        stateRegistryOwner: SavedStateRegistryOwner,
        lifecycleOwner: LifecycleOwner,
        callback: SocialAuthorizePresenter.Callback,
    ): SocialAuthorizePresenter?

    fun getVerificationMethods(
        info: IVerificationInfo,
    ): List<Pair<Int, IVerificationMethod>>

}
