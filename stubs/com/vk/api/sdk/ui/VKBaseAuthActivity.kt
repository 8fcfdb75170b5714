// Stand-in for part of the VK SDK (com.vk:android-sdk-core; no registry serves it): the activity that
// opens VK's OAuth page and hands the redirect back to its caller as the activity result.
package com.vk.api.sdk.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

abstract class VKBaseAuthActivity : Activity() {

    /** True once the OAuth page was opened and this activity waits for the redirect. */
    private var waitingForRedirect = false

    /** True when the activity went to the background while waiting, i.e. the page was shown. */
    private var hasPausedForPage = false

    /** Opens the OAuth page [oauthUri]; false when nothing could open it. */
    abstract fun openOauthUri(oauthUri: Uri): Boolean

    /** Whether [intent] starts the auth, rather than bringing the redirect back. */
    abstract fun isAuthStart(intent: Intent?): Boolean

    /** The result handed to the caller for [redirectUri]. */
    abstract fun createResult(redirectUri: Uri?): Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            waitingForRedirect = savedInstanceState.getBoolean(KEY_WAITING)
            return
        }
        if (isAuthStart(intent)) {
            val uri = intent?.data
            if (uri != null && openOauthUri(uri)) {
                waitingForRedirect = true
            } else {
                setResult(RESULT_CANCELED)
                finish()
            }
        } else {
            deliverRedirect(intent?.data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        deliverRedirect(intent.data)
    }

    override fun onResume() {
        super.onResume()
        // Back here without a redirect: the user left the OAuth page.
        if (waitingForRedirect && hasPausedForPage && !isFinishing) {
            waitingForRedirect = false
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        hasPausedForPage = waitingForRedirect
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_WAITING, waitingForRedirect)
    }

    private fun deliverRedirect(redirectUri: Uri?) {
        waitingForRedirect = false
        setResult(if (redirectUri != null) RESULT_OK else RESULT_CANCELED, createResult(redirectUri))
        finish()
    }

    private companion object {
        const val KEY_WAITING = "vk_auth_waiting_for_redirect"
    }
}
