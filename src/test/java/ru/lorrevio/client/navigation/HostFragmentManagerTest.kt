/*
 * Runs HostFragmentManager over a Robolectric activity's own fragment manager, using the window's
 * content view as the container. Navigation calls only queue fragment transactions, so the test
 * runs executePendingTransactions after each call before inspecting the container. It expects a
 * root at screen level 1, a pushed screen at level 2, and back to pop only down to the root.
 */
package ru.lorrevio.client.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Moving between screens inside a host: the root, a pushed screen and back. */
@RunWith(AndroidJUnit4::class)
class HostFragmentManagerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * android.R.id.content is present in every activity, so no layout is needed to host the
     * fragments.
     */
    private val host = HostFragmentManager(activity.supportFragmentManager, android.R.id.content)

    @Test
    fun aPushedScreenSitsOneLevelAboveTheRootAndBackReturnsToTheRoot() {
        val root = Fragment()
        val next = Fragment()

        host.replaceRoot(root)
        host.executePendingTransactions()
        host.navigateTo(next)
        host.executePendingTransactions()

        // Levels count from the root, which is 1; each push adds one.
        assertEquals(1, root.getScreenLevel())
        assertEquals(2, next.getScreenLevel())
        assertSame(next, activity.supportFragmentManager.findFragmentById(android.R.id.content))

        // With two screens stacked, goBack pops one and reports true.
        assertTrue(host.goBack())
        host.executePendingTransactions()
        assertSame(root, activity.supportFragmentManager.findFragmentById(android.R.id.content))
        // Only the root is left, so goBack has nothing to pop and returns false.
        assertFalse(host.goBack())
    }
}
