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
import ru.lorrevio.client.v3.ui.account.MyProfileApp
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.v3.ui.settings.model.SettingItem
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingFragment
import ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingViewModel

/** Job 26: a VIP hides their age in the privacy settings; the server keeps it and the settings list shows it. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PrivacySettingsTest {
    private val app = MyProfileApp()

    @After
    fun stop() = app.stop()

    private fun hideAge(settings: SettingsViewModel): String? =
        settings.state.value.asData()?.securitySettings?.filterIsInstance<SettingItem.HideAge>()?.firstOrNull()?.status

    @Test
    fun hidingTheAgeIsSavedAndShownInTheList() {
        app.start { it.vip = true }
        app.open(NavigationUri.SettingsList(false).toUri())
        val settings = app.awaitScreen(SettingsFragment::class.java).extractViewModel(SettingsViewModel::class.java)
        app.waitFor("the age setting", shown = { settings.state.value }) { hideAge(settings) == app.app.getString(R.string.setting_not_hidden_value) }

        app.open(NavigationUri.SelectableSetting(SettingCategory.HIDE_AGE).toUri())
        val selectable = app.awaitScreen(SelectableSettingFragment::class.java)
            .extractViewModel(SelectableSettingViewModel::class.java)
        app.waitFor("the choices", shown = { selectable.stateFlow().value }) { !selectable.stateFlow().value.isLoading }
        selectable.onSettingSelected(selectable.stateFlow().value.items.single { it.value == 1 })

        app.waitFor("the settings list again") { app.find(SelectableSettingFragment::class.java) == null }
        assertTrue(app.profiles.of(app.me).hiddenAge)
        app.waitFor("the age shown as hidden") { hideAge(settings) == app.app.getString(R.string.setting_hidden_value) }
    }
}
