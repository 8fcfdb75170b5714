/*
 * Starts the app through its launcher intent under Robolectric and checks which first screen it
 * picks. launch builds NavigationHostActivity from the package manager's launch intent, drives it
 * to resumed, and then polls a settled condition while running the main looper. With no server,
 * the app must start SupportNavigationHostActivity on the networkError route. With a StubServer as
 * proxy and the LAN_TEST endpoint, the fragment container must hold OnboardingFragment. save then
 * renders the decor view to a PNG and writes its visible texts next to it.
 */
package ru.lorrevio.client

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import ru.lorrevio.client.v2.injection.Injector
import ru.lorrevio.client.v3.ui.navigation.NavigationHostActivity
import ru.lorrevio.client.v3.ui.navigation.SupportNavigationHostActivity
import ru.lorrevio.client.v3.ui.onboarding.OnboardingFragment
import ru.lorrevio.client.v3.ui.settings.developer.EndpointMode
import stubserver.StubServer

/**
 * The app's start, as a tap on its icon makes it: MambaApplication from the manifest, the launcher activity
 * with the MAIN/LAUNCHER intent, the main looper run while the start's background work answers. The window is
 * made visible only once the first screen is chosen: until then the system splash holds every frame.
 * The start against the server stand-in writes the screen to target/start/screen.png and its visible texts to
 * target/start/texts.txt (the README's start command).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class AppStartTest {

    private val app = ApplicationProvider.getApplicationContext<MambaApplication>()

    @Test
    fun launcherOpensTheNetworkErrorScreenWhenTheServerCannotBeReached() {
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        launch { shadowOf(app).peekNextStartedActivity() != null }

        val next = shadowOf(app).nextStartedActivity!!
        assertEquals(SupportNavigationHostActivity::class.java.name, next.component!!.className)
        assertEquals("mmbnav:/networkError?networkError=NETWORK", next.data!!.toString())
    }

    @Test
    fun launcherShowsTheSignInScreenToASignedOutUser() {
        val server = StubServer()
        // The server is started first, and the value start returns is what useAsHttpProxy is
        // given.
        server.useAsHttpProxy(server.start())
        try {
            // The endpoint setting is read when the graph is built: build it again, as a start with it stored does.
            Injector.getComponent().appSettingsGateway().setEndpointMode(EndpointMode.LAN_TEST)
            // The setting has already been written through the current component's gateway. Only
            // then is a new Injector built and injected into the app, so the new graph picks up
            // LAN_TEST.
            Injector(app)
            Injector.getComponent().inject(app)

            val controller = launch { it.supportFragmentManager.findFragmentById(R.id.fragment_container) != null }

            val screen = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container)
            assertTrue("first screen: $screen", screen is OnboardingFragment)
            // With the choreographer paused, frame callbacks run as idleFor advances the looper
            // clock over the next two seconds, so the screen is drawn before it is saved.
            ShadowChoreographer.setPaused(true)
            controller.visible()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            save(controller.get(), File("target/start"))
        } finally {
            // Runs even when an assertion fails, so the server never outlives the test.
            server.stop()
        }
    }

    private fun launch(settled: (NavigationHostActivity) -> Boolean): ActivityController<NavigationHostActivity> {
        // The intent is the manifest's MAIN/LAUNCHER entry. The assert pins it to
        // NavigationHostActivity before that class is built directly.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(NavigationHostActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(NavigationHostActivity::class.java, intent)
            .create().start().postCreate(null).resume()
        // The loop ends on settled or after 30 s without failing. Callers make their own
        // assertions afterwards.
        val deadline = System.currentTimeMillis() + 30_000
        while (!settled(controller.get()) && System.currentTimeMillis() < deadline) {
            // Each round advances the looper clock 100 ms, then sleeps 50 ms of real time for
            // background work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return controller
    }

    private fun save(activity: Activity, dir: File) {
        dir.mkdirs()
        val root = activity.window.decorView
        // The decor view must already be laid out, because createBitmap rejects a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The postfix makes the file end with a newline. An empty list writes a single newline.
        File(dir, "texts.txt").writeText(visibleTexts(root).joinToString("\n", postfix = "\n"))
    }

    /**
     * A hidden view contributes nothing, including its subtree. The Compose root is matched before
     * ViewGroup because a Compose view is itself a ViewGroup; otherwise its semantics texts would
     * be missed. Unmerged nodes are read, so each text appears under the node that owns it.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
