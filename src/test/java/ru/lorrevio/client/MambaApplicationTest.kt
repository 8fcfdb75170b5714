/*
 * Checks MambaApplication's static accessors once the application is created. getContext returns
 * the same application and isTablet is false for the default configuration. getCurrentActivity
 * points at an activity after setup and returns null once that activity is paused, stopped and
 * destroyed.
 */
package ru.lorrevio.client

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The app's start as the manifest makes it: MambaApplication.onCreate, then an activity in front. */
@RunWith(AndroidJUnit4::class)
class MambaApplicationTest {

    @Test
    fun startsAndTracksTheActivityInFront() {
        val app = ApplicationProvider.getApplicationContext<MambaApplication>()

        assertSame(app, MambaApplication.getContext())
        assertFalse(MambaApplication.isTablet())

        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(screen.get(), MambaApplication.getCurrentActivity())
        screen.pause().stop().destroy()
        assertNull(MambaApplication.getCurrentActivity())
    }
}
