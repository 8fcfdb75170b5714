/*
 * Drives the verification screen of a started app under Robolectric. A signed-in account opens the
 * default verification case, and the test waits for the e-mail method title and its accepted text.
 * It then opens the photo check, backs out of it, and asserts that the host activity still
 * requests portrait.
 */
package ru.lorrevio.client.v3.ui.verification

import android.content.pm.ActivityInfo
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.StubbedApp

/** The list of verification methods and the e-mail confirmation path. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class VerificationTest {

    private val app = StubbedApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun theListShowsTheConfirmedEmailMethod() {
        app.signIn(app.account("listed@mail.example"))
        app.navigate { it.navigator.openVerification(it, VerificationCase.DEFAULT) }
        app.waitFor("the verification screen") { app.screen() is VerificationFragment }

        // The view model is read only so its current UI state can go into the failure message if
        // the e-mail method title never appears.
        val viewModel = (app.screen() as VerificationFragment).extractViewModel(VerificationViewModel::class.java)
        try {
            app.waitForText(app.app.getString(R.string.email_method_title))
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; ${viewModel.uiState.value}")
        }
        app.waitForText(app.app.getString(R.string.verification_accepted))

        // Leaving the photo check keeps the portrait lock the host holds on phones.
        app.navigate { it.navigate(VerificationPhotoFragment.Route()) }
        fun photo() = app.activity.supportFragmentManager.fragments.firstOrNull { it is VerificationPhotoFragment }
        app.waitFor("the photo check") { photo() != null }
        val shown = photo()!!
        // Each poll presses back only while the fragment is still added and not yet detached, so
        // back is not sent to the host once the photo check has gone.
        app.waitFor("the photo check to close") {
            (shown.activity == null).also { if (!it && shown.isAdded) app.activity.onBackPressedDispatcher.onBackPressed() }
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.activity.requestedOrientation)
    }
}
