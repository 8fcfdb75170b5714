/*
 * Runs the signed-in app against a stub server that already holds one pending request for
 * communication from a new user. It opens the requests screen by navigation URI and waits for the
 * request's message to show. It then approves the request through the screen's own view model
 * rather than a tap. Finally it checks the request's status and the user's contacts on the server.
 */
package ru.lorrevio.client.v3.ui.contacts

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.mvp.contacts.model.request.ContactRequestViewModel
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.contacts.request.ContactRequestsFragment
import stubserver.ContactRequest

/** A request for communication is shown with its message; approving it makes its author a contact. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ContactRequestsTest {
    /**
     * Each test gets a fresh app and stub server, started before and stopped after the test.
     */
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun approvingARequestMakesItsAuthorAContact() {
        val olga = app.dating.addUser("olga@mail.example", "Olga", "FEMALE", LocalDate.now().minusYears(28))
        val photo = app.dating.addPhoto(olga)
        val request = ContactRequest(olga.id, app.me.id, "I liked your photos, let's talk", System.currentTimeMillis())
        // The request goes straight into the server state before the screen opens, so the first
        // load already returns it.
        app.server.state.dating.requests += request
        app.open(NavigationUri.ContactRequests.toUri())

        app.waitFor("the requests screen") { app.find(ContactRequestsFragment::class.java) != null }
        app.waitFor("Olga's request") { app.texts().any { it.contains("I liked your photos, let's talk") } }
        // approveRequest is called on the view model scoped to the fragment itself (VMScope.OWN),
        // the instance the screen uses.
        app.find(ContactRequestsFragment::class.java)!!.getViewModel(ContactRequestViewModel::class.java, VMScope.OWN)
            .approveRequest(olga.id, photo.id)
        // The request object is the one held by the server, so its status changes once the
        // approval reaches the server.
        app.waitFor("the approval on the server") { request.status != "pending" }
        assertEquals("approved", request.status)
        // After approval Olga is the user's only contact.
        assertEquals(listOf(olga.id), app.server.state.dating.contactsOf(app.me.id))
    }
}
