package ru.lorrevio.client.v3.ui.event

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.mvp.event.model.AccountEventItem
import ru.lorrevio.client.v3.mvp.event.model.AccountEventsViewModel
import ru.lorrevio.client.v3.ui.account.MyProfileApp

/** Job 17: the events tab lists who liked or visited the user, as the server's hit list holds them. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class AccountEventsTest {
    private val app = MyProfileApp()

    @After
    fun stop() = app.stop()

    @Test
    fun listsThoseWhoLikedAndVisitedTheUser() {
        app.start { me ->
            val kate = app.server.state.register("kate@mail.example", "Kate", "FEMALE", LocalDate.now().minusYears(27))
            val lena = app.server.state.register("lena@mail.example", "Lena", "FEMALE", LocalDate.now().minusYears(29))
            app.profiles.hit(kate, me, "photolike")
            app.profiles.hit(lena, me, "direct")
        }
        app.open(NavigationUri.AccountEvents.toUri())

        val model = app.awaitScreen(AccountEventsFragment::class.java).extractViewModel(AccountEventsViewModel::class.java, true)
        app.waitFor("the events", shown = { model.viewState.value }) { model.viewState.value.asData()?.list.orEmpty().any { it is AccountEventItem.Event } }
        val events = model.viewState.value.asData()!!.list.filterIsInstance<AccountEventItem.Event>()
        assertEquals(setOf("Kate" to 27, "Lena" to 29), events.map { it.name to it.age }.toSet())
    }
}
