package ru.lorrevio.client.v3.ui.settings.notifications

import android.app.NotificationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.startup.InitializationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.settings.SettingCategory
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.onboarding.OnboardingViewModel
import stubserver.SettingsRoutes

/**
 * Push settings: the app makes a notification channel for each kind of push the server offers (the push
 * settings are these channels, in the system's notification settings); a kind the user switches off there is
 * switched off on the server once the app is back in front.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PushSettingsTest {
    private val app = SignedInApp()

    @Before
    fun signIn() {
        // The process lifecycle (the app's foreground phase) starts as a device starts it, from the app's startup provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun keepsAKindOfPushSwitchedOff() {
        val messages = SettingsRoutes(app.server.state).pushSubscriptions(app.me).first { it.cname == "messages" }
        val notifications = app.app.getSystemService(NotificationManager::class.java)
        val channel = "%04d_mamba_subscription_%d".format(messages.id, app.me.id)
        app.waitFor("a channel for each kind of push") { notifications.getNotificationChannel(channel) != null }

        // The user switches the messages' channel off in the system's notification settings and comes back to the app.
        notifications.getNotificationChannel(channel).importance = NotificationManager.IMPORTANCE_NONE
        app.controller.pause().stop()
        app.idle(1000)
        app.controller.start().resume()

        app.waitFor("the server to keep the messages' pushes off") { !messages.subscribed }

        // The user signs out at the foot of the settings list (the app drops its push channels) and confirms it with
        // the same words; the events' pushes are switched off on the server before the user signs in again.
        val events = SettingsRoutes(app.server.state).pushSubscriptions(app.me).first { it.cname == "events" }
        val eventsChannel = "%04d_mamba_subscription_%d".format(events.id, app.me.id)
        app.open(NavigationUri.SettingsList(false).toUri())
        app.waitFor("the settings list") { app.nodes().any { SemanticsProperties.IndexForKey in it.config } }
        val list = app.nodes().last { SemanticsProperties.IndexForKey in it.config }.config
        list[SemanticsActions.ScrollToIndex].action!!(list[SemanticsProperties.IndexForKey](SettingCategory.LOG_OUT))
        repeat(2) { app.click(app.app.getString(R.string.settings_list_log_out_title)) }
        app.waitFor("the sign-in screen") { app.screen() is OnboardingFragment }
        events.subscribed = false
        val onboarding = (app.screen() as OnboardingFragment).extractViewModel(OnboardingViewModel::class.java)
        onboarding.setCredentials(app.me.email, app.me.password)
        onboarding.submitLogin()

        // The app makes the events' channel anew, switched off as the server has it, and leaves the server's setting off.
        app.waitFor("the events' channel") { notifications.getNotificationChannel(eventsChannel) != null }
        assertEquals(NotificationManager.IMPORTANCE_NONE, notifications.getNotificationChannel(eventsChannel).importance)
        assertFalse(events.subscribed)
    }
}
