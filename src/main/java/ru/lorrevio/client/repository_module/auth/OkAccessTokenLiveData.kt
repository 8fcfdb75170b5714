/*
 * Connects the Odnoklassniki SDK login flow to an event LiveData. When the LiveData gains an
 * active observer, it creates the SDK instance. requestToken starts authorization from an
 * activity, and the host must forward onActivityResult so the outcome is posted as a Data value.
 * Observers get TOKEN_RECEIVED with the token, ERROR_TOKEN_RECEIPT when the reply has no parsable
 * token, or CANCELLED, and results that arrive while no SDK instance exists are dropped.
 */
package ru.lorrevio.client.repository_module.auth

import javax.inject.Singleton
import javax.inject.Inject
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.mamba.lite.R
import org.json.JSONException
import org.json.JSONObject
import ru.lorrevio.client.MambaApplication
import ru.ok.android.sdk.util.OkAuthType
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.Logger
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkListener

@Singleton
class OkAccessTokenLiveData @Inject constructor(private val application: Application) :
    EventLiveData<OkAccessTokenLiveData.Data>() {

    enum class State {
        TOKEN_RECEIVED,
        ERROR_TOKEN_RECEIPT,
        CANCELLED
    }

    /**
     * accessToken is set only with TOKEN_RECEIVED, and every other posted state carries null.
     */
    data class Data(val state: State, val accessToken: String? = null)

    companion object {}

    /**
     * The app id and key are read once from string resources at construction and passed to
     * createInstance each time the LiveData becomes active.
     */
    private val okAppId: String = application.getString(R.string.ok_app_id)
    private val okAppKey: String = application.getString(R.string.ok_app_key)

    /**
     * This runs on each change from no active observers to at least one, so createInstance is
     * called again every time observation resumes.
     */
    override fun onActive() {
        super.onActive()
        initOkClient()
    }

    private fun initOkClient() {
        Logger.debug(this, "OK", "initClient")
        Odnoklassniki.createInstance(application.baseContext, okAppId, okAppKey)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val okSdkResolver = Odnoklassniki.Companion
        // With no SDK instance there is nothing to resolve the result against, so the method
        // returns without posting anything.
        if (!okSdkResolver.hasInstance()) return

        val okSdkListener = okSdkResolver.of(application.baseContext)
        // Results with other request codes belong to other flows and are left alone.
        if (!okSdkListener.isActivityRequestOAuth(requestCode)) return

        when (resultCode) {
            Activity.RESULT_OK -> {
                okSdkResolver.of(application.baseContext)
                    .onAuthActivityResult(requestCode, resultCode, data, object : OkListener {
                        override fun onError(error: String?) {
                            // An SDK error reaches observers as CANCELLED, not as
                            // ERROR_TOKEN_RECEIPT.
                            postValue(Data(State.CANCELLED))
                            Logger.error(this, "OK", "onError $error")
                        }

                        override fun onSuccess(json: JSONObject) {
                            try {
                                // The posted value is the token exactly as received.
                                val access_token = json.getString("access_token")
                                postValue(Data(State.TOKEN_RECEIVED, access_token))
                            } catch (e: JSONException) {
                                // A success reply without a string access_token field posts
                                // ERROR_TOKEN_RECEIPT with a null token.
                                postValue(
                                    Data(
                                        State.ERROR_TOKEN_RECEIPT,

                                        )
                                )
                                Logger.error(
                                    this,
                                    "OK",
                                    "unable to parse login request ${e.message}"
                                )
                            }
                        }
                    })
            }

            // Result codes RESULT_CANCELED, 2 and 3 are reported as cancellation; any other
            // non-OK code posts nothing.
            Activity.RESULT_CANCELED, 2, 3 -> {
                postValue(Data(State.CANCELLED))
            }
        }
    }

    /**
     * Authorization starts only when MambaApplication.getContext() is a FragmentActivity;
     * otherwise the as? cast yields null, no request is made and nothing is posted.
     */
    fun requestToken() {
        (MambaApplication.getContext() as? FragmentActivity)?.let {
            Odnoklassniki.of(application.baseContext)
                .requestAuthorization(
                    it, "okauth://auth", OkAuthType.ANY,
                    "VALUABLE_ACCESS", "PHOTO_CONTENT"
                )
        }
    }
}
