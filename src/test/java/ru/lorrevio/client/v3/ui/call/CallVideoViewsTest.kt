/*
 * Renders CallScreen in a Compose test host for a connected call with both videos active, and
 * catches the VideoSlotsReady event the screen sends with its two video slots. It then draws the
 * whole window once and checks the two renderers in two ways: by the visible rectangles they
 * report in window coordinates, and by where their containers sit in the view tree. The rule chain
 * puts ComposeHostRule outside the compose rule, so the host is set up before the compose rule
 * starts and torn down after it ends.
 */
package ru.lorrevio.client.v3.ui.call

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.call.video.CallParticipantVideoSlotFactory
import ru.lorrevio.client.call.video.ParticipantsVideoController
import ru.lorrevio.client.v3.ui.call.model.CallUiEvent
import ru.lorrevio.client.v3.ui.call.model.CallUiScreenState
import ru.lorrevio.client.v3.ui.call.model.ScreenType
import ru.lorrevio.client.v3.ui.common.compose.theme.ComposeHostRule
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.ok.android.externcalls.sdk.ui.TextureViewRenderer
import ru.ok.android.externcalls.sdk.video.ParticipantVideoViewManager

/** A connected call with both videos on: the opponent's fills the screen, the own lies over it a third as wide. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class CallVideoViewsTest {

    /**
     * The compose rule is not a rule on its own; it runs only through the chain below, which makes
     * ComposeHostRule wrap it.
     */
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ComposeHostRule()).around(compose)

    @Test
    fun theOwnVideoLiesOverTheOpponentsWhichFillsTheScreen() {
        // the factory as CallModule builds it (the calls SDK's view manager stand-in)
        val factory = CallParticipantVideoSlotFactory(ParticipantsVideoController(
            ParticipantVideoViewManager.newInstance({ null }, ::TextureViewRenderer)))
        // The call timer starts at the current uptime, so the connected screen begins counting
        // from zero.
        val state = CallUiScreenState(ScreenType.CONNECTED, timerStartTime = SystemClock.uptimeMillis(),
            isOpponentVideoActive = true, isMyVideoActive = true)
        // Stays null until the screen sends VideoSlotsReady; if that never happens, the !! below
        // fails the test with a NullPointerException.
        var slots: CallUiEvent.VideoSlotsReady? = null
        compose.setContent {
            MambaTheme {
                // Every other event is ignored, and if slots are sent more than once the last
                // event wins.
                CallScreen(state = state, factory = factory) { event -> if (event is CallUiEvent.VideoSlotsReady) slots = event }
            }
        }
        // Moving the test clock on 500 ms lets pending effects and layout run; waitForIdle then
        // lets the composition settle before the views are read.
        compose.mainClock.advanceTimeBy(500)
        compose.waitForIdle()

        val opponent = slots!!.mainSlot.renderer
        val mine = slots!!.secondarySlot.renderer
        // The root view of the opponent's renderer is the window's root, so its size serves as the
        // screen size in the checks below.
        val screen = opponent.rootView
        // One draw pass over the whole window, into a bitmap the size of the root, runs before any
        // rectangle is read.
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))

        // getGlobalVisibleRect fills the Rect with the part of the view that is visible, in window
        // coordinates; its Boolean result is not used.
        val opponentShown = Rect().also { opponent.getGlobalVisibleRect(it) }
        val mineShown = Rect().also { mine.getGlobalVisibleRect(it) }
        assertEquals(Rect(0, 0, screen.width, screen.height), opponentShown)
        // Integer division: a root 1080 px wide requires the own video to show exactly 360 px.
        assertEquals(screen.width / 3, mineShown.width())
        // The renderer must not be wider than its parent, so no part of it is cut off by the
        // parent's bounds.
        assertTrue("own video ${mine.width} wide", mine.width <= (mine.parent as View).width)
        // Rect.contains also accepts shared edges, so the own video may touch the border of the
        // opponent's video.
        assertTrue("$mineShown over $opponentShown", mine.isShown && opponentShown.contains(mineShown))
        // drawn after the opponent's video, in the layout that drags it
        val media = opponent.parent.parent as ViewGroup
        val own = mine.parent.parent as View
        // Both containers must be children of the same ViewGroup, and the own one must have the
        // higher index, so it is drawn later and lies on top.
        assertTrue(own.parent === media && media.indexOfChild(own) > media.indexOfChild(opponent.parent as View))
    }
}
