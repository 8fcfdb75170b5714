/*
 * Drives the calls setting and the period screen through their view models rather than by taps. It
 * opens the calls setting, picks the period mode, and sets hours on the screen that then opens. It
 * then checks both the server's do-not-disturb record for the user and the calls list once the
 * period screen has closed.
 */
package ru.lorrevio.client.v3.ui.settings.dnd

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingFragment
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel
import stubserver.SettingsRoutes

/**
 * "do not disturb" for calls: on the calls setting the user picks the quiet period, sets its hours on the
 * period screen, and the server keeps the period; the calls setting then shows it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class DndTimeSettingTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun setsTheQuietPeriodForCalls() {
        // Taken before any screen opens. The waits below poll this object, so it must be the
        // record the server updates for app.me.
        val dnd = SettingsRoutes(app.server.state).dnd(app.me)
        app.open(NavigationUri.SelectableSetting(SettingCategory.CALLS).toUri())
        val calls = app.awaitScreen(SelectableSettingFragment::class.java).extractViewModel(SelectableSettingViewModel::class.java)
        val periodName = app.app.getString(R.string.settings_calls_dnd)
        // The period choice is found by its localized name, so the items must be loaded before the
        // pick below.
        app.waitFor("the calls choices") { calls.stateFlow().value.items.any { it.name == periodName } }

        // Choices are matched by value against DndMode ordinals, so reordering that enum changes
        // which item is picked.
        calls.onSettingSelected(calls.stateFlow().value.items.first { it.value == DndMode.PERIOD.ordinal })
        val period = app.awaitScreen(DndTimeSettingFragment::class.java).extractViewModel(DndTimeSettingViewModel::class.java)
        app.waitFor("the period screen to load") { !period.state.value.isLoading }
        // The end hour has one digit; 7:30 must come out as the pair 7 to 30, as the asserts below
        // check.
        period.setDndPeriod("22:00", "7:30")

        // mode is compared with a lowercase string, not with the DndMode enum.
        app.waitFor("the server to keep the period") { dnd.mode == "period" }
        assertEquals(22 to 0, dnd.from)
        assertEquals(7 to 30, dnd.to)
        val shown = app.app.getString(R.string.settings_calls_dnd_period, "22:00", "7:30")
        app.waitFor("the calls setting to show the period") {
            // Passes only once the period screen has closed and the PERIOD item is both selected
            // and hinted with the formatted hours 22:00 and 7:30.
            app.find(DndTimeSettingFragment::class.java) == null &&
                calls.stateFlow().value.items.any { it.value == DndMode.PERIOD.ordinal && it.isSelected && it.hint == shown }
        }
    }
}
