/*
 * Hosts the ask-password screen: it reads an AskPasswordData from its launch intent and answers
 * the view's callbacks. Password and cancel actions go to the sign-up router cast to
 * VkClientAuthRouter, account switches open the auth library's activity with a start mode, and the
 * browser action opens VkAuthBrowserFragment. Closing is delayed, has no animation, and calls
 * dismiss on the library's callbacks if auth has not completed.
 */
package com.vk.auth.ui.password.askpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.superapp.browser.ui.VkBrowserActivity
import unnamed.AskPasswordData
import unnamed.AskPasswordRedirectData
import unnamed.AskPasswordView
import unnamed.AuthParam
import unnamed.AuthStartMode
import unnamed.R
import unnamed.SuperAppApi
import unnamed.VkClientAuthRouter

class VkAskPasswordActivity : VkClientAuthActivity(), AskPasswordView {

    lateinit var askPasswordData: AskPasswordData

    override fun onOtherAccount() {
        startActivity(Intent(this, AuthLibBridge.activityClass).apply {
            // Does not finish this screen; the new activity opens on top of it.
            DefaultAuthActivity.putStartMode(this, AuthStartMode.NewAccountMode)
        })
    }

    override fun setupActivity(savedInstanceState: Bundle?) {
        // Zero resource ids turn off the enter animation.
        overridePendingTransition(0,0)
        super.setupActivity(savedInstanceState)
    }

    override fun proceedWithPassword() {
        // Throws ClassCastException if the configured sign-up router is of another type.
        val router = authConfig().signUpRouter() as VkClientAuthRouter
        router.proceedWithPassword(askPasswordData)
    }

    override fun onCancel() {
        val router = authConfig().signUpRouter() as VkClientAuthRouter
        router.cancel()
    }

    override fun onOpenBrowser() {
        // Only AskPasswordRedirectData carries a redirect URL; for other data, null is passed to
        // createArgs.
        val url = (askPasswordData as? AskPasswordRedirectData)?.redirectUrl()
        VkBrowserActivity.startForFragment(
            this,
            VkAuthBrowserFragment::class.java,
            VkAuthBrowserFragment.createArgs(url, null, null)
        )
    }

    override fun parseIntent(intent: Intent?) {
        super.parseIntent(intent)
        // Throws NullPointerException if the activity was launched without this extra.
        askPasswordData = intent?.getParcelableExtra(EXTRA_EXTEND_TOKEN_PASSWORD_DATA)!!
    }

    override fun getThemeId(): Int =
        if (SuperAppApi.themeInfo().isDarkTheme()) R.style.VkSuperappkit_Dark_Transparent else R.style.VkSuperappkit_Light_Transparent

    override fun setupWindow() {
        // Nothing to set up here.
    }

    override fun finish() {
        val handler = Handler()
        // Every finish() call is deferred by 150 ms; each repeated call posts another close.
        handler.postDelayed({ finishWithTransition() }, DELAY_BEFORE_CLOSE)
    }

    private fun finishWithTransition() {
        super.finish()
        // Callbacks are dismissed only when the screen closes before auth has completed.
        if (!isAuthCompleted()) {
            VkClientAuthLib.forEachCallback { it.dismiss() }
        }
        overridePendingTransition(0,0)
    }

    override fun onNewAccount() {
        startActivity(Intent(this, AuthLibBridge.activityClass).apply {
            DefaultAuthActivity.putStartMode(this, AuthStartMode.NewOrLoginMode)
        })
    }

    companion object {
        private const val EXTRA_EXTEND_TOKEN_PASSWORD_DATA = "extra_extend_token_password_data"
        private const val DELAY_BEFORE_CLOSE = 150L

        fun start(context: Context, askPasswordData: AskPasswordData, params: List<AuthParam>? = null) {
            val intent = Intent(context, VkAskPasswordActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_EXTEND_TOKEN_PASSWORD_DATA, askPasswordData)
            params?.let { DefaultAuthActivity.putAuthParams(intent, params) }
            context.startActivity(intent)
        }
    }

}
