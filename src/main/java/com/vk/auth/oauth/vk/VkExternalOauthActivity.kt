/*
 * Runs an external VK OAuth flow as an activity. start() packs the OAuth params into extras, marks
 * them with startAuth, and launches the activity for a result. When the base activity opens the
 * OAuth URI, the uuid, codeVerifier and state extras are copied into fields, and VkOauthHelper
 * opens the URI either in-app or not. Those fields survive recreation through the saved-instance
 * bundle and are passed with the redirect URI to VkOauthHelper to build the result intent.
 */
package com.vk.auth.oauth.vk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.vk.api.sdk.ui.VKBaseAuthActivity
import unnamed.VkOauthHelper
import unnamed.VkOauthParams

class VkExternalOauthActivity : VKBaseAuthActivity() {

    /**
     * Per-flow values that are returned unchanged in the result; they are null until read from the
     * intent or the saved bundle.
     */
    private var uuid: String? = null
    private var codeVerifier: String? = null
    private var state: String? = null

    override fun openOauthUri(oauthUri: Uri): Boolean {
        uuid = intent?.getStringExtra("uuid")
        codeVerifier = intent?.getStringExtra("codeVerifier")
        state = intent?.getStringExtra("state")
        val openUriInApp = intent?.getBooleanExtra("openUriInApp", false) ?: false
        return VkOauthHelper.openOauthUri(this, oauthUri, openUriInApp)
    }

    override fun isAuthStart(intent: Intent?): Boolean {
        return intent?.getBooleanExtra("startAuth", false) == true
    }

    /**
     * Fields are restored before super.onCreate, so any base-class hook that runs during it sees
     * the saved values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        uuid = savedInstanceState?.getString("uuid")
        codeVerifier = savedInstanceState?.getString("codeVerifier")
        state = savedInstanceState?.getString("state")
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("uuid", uuid)
        outState.putString("codeVerifier", codeVerifier)
        outState.putString("state", state)
    }

    override fun createResult(redirectUri: Uri?): Intent {
        return VkOauthHelper.createResultIntent(redirectUri, uuid, codeVerifier, state)
    }

    companion object {
        /**
         * startAuth=true is the extra that isAuthStart checks for this launch.
         */
        fun start(activity: Activity, params: VkOauthParams, requestCode: Int) {
            val intent = Intent(activity, VkExternalOauthActivity::class.java)
                .putExtra("startAuth", true)
                .putExtra("openUriInApp", params.openUriInApp)
                .putExtra("uuid", params.uuid)
                .putExtra("codeVerifier", params.codeVerifier)
                .putExtra("state", params.state)
                .setData(params.uri)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
