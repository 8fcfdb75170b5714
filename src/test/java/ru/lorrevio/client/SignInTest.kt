package ru.lorrevio.client

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.domain.network.ApiCallAdapter
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.settings.list.SettingsFragment
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode
import stubserver.StubServer

/**
 * Sign-up, sign-out and sign-in by e-mail (jobs 1 and 3), driven through the app's own screens from the launcher,
 * against the server stand-in (stubs/server). The server mails the new account's password and the link that
 * confirms the address; the test reads them from the server's outbox as the user reads the mail.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SignInTest {

    private val app = ApplicationProvider.getApplicationContext<MambaApplication>()
    private val server = StubServer()
    private lateinit var controller: ActivityController<out FragmentActivity>
    private var shown = false

    @Before
    fun startServer() {
        TestProcess.reset()
        // Animations off, as the device's developer setting does: screens settle at once.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        server.useAsHttpProxy(server.start())
        // The endpoint setting is read when the graph is built: build it again, as a start with it stored does.
        Injector.getComponent().appSettingsGateway().setEndpointMode(EndpointMode.LAN_TEST)
        Injector(app)
        Injector.getComponent().inject(app)
    }

    @After
    fun stopServer() {
        // The activity's windows go with it, so the next test in this JVM sees only its own.
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        server.stop()
    }

    @Test
    fun registersSignsOutAndSignsInAgainWithTheSameEmailAndPassword() {
        launch()
        val password = register("again@mail.example")

        signOut()
        signIn("again@mail.example", password)
        waitFor("the main screen") { screen() is BottomMenuFragment }
    }

    @Test
    fun aWrongPasswordShowsTheAppsOwnError() {
        val user = server.state.register("known@mail.example", "Anna", "FEMALE", java.time.LocalDate.of(1995, 4, 2), "app.www1.lan.example")
        open(server.state.lastMessageTo(user.email)!!.data.getValue("link"))
        launch()

        signIn(user.email, user.password + "x")
        waitFor("the login error") { texts().any { it.contains("Incorrect e-mail or password") } }
        assertTrue(screen() is OnboardingFragment)
        assertTrue(node { it.config.getOrNull(SemanticsProperties.TestTag) == "login_sign_in_button" } != null)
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
        waitFor("the verification screen") { texts().contains(app.getString(R.string.settings_list_verification_title)) }
        val letter = server.state.lastMessageTo(email)!!
        assertEquals("Registration", letter.subject)
        // The user follows the letter's link in the browser and comes back to the app.
        open(letter.data.getValue("link"))
        controller.pause().resume()

        click(app.getString(R.string.to_begin))
        waitFor("the main screen") { screen() is BottomMenuFragment }
        return letter.data.getValue("password")
    }

    /** Log out in the settings list (job 3), opened by the intent the account screen's settings action starts. */
    private fun signOut() {
        controller.get().startActivity(SettingsFragment.Route(false).createIntent(app))
        waitFor("the settings screen") { screen() is SettingsFragment }
        click(app.getString(R.string.settings_list_log_out_title))
        click(app.getString(R.string.settings_list_log_out_title))
        waitFor("the sign-in screen") { screen() is OnboardingFragment }
    }

    private fun signIn(email: String, password: String) {
        click(app.getString(R.string.sign_in))
        click(app.getString(R.string.email_and_password))
        waitFor("the login form") { node { it.config.getOrNull(SemanticsProperties.TestTag) == "login_password_input_field" } != null }
        type(0, email)
        type(1, password)
        idle(300)
        clickNode(node { it.config.getOrNull(SemanticsProperties.TestTag) == "login_sign_in_button" }!!)
    }

    /** Opens a link as a browser does, through the same proxy as the app. */
    private fun open(link: String) {
        val connection = URL(link).openConnection() as HttpURLConnection
        assertEquals(link, 200, connection.responseCode)
        connection.disconnect()
    }

    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(NavigationHostActivity::class.java.name, intent.component!!.className)
        start(intent)
        waitFor("the first screen") { screen() != null }
        idle(1_000)
    }

    /**
     * Runs an activity the app started. Its window is shown only once its first screen is chosen: until then the
     * system splash holds every frame (see AppStartTest).
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: android.content.Intent) {
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume()
        shown = false
    }

    /** Follows the activities the app starts, as the system does. */
    private fun follow() {
        shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName }?.let { start(it) }
        if (!shown && screen() != null) {
            ShadowChoreographer.setPaused(true)
            controller.visible()
            shown = true
        }
    }

    private fun screen(): Fragment? = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun idle(ms: Long) {
        // Compose's sender of state-change notifications does not outlive the first test's main looper.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun waitFor(what: String, timeoutMs: Long = 30_000, settled: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        follow()
        while (!settled()) {
            if (System.currentTimeMillis() > deadline) fail("no $what; screen ${screen()}, texts ${texts()}")
            idle(100)
            Thread.sleep(50)
            follow()
        }
    }

    // Compose nodes of every window (screens and bottom sheets), topmost window last.
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.filterIsInstance<View>()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> = windows().flatMap { composeRoots(it) }
        .onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun node(match: (SemanticsNode) -> Boolean): SemanticsNode? = nodes().lastOrNull(match)

    private fun texts(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun editables(): List<SemanticsNode> = nodes().filter { SemanticsActions.SetText in it.config }
        .sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left }))

    /** Clicks the node showing [text], scrolling lists down to it (as the user scrolls to a lower item). */
    private fun click(text: String) {
        waitFor("'$text' to click") {
            clickable(text) != null || false.also {
                nodes().lastOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f)
            }
        }
        clickNode(clickable(text)!!)
    }

    private fun clickable(text: String): SemanticsNode? = node { n ->
        SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Disabled) == null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    private fun clickNode(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1_000)
        follow()
    }

    /** The onboarding's round next button: the clickable node without text lowest on the screen, once enabled. */
    private fun clickFab() {
        waitFor("the next button") { fab()?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        clickNode(fab()!!)
    }

    private fun fab(): SemanticsNode? = nodes().filter {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
    }.maxByOrNull { it.boundsInWindow.bottom + it.boundsInWindow.right }

    private fun type(index: Int, text: String) {
        waitFor("input field $index") { editables().size > index }
        setText(editables()[index], text)
    }

    private fun setText(node: SemanticsNode, text: String) {
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle(300)
    }

    private fun ime(index: Int) {
        editables()[index].config[SemanticsActions.OnImeAction].action!!.invoke()
        idle(1_000)
    }
}
