package ru.lorrevio.client.v2

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.lorrevio.client.TestProcess
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.onboarding.OnboardingViewModel
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode
import stubserver.StubServer
import stubserver.User

/**
 * The app as a person runs it against the server stand-in (stubs/server), as AppStartTest starts it: the endpoint
 * in LAN_TEST mode, the app's graph built again, activities run from the intents the system or the app sends.
 */
class AppAgainstServer {
    val app: MambaApplication = ApplicationProvider.getApplicationContext()
    val server = StubServer()
    lateinit var controller: ActivityController<out FragmentActivity>

    fun start() {
        TestProcess.reset()
        server.useAsHttpProxy(server.start())
        // The endpoint setting is read when the graph is built: build it again, as a start with it stored does.
        Injector.getComponent().appSettingsGateway().setEndpointMode(EndpointMode.LAN_TEST)
        Injector(app)
        Injector.getComponent().inject(app)
    }

    fun stop() = server.stop()

    /** An account the server holds, its address confirmed. */
    fun account(email: String, password: String): User {
        val id = 7_000_001L + server.state.users.size
        val user = User(id, email, password, "Anna", "FEMALE", LocalDate.of(1994, 3, 2), server.state.token(20))
        user.emailVerified = true
        server.state.users[id] = user
        return user
    }

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Runs the activity the intent names, as the system does, until it shows its first screen. */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume()
        waitFor("the first screen") { screen() != null }
    }

    /**
     * Signs in on the sign-in screen with the login form's own call: the screen's view model logs in through
     * the app's AuthorizeRepository, which runs the post-login phase before it reports; the screen goes on.
     */
    fun signIn(email: String, password: String) {
        var signedIn = false
        submitSignIn(email, password).loginEvent.observeForever { signedIn = true }
        waitFor("the sign-in") { signedIn }
    }

    /** Sends the sign-in form and returns at once. */
    fun submitSignIn(email: String, password: String): OnboardingViewModel {
        val onboarding = screen() as OnboardingFragment
        val viewModel = onboarding.extractViewModel(OnboardingViewModel::class.java)
        viewModel.setCredentials(email, password)
        viewModel.submitLogin()
        return viewModel
    }

    /** Waits until the app starts an activity that [match]es and returns its intent (others are passed over). */
    fun waitForStarted(what: String, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        val seen = mutableListOf<String>()
        waitFor("$what; started $seen") {
            while (found == null) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (match(next)) found = next else seen += "${next.component?.shortClassName} ${next.data}"
            }
            found != null
        }
        return found!!
    }

    fun screen(): Fragment? = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container)

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper while the app's background work answers, until [settled] holds. */
    fun waitFor(what: String, timeoutMs: Long = 30_000, settled: () -> Boolean) {
        if (!runUntil(timeoutMs, settled)) fail("no $what; screen ${screen()}")
    }

    /** As [waitFor], but returns whether [settled] came to hold. */
    fun runUntil(timeoutMs: Long = 30_000, settled: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!settled()) {
            if (System.currentTimeMillis() > deadline) return false
            idle(100)
            Thread.sleep(50)
        }
        return true
    }
}
