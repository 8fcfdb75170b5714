package ru.lorrevio.client

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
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
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.onboarding.OnboardingViewModel
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode
import stubserver.StubServer
import stubserver.User

/**
 * The app started from its launcher against the server stand-in (LAN_TEST mode, as AppStartTest sets it), with a
 * user signed in through the sign-in screen's own login call; screens are then opened from the intents their
 * routes make, in the activity the route names. Used by the job tests; start() in @Before, stop() in @After.
 */
class SignedInApp {

    val app = ApplicationProvider.getApplicationContext<MambaApplication>()
    val server = StubServer()
    lateinit var user: User
    var controller: ActivityController<out FragmentActivity>? = null

    fun start(): SignedInApp {
        server.useAsHttpProxy(server.start())
        TestProcess.reset()
        // The endpoint setting is read when the graph is built: build it again, as a start with it stored does.
        Injector.getComponent().appSettingsGateway().setEndpointMode(EndpointMode.LAN_TEST)
        Injector(app)
        Injector.getComponent().inject(app)
        user = User(2_000_000L + (System.nanoTime() % 1000), "anna@mail.example", "secret-1", "Anna", "FEMALE",
            LocalDate.of(1995, 4, 2), server.state.token(20)).also {
            it.emailVerified = true
            server.state.users[it.id] = it
        }
        signIn()
        return this
    }

    fun stop() {
        controller?.let { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /** The launcher's sign-in screen, and its view model's login with the user's e-mail and password. */
    private fun signIn() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(NavigationHostActivity::class.java, intent)
            .create().start().postCreate(null).resume()
        controller = launcher
        waitFor("the sign-in screen") { screen() is OnboardingFragment }
        val viewModel = (screen() as OnboardingFragment).extractViewModel(OnboardingViewModel::class.java)
        viewModel.setCredentials(user.email, user.password)
        // The login is reported once the post-login phase is done (its last commands drop the pending calls' callbacks).
        var signedIn = false
        viewModel.loginEvent.observeForever { signedIn = true }
        viewModel.submitLogin()
        waitFor("the sign-in") { signedIn }
        idle(1_000)
        launcher.pause().stop().destroy()
        controller = null
        shadowOf(app).clearNextStartedActivities()
    }

    /** Opens the screen an app intent names (a route's or the IntentFactory's) in its own activity. */
    fun open(intent: Intent): FragmentActivity {
        controller?.let { runCatching { it.pause().stop() } }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out FragmentActivity>
        val c = Robolectric.buildActivity(activityClass, intent).create().start().postCreate(null).resume()
        controller = c
        ShadowChoreographer.setPaused(true)
        c.visible()
        idle(500)
        return c.get()
    }

    fun activity(): FragmentActivity = controller!!.get()

    fun screen(): Fragment? = controller?.get()?.supportFragmentManager?.findFragmentById(R.id.fragment_container)

    /** The top fragment of the current activity, wherever it is hosted. */
    fun fragments(): List<Fragment> = controller?.get()?.supportFragmentManager?.fragments.orEmpty()

    /** The next activity the app started, as an intent (and it is taken off the list). */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Runs the main looper for [ms]. Compose's own sender of state-change notifications is started once a process and
     * does not outlive the main looper of the test that started it, so they are sent here as it would send them.
     */
    fun idle(ms: Long) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun waitFor(what: String, timeoutMs: Long = 30_000, settled: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!settled()) {
            if (System.currentTimeMillis() > deadline) fail("no $what; screen ${screen()}, texts ${texts()}, windows " +
                windows().map { "${it.javaClass.simpleName}/${it.context}/${it.isShown}" })
            idle(100)
            Thread.sleep(50)
        }
    }

    // Compose nodes and text views of every window (screens, dialogs and bottom sheets), topmost window last.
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

    private fun textViews(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun nodes(): List<SemanticsNode> = windows().flatMap { composeRoots(it) }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    fun node(match: (SemanticsNode) -> Boolean): SemanticsNode? = nodes().lastOrNull(match)

    /** What the user reads: the texts of Compose nodes and of text views in every window. */
    fun texts(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    } + windows().flatMap { textViews(it) }

    fun click(text: String) {
        waitFor("'$text' to click") { clickable(text) != null }
        clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1_000)
    }

    private fun clickable(text: String): SemanticsNode? = node { n ->
        SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Disabled) == null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    fun type(text: String, index: Int = 0) {
        waitFor("input field $index") { editables().size > index }
        editables()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle(300)
    }

    private fun editables(): List<SemanticsNode> = nodes().filter { SemanticsActions.SetText in it.config }
        .sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left }))
}
