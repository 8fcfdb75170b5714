/*
 * Opens the this-is-me screen by its intent and waits until the view model has a file for the card
 * image. It then checks that the content is visible and the file is not empty. Tapping share must
 * add a SharingFragment as a child, and every sharing target must carry one and the same profile
 * link for the user.
 */
package ru.lorrevio.client.v3.ui.thisisme

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.SignedInApp
import ru.lorrevio.client.v3.ui.sharing.SharingFragment

/** "This is me" card and sharing: the card the server draws for the user is shown and offered for sharing. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ThisIsMeTest {

    private val app = SignedInApp()

    @Before
    fun start() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun theUsersCardIsShownAndItsShareButtonOpensTheSharingChoice() {
        app.open(ThisIsMeActivity.Screen().createIntent(app.app))
        // Read at once, without a wait, so open is expected to leave this fragment as the current
        // screen.
        val screen = app.screen() as ThisIsMeFragment
        app.waitFor("the card image") { screen.viewModel.shareImageUri.value != null }
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.content)!!.visibility)
        // The image URI is used as a file path; a length above zero shows the card was written
        // out.
        assertTrue(java.io.File(screen.viewModel.shareImageUri.value!!.path!!).length() > 0)

        screen.requireView().findViewById<View>(R.id.share_button)!!.performClick()
        app.waitFor("the sharing choice") { screen.childFragmentManager.fragments.any { it is SharingFragment } }
        // distinct().single() fails if the targets carry different links or none.
        val link = screen.viewModel.sharingInfos!!.map { it.url }.distinct().single()!!
        // The link is passed as the failure message, so a mismatch shows it.
        assertTrue(link, link.endsWith(".lan.example/profile/${app.user.id}"))
    }
}
