package ru.lorrevio.client.v3.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import ru.lorrevio.client.TestProcess
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.ui.main.BottomMenuFragment
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.onboarding.OnboardingViewModel
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode
import stubserver.DatingRoutes
import stubserver.StubServer
import stubserver.User

/**
 * The app from its launcher against the server stand-in (stubs/server) in LAN_TEST mode, signed in through
 * the sign-in screen's own login call (OnboardingViewModel.submitLogin) as the account [me], so that a job's
 * screen opens the way the app opens it: its mmbnav: route handed to the host activity.
 */
class SignedInApp {
    val app: MambaApplication = ApplicationProvider.getApplicationContext()
    val server = StubServer()
    val dating = DatingRoutes(server.state)
    lateinit var me: User
    lateinit var controller: ActivityController<out FragmentActivity>

    /** Signs in as [me], a VIP when [vip]. */
    fun start(vip: Boolean = false): SignedInApp {
        launch()
        me = dating.addUser("me@mail.example", "Alex", "MALE", LocalDate.now().minusYears(30).minusDays(10))
        me.vip = vip
        val onboarding = (screen() as OnboardingFragment).extractViewModel(OnboardingViewModel::class.java)
        onboarding.setCredentials(me.email, me.password)
        var signedIn = false
        onboarding.loginEvent.observeForever { signedIn = true }
        onboarding.submitLogin()
        waitFor("the sign-in") { signedIn }
        // The password is offered to Smart Lock, which is not on this device; the app goes on to its main screen.
        waitFor("the main screen") { screen() is BottomMenuFragment }
        return this
    }

    /** Starts the app from its launcher against the stand-in, up to its sign-in screen, no one signed in. */
    fun launch(): SignedInApp {
        TestProcess.reset()
        // The user has let the app know the device's location (the screens ask for it before they list people).
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        server.useAsHttpProxy(server.start())
        // The endpoint setting is read when the graph is built: build it again, as a start with it stored does.
        Injector.getComponent().appSettingsGateway().setEndpointMode(EndpointMode.LAN_TEST)
        Injector(app)
        Injector.getComponent().inject(app)

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(NavigationHostActivity::class.java, intent)
            .create().start().postCreate(null).resume()
        waitFor("the sign-in screen") { screen() is OnboardingFragment }
        // The window is shown only once the first screen is chosen (see AppStartTest).
        ShadowChoreographer.setPaused(true)
        controller.visible()
        idle(500)
        return this
    }

    fun stop() = server.stop()

    /** Hands a route (an mmbnav: uri) to the host activity as a link opened from outside does. */
    fun open(uri: Uri) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, uri).setClassName(app, NavigationHostActivity::class.java.name))
        idle(500)
        shadowOf(app).nextStartedActivity?.let { follow(it) }
    }

    /** Follows an activity the app started, as the system would start it. */
    fun follow(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java)
        controller = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume().visible()
        idle(500)
    }

    fun activity(): FragmentActivity = controller.get()

    fun screen(): Fragment? = activity().supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** The fragment of the given class anywhere in the activity's fragment tree. */
    fun <T : Fragment> find(cls: Class<T>): T? {
        fun walk(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { cls.isInstance(it) }
            ?: fragments.firstNotNullOfOrNull { walk(it.childFragmentManager.fragments) }
        return walk(activity().supportFragmentManager.fragments)?.let { cls.cast(it) }
    }

    /** Waits for a fragment of the class to be shown and returns it. */
    fun <T : Fragment> awaitScreen(cls: Class<T>): T {
        waitFor(cls.simpleName) { find(cls)?.isResumed == true }
        return find(cls)!!
    }

    fun idle(ms: Long) {
        // State written outside a composition (a click's handler) reaches the screens once the change is announced.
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

    /**
     * Measures and places the Compose content of every window, as a frame's draw pass would: under Robolectric
     * nothing is drawn, so content that changes inside a view of unchanged size would otherwise stay unplaced
     * (and lazy lists would not compose their items).
     */
    fun layOut() = windows().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }

    fun nodes(): List<SemanticsNode> = windows().flatMap { composeRoots(it) }
        .onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun viewTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts the user sees: Compose texts and plain TextViews of every window. */
    fun texts(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    } + windows().flatMap { viewTexts(it) }

    fun click(text: String) {
        waitFor("'$text' to click") { clickable(text) != null }
        clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(500)
    }

    /** Types into the message field: the screen's first text field, a Compose one or an EditText. */
    fun type(text: String) {
        waitFor("a text field") { field() != null }
        when (val f = field()) {
            is SemanticsNode -> f.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            is EditText -> f.setText(text)
        }
        idle(300)
    }

    private fun field(): Any? = nodes().firstOrNull { SemanticsActions.SetText in it.config }
        ?: windows().firstNotNullOfOrNull { editText(it) }

    private fun editText(view: View): EditText? = when {
        !view.isShown -> null
        view is EditText -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    private fun clickable(text: String): SemanticsNode? = nodes().lastOrNull { n ->
        SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Disabled) == null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }
}
