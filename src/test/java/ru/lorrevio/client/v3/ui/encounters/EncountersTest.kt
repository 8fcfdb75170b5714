package ru.lorrevio.client.v3.ui.encounters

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
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewModel
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewState
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.encounters.adapter.item.PhotoCardItem

/** Job 5: encounters deal the photos of the people the user looks for; a swipe to the right likes one. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class EncountersTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun aSwipeToTheRightLikesThePhotoOfThePersonShown() {
        val olga = app.dating.addUser("olga@mail.example", "Olga", "FEMALE", LocalDate.now().minusYears(28))
        val photo = app.dating.addPhoto(olga)
        app.open(NavigationUri.EncountersTab.toUri())

        app.waitFor("the encounters screen") { app.find(EncountersFragment::class.java) != null }
        val model = app.find(EncountersFragment::class.java)!!.extractViewModel(EncountersViewModel::class.java, true)
        fun cards() = (model.viewState.value as? EncountersViewState.Data)?.cards.orEmpty()
        app.waitFor("Olga's card") { cards().any { it is PhotoCardItem && it.photoId == photo.id } }

        model.onSwipeRight(cards().indexOfFirst { it is PhotoCardItem && it.photoId == photo.id })
        app.waitFor("the like on the server") { app.server.state.dating.votesOf(app.me.id)[photo.id] != null }
        assertEquals(true, app.server.state.dating.votesOf(app.me.id)[photo.id])
    }
}
