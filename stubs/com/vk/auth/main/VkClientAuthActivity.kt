// Stand-in for the host activity of VK's sign-in kit (VK's auth kit, a sign-in service; no registry
// serves it): its sign-in screens are not rebuilt, so it shows what its subclass sets. On creation it reads
// its intent, takes its theme, sets up its window and then itself, in that order.
package com.vk.auth.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.vk.auth.base.BaseAuthPresenter

open class VkClientAuthActivity : AppCompatActivity() {

    /** Set once the sign-in this screen runs has completed. */
    protected var authCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        parseIntent(intent)
        getThemeId().takeIf { it != 0 }?.let(::setTheme)
        setupWindow()
        super.onCreate(savedInstanceState)
        setupActivity(savedInstanceState)
    }

    /** Reads what the screen was started with. */
    protected open fun parseIntent(intent: Intent?) = Unit

    /** The screen's theme; 0 keeps the manifest's. */
    protected open fun getThemeId(): Int = 0

    protected open fun setupWindow() = Unit

    protected open fun setupActivity(savedInstanceState: Bundle?) = Unit

    fun isAuthCompleted(): Boolean = authCompleted

    /** The sign-in kit's settings for this screen. */
    fun authConfig(): AuthConfig = AuthConfig

    object AuthConfig {
        /** The sign-up's screens, as the host set them. */
        fun signUpRouter(): SignUpRouter = BaseAuthPresenter.signUpRouter
    }
}
