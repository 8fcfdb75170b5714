package ru.lorrevio.client

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity
import ru.lorrevio.client.v3.ui.navigation.SupportNavigationHostActivity

/**
 * The app's start, as a tap on its icon makes it: MambaApplication from the manifest, the launcher activity
 * with the MAIN/LAUNCHER intent, the main looper run while the start's background work answers.
 */
@RunWith(AndroidJUnit4::class)
class AppStartTest {

    /**
     * Without a server the session can't be opened, and the start turns to the network error screen. The window
     * is not made visible: the system splash holds every frame until the first screen is chosen.
     */
    @Test
    fun launcherOpensTheNetworkErrorScreenWhenTheServerCannotBeReached() {
        val app = ApplicationProvider.getApplicationContext<MambaApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(NavigationHostActivity::class.java.name, launch.component!!.className)

        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<FragmentActivity>
        Robolectric.buildActivity(type, launch).create().start().postCreate(null).resume()
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        val next = shadowOf(app).nextStartedActivity!!
        assertEquals(SupportNavigationHostActivity::class.java.name, next.component!!.className)
        assertEquals("mmbnav:/networkError?networkError=NETWORK", next.data.toString())
    }
}
