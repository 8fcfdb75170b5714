package ru.lorrevio.client

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.settings.list.SettingsFragment
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthFragment

/**
 * Sign-up, sign-out and sign-in by e-mail, driven through the app's own screens from the launcher,
 * against the server stand-in (stubs/server). The server mails the new account's password and the link that
 * confirms the address; the test reads them from the server's outbox as the user reads the mail.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SignInTest {
    private val ui = SignedInApp()
    private val app = ui.app

    @After
    fun stop() = ui.stop()

    @Test
    fun registersSignsOutAndSignsInAgainOnlyWithTheRightPassword() {
        // Animations off, as the device's developer setting does: screens settle at once.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The server also offers sign-in by Yandex, with an authorisation url that carries no state parameter.
        ui.server.state.oauthVendors["yandex"] = "https://oauth.yandex.example/authorize?client_id=app&response_type=code"
        ui.launch()
        val email = "again@mail.example"
        val password = register(email)
        assertTrue("the server holds the confirmed address", ui.server.state.findByLogin(email)!!.emailVerified)

        signOut()
        // That vendor's sign-in cannot start: the app tells so, its loader closes and the sign-in screen is back.
        click(app.getString(R.string.sign_in))
        click(app.getString(R.string.social_network_name_yandex))
        waitFor("the error notice") { ui.texts().contains(app.getString(R.string.error_unknown_try_begin)) }
        waitFor("the sign-in screen back") { ui.find(SocialAuthFragment::class.java) == null && ui.screen() is OnboardingFragment }

        signIn(email, password + "x")
        waitFor("the login error") { ui.texts().any { it.contains("Incorrect e-mail or password") } }
        assertTrue(ui.screen() is OnboardingFragment)

        signIn(email, password)
        waitFor("the main screen") { ui.screen() is BottomMenuFragment }
    }

    /** Registers on the onboarding screens, confirms the address from the letter and returns the mailed password. */
    private fun register(email: String): String {
        click(app.getString(R.string.create_profile))
        click(app.getString(R.string.im_a_man))
        type(0, "Alex")
        clickFab()
        waitFor("the birthday fields") { editables().none { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Alex" } }
        type(0, "07"); type(1, "05"); type(2, "1990")
        type(0, "07")
        ime(1)
        waitFor("the year field") { editables().size == 3 }
        ime(2)
        click(app.getString(R.string.goal_relations))
        type(0, email)
        click(app.getString(R.string.link_email))

        // A new account must verify itself first: the app opens the verification screen.
        waitFor("the verification screen") { ui.texts().contains(app.getString(R.string.settings_list_verification_title)) }
        val letter = ui.server.state.lastMessageTo(email)!!
        assertEquals("Registration", letter.subject)
        // The user follows the letter's link in the browser and comes back to the app.
        open(letter.data.getValue("link"))
        ui.controller.pause().resume()

        click(app.getString(R.string.to_begin))
        waitFor("the main screen") { ui.screen() is BottomMenuFragment }
        return letter.data.getValue("password")
    }

    /** Log out in the settings list, opened by its route as the account screen's settings action does. */
    private fun signOut() {
        ui.open(NavigationUri.SettingsList(false).toUri())
        waitFor("the settings screen") { ui.screen() is SettingsFragment }
        click(app.getString(R.string.settings_list_log_out_title))
        // The app asks to confirm, with the same words on its button.
        click(app.getString(R.string.settings_list_log_out_title))
        waitFor("the sign-in screen") { ui.screen() is OnboardingFragment }
    }

    private fun signIn(email: String, password: String) {
        if (tagged("login_password_input_field") == null) {
            click(app.getString(R.string.sign_in))
            click(app.getString(R.string.email_and_password))
        }
        waitFor("the login form") { tagged("login_password_input_field") != null }
        type(0, email)
        type(1, password)
        waitFor("the sign-in button") { tagged("login_sign_in_button")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        clickNode(tagged("login_sign_in_button")!!)
    }

    private fun tagged(tag: String): SemanticsNode? = ui.nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Opens a link as a browser does, through the same proxy as the app. */
    private fun open(link: String) {
        val connection = URL(link).openConnection() as HttpURLConnection
        assertEquals(link, 200, connection.responseCode)
        connection.disconnect()
    }

    /** Waits as [SignedInApp.waitFor] does, following the activities the app starts as the system does. */
    private fun waitFor(what: String, settled: () -> Boolean) = ui.waitFor(what) { follow(); settled() }

    private fun follow() {
        shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }?.let { ui.follow(it) }
    }

    private fun editables(): List<SemanticsNode> = ui.nodes().filter { SemanticsActions.SetText in it.config }
        .sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left }))

    /** Clicks the enabled node showing [text], scrolling lists down to it (as the user scrolls to a lower item). */
    private fun click(text: String) {
        waitFor("'$text' to click") {
            clickable(text) != null || false.also {
                ui.nodes().lastOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f)
            }
        }
        clickNode(clickable(text)!!)
    }

    private fun clickable(text: String): SemanticsNode? = ui.nodes().lastOrNull { n ->
        SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Disabled) == null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    private fun clickNode(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle(1_000)
        follow()
    }

    /** The onboarding's round next button: the clickable node without text lowest on the screen, once enabled. */
    private fun clickFab() {
        waitFor("the next button") { fab()?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        clickNode(fab()!!)
    }

    private fun fab(): SemanticsNode? = ui.nodes().filter {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
    }.maxByOrNull { it.boundsInWindow.bottom + it.boundsInWindow.right }

    private fun type(index: Int, text: String) {
        waitFor("input field $index") { editables().size > index }
        setText(editables()[index], text)
    }

    private fun setText(node: SemanticsNode, text: String) {
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ui.idle(300)
    }

    private fun ime(index: Int) {
        editables()[index].config[SemanticsActions.OnImeAction].action!!.invoke()
        ui.idle(1_000)
    }
}
