package ru.lorrevio.client.v3.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.lorrevio.client.TestProcess
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.navigation.BaseNavigationHostActivity
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.onboarding.OnboardingViewModel
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode
import stubserver.StubServer
import stubserver.User

/**
 * The app as a user runs it, against the server stand-in (stubs/server) in LAN_TEST mode, as AppStartTest starts
 * it: the launcher activity, screens reached through the app's own Navigator, Compose screens read and tapped
 * through their semantics. Accounts are put into the server's state; signing in goes through the sign-in
 * screen's own view model.
 */
class StubbedApp {

    val app: MambaApplication = ApplicationProvider.getApplicationContext()
    val server = StubServer()
    lateinit var controller: ActivityController<out BaseNavigationHostActivity>

    val activity: BaseNavigationHostActivity get() = controller.get()

    fun start(): StubbedApp {
        TestProcess.reset()
        server.useAsHttpProxy(server.start())
        // The endpoint setting is read when the graph is built: build it again, as a start with it stored does.
        Injector.getComponent().appSettingsGateway().setEndpointMode(EndpointMode.LAN_TEST)
        Injector(app)
        Injector.getComponent().inject(app)
        return this
    }

    fun stop() = server.stop()

    /** An account the server holds, with a confirmed e-mail address. */
    fun account(email: String, password: String = "secret1"): User =
        User(2_000_001L + server.state.users.size, email, password, "Anna", "FEMALE", LocalDate.of(1995, 4, 2), server.state.token(20))
            .also { it.emailVerified = true; server.state.users[it.id] = it }

    /** Starts from the launcher up to its first screen. */
    fun launch() {
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Signs in on the sign-in screen, through its own view model's login, up to the main screen. */
    fun signIn(user: User) {
        launch()
        waitFor("the sign-in screen") { screen() is OnboardingFragment }
        val onboarding = (screen() as OnboardingFragment).extractViewModel(OnboardingViewModel::class.java)
        onboarding.setCredentials(user.email, user.password)
        onboarding.submitLogin()
        waitFor("the login") { server.state.sessions.values.any { it.userId == user.id } && onboarding.loginState.value.loginInProgress }
        idle(1_000)
        // After a login the screen offers the credentials to Google's password store, and goes on whether they
        // were saved, the offer was dismissed or it failed. Play services are absent here, so the store never
        // answers: the test goes on as every answer does.
        onboarding.onContinueClick()
        waitFor("the main screen") { screen() is BottomMenuFragment }
    }

    /** Runs a Navigator call from the current host activity and follows the activity it starts, if any. */
    fun navigate(go: (BaseNavigationHostActivity) -> Unit) {
        while (shadowOf(app).nextStartedActivity != null) Unit
        go(activity)
        idle(500)
        val next: Intent? = shadowOf(app).nextStartedActivity
        if (next != null) open(next)
    }

    /** Follows the activity the current screen started, if it started one (a route of its own host). */
    fun followStartedActivity() {
        val next: Intent? = shadowOf(app).nextStartedActivity
        if (next != null && next.component?.className?.contains("NavigationHostActivity") == true) open(next)
    }

    /** Opens an intent in a host activity (the one it names), up to its first screen. */
    fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(BaseNavigationHostActivity::class.java)
        controller = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume()
        waitFor("the first screen of $intent") { screen() != null }
        // The window is shown only once the first screen is chosen (see AppStartTest).
        ShadowChoreographer.setPaused(true)
        controller.visible()
        idle(1_000)
    }

    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    fun idle(ms: Long) {
        // Compose's global snapshot observer starts once per JVM, on the first test's main looper: state written
        // outside a composition (typing, view models) reaches later tests' screens only when applied here.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun waitFor(what: String, timeoutMs: Long = 30_000, settled: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!settled()) {
            if (System.currentTimeMillis() > deadline) fail("no $what; screen ${screen()}, texts ${texts()}")
            idle(100)
            Thread.sleep(50)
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

    // Measured and placed first, as a frame's draw pass would: under Robolectric nothing is drawn, so content that
    // changes inside a view of unchanged size would otherwise stay unplaced (and lazy lists would compose no items).
    fun nodes(): List<SemanticsNode> = windows().flatMap { composeRoots(it) }
        .onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    fun texts(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    fun waitForText(text: String) = waitFor("'$text'") { texts().any { it.contains(text) } }

    fun click(text: String) {
        waitFor("'$text' to click") { clickable(text) != null }
        clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1_000)
    }

    private fun clickable(text: String): SemanticsNode? = nodes().lastOrNull { n ->
        SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Disabled) == null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** Types into the input field that shows [hint]. */
    fun typeInto(hint: String, text: String) {
        fun field() = nodes().lastOrNull { n ->
            SemanticsActions.SetText in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == hint }
        }
        waitFor("the field '$hint'") { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle(300)
    }

    /** Types into the [index]th input field of the screen, top to bottom. */
    fun type(index: Int, text: String) {
        fun editables() = nodes().filter { SemanticsActions.SetText in it.config }
            .sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left }))
        waitFor("input field $index") { editables().size > index }
        editables()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle(300)
    }
}
