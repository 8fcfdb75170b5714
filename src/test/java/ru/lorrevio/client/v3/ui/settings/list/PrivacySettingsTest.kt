package ru.lorrevio.client.v3.ui.settings.list

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.settings.model.SettingItem
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingFragment
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel
import stubserver.ProfileRoutes

/** Job 26: a VIP hides their age in the privacy settings; the server keeps it and the settings list shows it. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PrivacySettingsTest {
    private val app = SignedInApp()
    private val profiles = ProfileRoutes(app.server.state)

    @After
    fun stop() = app.stop()

    private fun hideAge(settings: SettingsViewModel): String? =
        settings.state.value.asData()?.securitySettings?.filterIsInstance<SettingItem.HideAge>()?.firstOrNull()?.status

    @Test
    fun hidingTheAgeIsSavedAndShownInTheList() {
        app.start()
        app.me.vip = true
        app.open(NavigationUri.SettingsList(false).toUri())
        val list = app.awaitScreen(SettingsFragment::class.java)
        val settings = list.extractViewModel(SettingsViewModel::class.java)
        app.waitFor("the age setting") { hideAge(settings) == app.app.getString(R.string.setting_not_hidden_value) }

        // The user taps the age item of the privacy tab: the list's own handler of a tapped item.
        app.click(app.app.getString(R.string.settings_tab_security_title))
        list.handleSettingItem(settings.state.value.asData()!!.securitySettings.filterIsInstance<SettingItem.HideAge>().single(), { _, _, _ -> }, {})
        val selectable = app.awaitScreen(SelectableSettingFragment::class.java)
            .extractViewModel(SelectableSettingViewModel::class.java)
        app.waitFor("the choices") { !selectable.stateFlow().value.isLoading }
        selectable.onSettingSelected(selectable.stateFlow().value.items.single { it.value == 1 })

        app.waitFor("the settings list again") { app.find(SelectableSettingFragment::class.java) == null && app.screen() === list }
        assertTrue(profiles.of(app.me).hiddenAge)
        app.waitFor("the age shown as hidden") { hideAge(settings) == app.app.getString(R.string.setting_hidden_value) }
    }
}
