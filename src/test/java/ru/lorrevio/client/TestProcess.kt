package ru.lorrevio.client

import android.os.Bundle
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import java.net.CookieHandler
import java.net.CookieManager
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.lorrevio.client.v3.domain.network.ApiCallAdapter
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker

/**
 * What a new process of the app starts with, for the tests that start the app against the server stand-in. Robolectric
 * gives each test a new application, main looper queue and Choreographer; objects that static fields of the app and of
 * its libraries hold outlive the test that made them, and are set here as a process start finds them.
 */
object TestProcess {

    fun reset() {
        // The process-wide cookie store: a new server knows none of its sessions.
        (CookieHandler.getDefault() as? CookieManager)?.cookieStore?.removeAll()
        // No pending calls and no locked error types.
        ApiCallAdapter.clear()
        ApiErrorLocker.reset()
        ShadowChoreographer.setPaused(false)
        retrofitAnswersOnTheMainThread()
        composeDispatcherOnThisTestsChoreographer()
        playServicesVersion()
    }

    /**
     * On a device Retrofit hands the answers of enqueued calls to the main thread (its Android platform, which it picks
     * by the VM's name); on the test JVM it answers on OkHttp's threads, where the app's main-thread work fails. The
     * graph built next takes Retrofit's own main-thread executor, as on a device.
     */
    private fun retrofitAnswersOnTheMainThread() {
        val field = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor")
        val executor = Class.forName("retrofit2.AndroidMainExecutor").getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance()
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
            .get(null) as sun.misc.Unsafe
        unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), executor)
    }

    /**
     * Compose's main-thread dispatcher and its frame clock live as long as the process, on the Choreographer of the
     * test that made them; they are put on this test's Choreographer and marked unscheduled, so that frames and
     * recompositions run again.
     */
    private fun composeDispatcherOnThisTestsChoreographer() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        fun set(owner: Any, name: String, value: Any) =
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set(main, "choreographer", choreographer)
        set(main.frameClock, "choreographer", choreographer)
        set(main, "scheduledTrampolineDispatch", false)
        set(main, "scheduledFrameDispatch", false)
    }

    /**
     * A real build's merged manifest carries play-services-basement's meta-data with the Play services version; the
     * package manager is given it as that manifest would, for Play services' availability check.
     */
    private fun playServicesVersion() {
        val app = ApplicationProvider.getApplicationContext<MambaApplication>()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData = (info.metaData ?: Bundle()).apply {
            putInt("com.google.android.gms.version", app.resources.getInteger(R.integer.google_play_services_version))
        }
    }
}
