/*
 * Plays a full-screen splash animation edge to edge with transparent system bars. It sends a local
 * broadcast when the animation changes screens and finishes when the animation ends. Back presses
 * are swallowed, so the end of the animation is the only exit.
 */
package ru.lorrevio.client.v3.ui.splash

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.SplashAnimation2

/**
 * Receivers must register for this action with LocalBroadcastManager, because the broadcast stays
 * within the process.
 */
const val SPLASH_ANIMATION_BORDER_ACTION = "SPLASH_ANIMATION_BORDER_ACTION"

class SplashAnimationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so the window draws behind both bars, which are
        // transparent with auto light or dark icons.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        // Disabling contrast enforcement, which exists only from API 29, keeps the navigation bar
        // free of a scrim.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        super.onCreate(savedInstanceState)

        setContent {
            MambaTheme {
                SplashAnimation2(
                    onScreenChangeEvent = { sendBorderAction() },
                    onAnimationEnded = { finishActivity() }
                )
            }
        }
        // The callback consumes every back press.
        onBackPressedDispatcher.addCallback(this) {
            /* back press is ignored */
        }
    }

    private fun sendBorderAction() {
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent().apply { action = SPLASH_ANIMATION_BORDER_ACTION })
    }

    private fun finishActivity() {
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SplashAnimationActivity::class.java)
        }
    }
}
