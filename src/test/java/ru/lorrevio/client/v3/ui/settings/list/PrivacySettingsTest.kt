package ru.lorrevio.client.v3.ui.settings.list

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.settings.model.SettingItem
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingFragment
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel
import ru.lorrevio.client.v3.ui.vip.VipShowcaseFragment
import stubserver.ProfileRoutes

/**
 * A user without VIP who picks "hide my age" in the privacy settings is offered VIP and the server's setting
 * stays; as a VIP they hide their age, the server keeps it and the settings list shows it.
 */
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
        val settingsHost = app.controller
        var showcase: Intent? = null
        app.waitFor("the VIP showcase") { showcase = shadowOf(app.app).nextStartedActivity; showcase != null }
        app.follow(showcase!!)
        app.waitFor("the VIP showcase") { app.screen() is VipShowcaseFragment }
        assertFalse(profiles.of(app.me).hiddenAge)

        // The user becomes a VIP; as the showcase closes the app reads the account again.
        app.me.vip = true
        app.activity().onBackPressedDispatcher.onBackPressed()
        app.waitFor("the showcase closed") { app.activity().isFinishing }
        app.controller.pause().stop().destroy()
        app.controller = settingsHost
        app.waitFor("the account read as VIP") { Injector.getComponent().accountGateway().hasVip }
        selectable.onSettingSelected(selectable.stateFlow().value.items.single { it.value == 1 })

        app.waitFor("the settings list again") { app.find(SelectableSettingFragment::class.java) == null && app.screen() === list }
        assertTrue(profiles.of(app.me).hiddenAge)
        app.waitFor("the age shown as hidden") { hideAge(settings) == app.app.getString(R.string.setting_hidden_value) }
    }
}
