/*
 * Connects Odnoklassniki sign-in, held in OkAccessTokenLiveData, to the social auth callbacks.
 * authorizeInternal only asks the live data to request a token. The outcome arrives through the
 * observer registered in init, which maps the live data state to success, failure or cancel.
 * Activity results are passed to the live data so it can finish the request and post the new
 * state.
 */
package ru.lorrevio.client.domain.auth

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.savedstate.SavedStateRegistryOwner

import ru.lorrevio.client.R
import ru.lorrevio.client.repository_module.auth.OkAccessTokenLiveData
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

class OkAuthorizePresenter(
    context: Context,
    private val okAccessTokenLiveData: OkAccessTokenLiveData,
    stateRegistryOwner: SavedStateRegistryOwner,
    lifecycleOwner: LifecycleOwner,
    callback: Callback
) : SocialAuthorizePresenter(stateRegistryOwner, lifecycleOwner, callback) {
    private val appId = context.getString(R.string.ok_app_id)

    init {
        // Because the observer is bound to lifecycleOwner, it gets updates only while that owner
        // is active and is removed when the owner is destroyed.
        okAccessTokenLiveData.observe(lifecycleOwner, Observer {
            when (it.state) {
                OkAccessTokenLiveData.State.TOKEN_RECEIVED -> {
                    val token = it.accessToken
                    // A received state without a token counts as a cancel, not a failure.
                    if (token == null) {
                        onCancelAuth()
                        return@Observer
                    }

                    // This flow has no expiry or user id, so both are sent as null.
                    onSuccessAuth(SocialAuthResult.Success(SocialAuthResult.Payload.Token(
                        vendor = AuthVendor.ODNOKLASSNIKI,
                        token = token,
                        tokenExpiresIn = null,
                        tokenUserId = null,
                        appId = appId
                    )))
                }
                OkAccessTokenLiveData.State.ERROR_TOKEN_RECEIPT -> onFailAuth()
                OkAccessTokenLiveData.State.CANCELLED -> onCancelAuth()
            }
        })
    }

    override fun authorizeInternal(fragment: MvpFragment) {
        okAccessTokenLiveData.requestToken()
    }

    /**
     * Every result is passed on without checking the request code.
     */
    override fun onActivityResult(fragment: MvpFragment, requestCode: Int, resultCode: Int, data: Intent?) {
        okAccessTokenLiveData.onActivityResult(requestCode, resultCode, data)
    }
}
