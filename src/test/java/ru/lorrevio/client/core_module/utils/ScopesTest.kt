/*
 * Builds Scopes through its generated factory with the IO, Main and Default dispatchers. One test
 * checks that a failing child job leaves ioScope usable. The other checks that mainScope
 * dispatches onto the main looper. Under Robolectric, work posted to the main looper runs only
 * when the test idles it.
 */
package ru.lorrevio.client.core_module.utils

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The app-wide coroutine scopes, built the way Dagger builds them. */
@RunWith(AndroidJUnit4::class)
class ScopesTest {

    private val scopes = Scopes_Factory.newInstance(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default)

    @Test
    fun aFailedJobLeavesTheScopeWorking() = runBlocking {
        // The empty handler takes the error so it is not reported as uncaught. Under a plain Job
        // parent, a failing child would cancel the scope and the async below could not run.
        val failed = scopes.ioScope.launch(CoroutineExceptionHandler { _, _ -> }) { error("request failed") }
        failed.join()

        assertTrue(failed.isCancelled)
        assertEquals(42, scopes.ioScope.async { 42 }.await())
    }

    @Test
    fun mainScopeRunsOnTheMainThread() {
        var onMainThread = false
        scopes.mainScope.launch { onMainThread = Looper.myLooper() == Looper.getMainLooper() }
        // launch only queues the block on the main looper, and idle() runs it. Without idle(),
        // onMainThread would still be false at the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(onMainThread)
    }
}
