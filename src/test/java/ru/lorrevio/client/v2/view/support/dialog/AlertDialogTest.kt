/*
 * Shows the app's AlertDialog from its builder in a Robolectric activity. It checks both what the
 * dialog shows and how it keeps track of listeners across a trip to the background.
 */
package ru.lorrevio.client.v2.view.support.dialog

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app's own alert dialog, built by its builder and shown in an activity. */
@RunWith(AndroidJUnit4::class)
class AlertDialogTest {

    @Test
    fun aSimpleInfoDialogShowsWithItsButton() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialogFragment = AlertDialog.Builder(activity, AlertDialog.SIMPLE_INFO)
            .setRightButton("Ok", null, -1)
            .create()

        dialogFragment.show(activity.supportFragmentManager, "info")
        // The show transaction and the dialog's creation run only when the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle()

        // Also checks that the button text given to the builder reaches the right button's view.
        assertTrue(dialogFragment.dialog!!.isShowing)
        assertEquals("Ok", dialogFragment.rightButton.text.toString())
    }

    @Test
    fun aDialogClosedAfterTheAppWasInTheBackgroundLeavesNoParkedListeners() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val dialogFragment = AlertDialog.Builder(screen.get(), AlertDialog.SIMPLE_INFO).setRightButton("Ok", null, -1).create()
        dialogFragment.show(screen.get().supportFragmentManager, "info")
        shadowOf(Looper.getMainLooper()).idle()

        // Pauses, stops and saves state as when the app goes to the background, then starts and
        // resumes again, keeping the same activity and dialog instance.
        screen.pause().stop().saveInstanceState(Bundle()).start().resume()
        dialogFragment.rightButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Listeners are kept in pendingListeners under the dialog's instanceId; after the click,
        // the entry for this dialog must be gone.
        assertFalse(AlertDialog.pendingListeners.containsKey(dialogFragment.instanceId))
    }
}
