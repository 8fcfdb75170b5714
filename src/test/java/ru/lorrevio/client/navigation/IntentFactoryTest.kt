/*
 * Builds intents with IntentFactory on the Robolectric application context and reads them back.
 * For in-app routes, the test expects the navigation host as the component and a NavigationUri in
 * the data that parses to the matching route. System settings intents carry only their action. The
 * last test expects NavigationUri.parse to return null for a URI outside the app's scheme.
 */
package ru.lorrevio.client.navigation

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity

/** Screen routes as the navigator starts them: the navigation host with the screen's uri. */
@RunWith(AndroidJUnit4::class)
class IntentFactoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The app's own package name is passed in alongside the context.
     */
    private val intentFactory = IntentFactory(context, context.packageName)

    @Test
    fun theSettingsRouteOpensTheNavigationHostOnTheSettingsList() {
        // The true argument is expected to come back as openPushSettings in the parsed route.
        val intent = intentFactory.createSettingsRoute(true)

        assertEquals(NavigationHostActivity::class.java.name, intent.component?.className)
        // The route travels only as the intent's data, so parsing it back is how the test recovers
        // the screen and its flag.
        val uri = NavigationUri.parse(intent.data!!)
        assertTrue(uri is NavigationUri.SettingsList)
        assertTrue((uri as NavigationUri.SettingsList).openPushSettings)
    }

    @Test
    fun theManageApplicationsIntentOpensTheAppListWithoutData() {
        val intent = intentFactory.createManageApplicationsIntent()

        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, intent.action)
        // This intent opens the system's application list, so it carries an action but no data
        // uri.
        assertNull(intent.data)
    }

    @Test
    fun aUriOfAnotherSchemeIsNoRoute() {
        // An https uri is not one of the app's navigation uris, so parsing gives null instead of
        // throwing.
        assertEquals(null, NavigationUri.parse(android.net.Uri.parse("https://example.org/settings_list")))
    }
}
