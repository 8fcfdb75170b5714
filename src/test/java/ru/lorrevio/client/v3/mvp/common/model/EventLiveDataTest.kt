/*
 * Checks that EventLiveData and NoDataEventLiveData give each dispatched or fired event to a
 * lifecycle-bound observer exactly once.
 */
package ru.lorrevio.client.v3.mvp.common.model

import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** One-shot events of the view models (EventSource and ActionLiveEvent in the screens' code). */
@RunWith(AndroidJUnit4::class)
class EventLiveDataTest {

    @Test
    fun anEventReachesTheScreenOnceAndIsNotReplayedWhenItComesBack() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val messages = EventLiveData<String>()
        val closes = NoDataEventLiveData()
        val got = mutableListOf<String>()
        messages.observe(screen.get()) { got += it }
        closes.observe(screen.get()) { got += "close" }

        messages.dispatch("saved")
        closes.fire()
        // Moving the screen through pause, stop, start and resume makes the observers inactive and
        // then active again; the list stays at two entries, so nothing is delivered again.
        screen.pause().stop().start().resume()

        assertEquals(listOf("saved", "close"), got)
    }
}
