package ru.lorrevio.client.v3.ui.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The splash animation plays in compose, tells the app once when to switch screens and closes
 * itself at the end (it only ends once the animation asset has loaded and played).
 */
@RunWith(AndroidJUnit4::class)
class SplashAnimationActivityTest {

    @Test
    fun playsTheAnimationAnnouncesTheScreenChangeOnceAndFinishes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var borderActions = 0
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { borderActions++ }
        }, IntentFilter(SPLASH_ANIMATION_BORDER_ACTION))

        val activity = Robolectric.buildActivity(
            SplashAnimationActivity::class.java,
            SplashAnimationActivity.createIntent(context)
        ).setup().get()
        repeat(100) {
            if (activity.isFinishing) return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertTrue(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ComposeView)
        assertTrue(activity.isFinishing)
        assertEquals(1, borderActions)
        // back presses are taken by the activity, so the animation can't be cut short
        assertTrue(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }
}
