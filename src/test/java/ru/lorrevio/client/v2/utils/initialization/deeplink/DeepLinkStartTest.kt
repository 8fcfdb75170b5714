package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.lorrevio.client.v2.AppAgainstServer
import ru.lorrevio.client.v3.ui.contacts.ContactsFragment
import ru.lorrevio.client.v3.ui.gdpr.GdprActivateFragment
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity
import ru.lorrevio.client.v3.ui.settings.list.SettingsFragment

/**
 * Links that start the app, read by its own deep-link parsing as the start runs it (RedirectionFactory through
 * SplashInitInteractor in the navigation host), against the server stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h760dp")
class DeepLinkStartTest {

    private val run = AppAgainstServer()

    @Before
    fun start() = run.start()

    @After
    fun stop() = run.stop()

    @Test
    fun aSiteLinkOfASignedInUserOpensItsTab() {
        val me = run.account("anna@mail.example", "secret12")
        run.launch(run.launcherIntent())
        run.signIn(me.email, me.password)

        run.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://m.dating.example/contacts"))
                .setClass(run.app, NavigationHostActivity::class.java)
        )
        run.waitFor("the contacts tab") { tab() is ContactsFragment }

        // The mailed link to the notification settings opens the settings list.
        run.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://m.dating.example/my?goto=settings_notifications.phtml"))
                .setClass(run.app, NavigationHostActivity::class.java)
        )
        run.waitFor("the settings list") { run.screen() is SettingsFragment }

        // The mailed link to the GDPR consent opens its screen.
        run.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://m.dating.example/my?goto=/settings/field/personal/gdpr-ready"))
                .setClass(run.app, NavigationHostActivity::class.java)
        )
        run.launch(run.waitForStarted("the GDPR screen") { "gdprActivate" in "${it.data}" })
        run.waitFor("the GDPR screen") { run.screen() is GdprActivateFragment }
    }

    private fun tab() = (run.screen() as? BottomMenuFragment)?.let { menu ->
        menu.childFragmentManager.fragments.firstOrNull { it.isVisible || it.isAdded }
    }
}
