/*
 * Checks that the events tab of a VIP user lists the people recorded as hitting that user on the
 * stub server. The check is made first in the view model's state, then in the texts on screen.
 * Users and hits are added to the server state before the screen opens, so they are in place by
 * the time the list loads.
 */
package ru.lorrevio.client.v3.ui.event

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
import ru.lorrevio.client.v3.mvp.event.model.AccountEventItem
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsViewModel
import ru.lorrevio.client.v3.ui.SignedInApp
import stubserver.ProfileRoutes

/** The events tab lists who liked or visited a VIP, as the server's hit list holds them. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class AccountEventsTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start(vip = true) }

    @After
    fun stop() = app.stop()

    @Test
    fun listsThoseWhoLikedAndVisitedTheUser() {
        val profiles = ProfileRoutes(app.server.state)
        // Ages come from birth dates counted back from today: Kate is 27, Lena is 29.
        val kate = app.dating.addUser("kate@mail.example", "Kate", "FEMALE", LocalDate.now().minusYears(27))
        val lena = app.dating.addUser("lena@mail.example", "Lena", "FEMALE", LocalDate.now().minusYears(29))
        // The two hits use different kinds, "photolike" and "direct", and both are expected in the
        // list.
        profiles.hit(kate, app.me, "photolike")
        profiles.hit(lena, app.me, "direct")
        app.open(NavigationUri.AccountEvents.toUri())

        app.waitFor("the events screen") { app.find(AccountEventsFragment::class.java)?.isResumed == true }
        val model = app.find(AccountEventsFragment::class.java)!!.extractViewModel(AccountEventsViewModel::class.java, true)
        // The list may hold other kinds of items, so the wait is for at least one Event item.
        app.waitFor("the events") { model.viewState.value.asData()?.list.orEmpty().any { it is AccountEventItem.Event } }
        val events = model.viewState.value.asData()!!.list.filterIsInstance<AccountEventItem.Event>()
        // The names and ages are compared as a set, so the order the list puts them in does not
        // matter.
        assertEquals(setOf("Kate" to 27, "Lena" to 29), events.map { it.name to it.age }.toSet())
        // The view model may hold the names before they are drawn, so the screen texts get their
        // own wait.
        app.waitFor("the names on the screen") { app.texts().any { "Kate" in it } && app.texts().any { "Lena" in it } }
    }
}
