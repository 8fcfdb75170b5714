package ru.lorrevio.client.v3.ui.account

import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.mvp.account.model.AccountViewModel
import stubserver.ProfileRoutes

/** The account tab shows the user's own profile and photo as the server holds them now. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class AccountHubTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun showsTheNameTheServerHolds() {
        // The name is changed after sign-in, so "Sasha" can appear only if the screen reads the
        // profile from the server.
        app.me.name = "Sasha"
        val photo = ProfileRoutes(app.server.state).addPhoto(app.me)
        app.open(NavigationUri.Account(null, null).toUri())

        app.waitFor("the account screen") { app.find(AccountFragment::class.java)?.isResumed == true }
        val model = app.find(AccountFragment::class.java)!!.extractViewModel(AccountViewModel::class.java)
        app.waitFor("the profile's fields") { model.getDatingFieldsLive().value.orEmpty().isNotEmpty() }
        // The album's main photo is the account's photo.
        app.waitFor("the album's photo") { model.getAccountPhotosLive().value?.default?.photoWithCenter?.photoId == photo.id }
        // The user scrolls through the profile's fields, from the top, to the name.
        val fields = app.activity().findViewById<RecyclerView>(R.id.dating_fields_block)
        // Each failed check scrolls one position further, and the modulo wraps back to the top:
        // with 5 items the positions run 0, 1, 2, 3, 4, 0 and so on.
        var next = 0
        app.waitFor("the name on the screen") {
            // The run block always yields false, so the wait goes on until the name appears or the
            // 30-second timeout fails the test.
            app.texts().any { "Sasha" in it } || run {
                fields.scrollToPosition(next++ % fields.adapter!!.itemCount)
                false
            }
        }
        // The old sign-in name must appear nowhere on the screen.
        assertTrue(app.texts().none { it.contains("Alex") })
    }
}
