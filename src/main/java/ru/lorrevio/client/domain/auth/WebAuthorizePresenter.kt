/*
 * Drives a browser-based OAuth sign-in. authorizeInternal checks the vendor and the auth state
 * taken from the vendor URL, then navigates to SocialOauthWebFragment with them. The web screen
 * reports back through a fragment result under the social auth request key. The init block listens
 * for that result on the given lifecycle owner and maps it to the base presenter's cancel, success
 * or failure callbacks. The listener is registered at construction, so it is in place before any
 * navigation happens.
 */
package ru.lorrevio.client.domain.auth

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.util.UriUtils
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.observeFragmentResult
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult
import ru.lorrevio.client.v3.ui.socialauth.SocialOauthWebFragment

class WebAuthorizePresenter(
    private val oauthVendor: OauthVendor,
    fragment: MvpFragment,
    stateRegistryOwner: SavedStateRegistryOwner,
    lifecycleOwner: LifecycleOwner,
    callback: Callback,
    private val onboardingDesign: Boolean,
): SocialAuthorizePresenter(
    stateRegistryOwner = stateRegistryOwner,
    lifecycleOwner = lifecycleOwner,
    callback = callback
)  {

    init {
        fragment.observeFragmentResult(
            requestKey = FragmentResultCode.socialAuthRequestKey(),
            lifecycleOwner = lifecycleOwner,
            listener = { requestKey, bundle ->
                val authResult = SocialAuthResult.fromBundle(bundle)
                when {
                    // A result that matches none of these four branches is dropped without any
                    // callback.
                    authResult == SocialAuthResult.Cancel -> onCancelAuth()
                    authResult is SocialAuthResult.ExternalMessengerLink -> onSuccessAuth(authResult)
                    authResult is SocialAuthResult.Success -> onSuccessAuth(authResult)
                    authResult == SocialAuthResult.UknownError -> onFailAuth()
                }
            }
        )
    }

    override fun authorizeInternal(fragment: MvpFragment) {
        val vendor = oauthVendor.vendor
        // Without a known vendor the route cannot be built, so this fails before the URL is read.
        if (vendor == null) {
            onFailAuth()
            return
        }

        // With no auth state in the URL, this reports a failure and returns.
        val authState = UriUtils.extractAuthState(oauthVendor.url)
        if (authState == null) {
            onFailAuth()
            return
        }

        // navigationRouter is nullable; when it is null nothing is opened and no callback fires,
        // so the flow stays pending.
        fragment.navigationRouter?.navigateTo(
            SocialOauthWebFragment.Route(
                authState = authState,
                authUrl = oauthVendor.url,
                authVendor = vendor,
                vendorApp = oauthVendor.app,
                useOnboardingDesign = onboardingDesign
            )
        )
    }

}
