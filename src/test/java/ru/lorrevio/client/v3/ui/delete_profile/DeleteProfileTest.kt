/*
 * Walks the signed-in app through profile deletion, from settings through options, reason and last
 * step to the completed screen, then checks the stub server. Some steps are driven through each
 * screen's view model rather than by taps. The test waits for each screen before acting on it.
 * ProfileRoutes and app.server.state read the same server state, so the server-side effects can be
 * checked once the completed screen appears.
 */
package ru.lorrevio.client.v3.ui.delete_profile

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.delete_profile.completed.DeleteAnketaCompleteFragment
import ru.lorrevio.client.v3.ui.delete_profile.last_step.DeleteAnketaLastStepFragment
import ru.lorrevio.client.v3.ui.delete_profile.last_step.DeleteAnketaLastStepViewModel
import ru.lorrevio.client.v3.ui.delete_profile.options.DeleteAnketaOptionsFragment
import ru.lorrevio.client.v3.ui.delete_profile.reasons.DeleteAnketaSelectReasonFragment
import ru.lorrevio.client.v3.ui.delete_profile.reasons.DeleteAnketaSelectReasonViewModel
import ru.lorrevio.client.v3.ui.settings.list.SettingsFragment
import ru.lorrevio.client.v3.ui.settings.list.SettingsViewModel
import stubserver.ProfileRoutes

/** Deleting the profile from the settings, through the options, the reason and the last step. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class DeleteProfileTest {
    private val app = SignedInApp()
    /**
     * Reads the same server state as the app, so it sees what the deletion requests wrote.
     */
    private val profiles = ProfileRoutes(app.server.state)

    @After
    fun stop() = app.stop()

    @Test
    fun theServerRemovesTheAccountWithTheChosenReason() {
        app.start()
        app.open(NavigationUri.SettingsList(false).toUri())
        // Calls the settings view model's handler directly instead of tapping the settings row.
        app.awaitScreen(SettingsFragment::class.java).extractViewModel(SettingsViewModel::class.java).onDeleteProfileClick()

        app.awaitScreen(DeleteAnketaOptionsFragment::class.java)
        app.click(app.app.getString(R.string.settings_delete_profile_delete_btn_text))

        val reasons = app.awaitScreen(DeleteAnketaSelectReasonFragment::class.java)
            .extractViewModel(DeleteAnketaSelectReasonViewModel::class.java)
        // DELETE_REASON_NEED_REST is not a found partner, so Next leads to the last step rather
        // than the love-story screen.
        reasons.onEvent(DeleteAnketaSelectReasonViewModel.Event.ReasonSelected(DeleteReason.DELETE_REASON_NEED_REST))
        // Next only acts once a reason has been selected, which is why the selection comes first.
        reasons.onEvent(DeleteAnketaSelectReasonViewModel.Event.OnNextClick)

        app.awaitScreen(DeleteAnketaLastStepFragment::class.java)
            .extractViewModel(DeleteAnketaLastStepViewModel::class.java).confirmDeletion()

        app.awaitScreen(DeleteAnketaCompleteFragment::class.java)
        // The user is gone from the server's users map.
        assertFalse(app.server.state.users.containsKey(app.me.id))
        // The reason is still readable through the routes after the user has left users, so it is
        // kept apart from that map. DELETE_REASON_NEED_REST reaches the server as
        // "tired_of_online_dating".
        assertEquals("tired_of_online_dating", profiles.of(app.me).removalReason)
    }
}
