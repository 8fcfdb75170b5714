package ru.lorrevio.client.v3.ui.encounters

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewModel
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewState
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.chat.ChatActivity
import ru.lorrevio.client.v3.ui.encounters.adapter.item.PhotoCardItem
import ru.lorrevio.client.v3.ui.filtersencounters.EncountersFiltersFragment

/**
 * Encounters deal the photos of the people the user looks for; a swipe to the left dislikes one, a swipe
 * to the right likes one, and a like of someone who has liked the user's photo is a match.
 */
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
    fun swipesVoteForThePeopleShownAndAMutualLikeIsAMatch() {
        val olga = app.dating.addUser("olga@mail.example", "Olga", "FEMALE", LocalDate.now().minusYears(28))
        val olgaPhoto = app.dating.addPhoto(olga)
        val maria = app.dating.addUser("maria@mail.example", "Maria", "FEMALE", LocalDate.now().minusYears(27))
        val mariaPhoto = app.dating.addPhoto(maria)
        // Ivan is not of the gender the user looks for, Nina is out of the age range (25..35 for the user's 30).
        val ivanPhoto = app.dating.addPhoto(app.dating.addUser("ivan@mail.example", "Ivan", "MALE", LocalDate.now().minusYears(29)))
        val ninaPhoto = app.dating.addPhoto(app.dating.addUser("nina@mail.example", "Nina", "FEMALE", LocalDate.now().minusYears(45)))
        // Olga has liked the user's own photo before.
        val myPhoto = app.dating.addPhoto(app.me)
        app.server.state.dating.votesOf(olga.id)[myPhoto.id] = true
        // The main screen's link opens the start screen and doesn't start itself again on the same link.
        app.open(NavigationUri.Home.toUri())
        assertEquals(null, shadowOf(app.app).nextStartedActivity?.data)
        app.open(NavigationUri.EncountersTab.toUri())

        app.waitFor("the encounters screen") { app.find(EncountersFragment::class.java) != null }
        val model = app.find(EncountersFragment::class.java)!!.extractViewModel(EncountersViewModel::class.java, true)
        fun cards() = (model.viewState.value as? EncountersViewState.Data)?.cards.orEmpty()
        fun photos() = cards().filterIsInstance<PhotoCardItem>().map { it.photoId }
        fun index(photoId: Long) = cards().indexOfFirst { it is PhotoCardItem && it.photoId == photoId }
        app.waitFor("Olga's and Maria's cards") { photos().containsAll(listOf(olgaPhoto.id, mariaPhoto.id)) }
        assertEquals(emptyList<Long>(), photos().filter { it == ivanPhoto.id || it == ninaPhoto.id || it == myPhoto.id })

        val votes = app.server.state.dating.votesOf(app.me.id)
        model.onSwipeLeft(index(mariaPhoto.id))
        app.waitFor("the dislike on the server") { votes[mariaPhoto.id] != null }
        assertEquals(false, votes[mariaPhoto.id])

        model.onSwipeRight(index(olgaPhoto.id))
        app.waitFor("the like on the server") { votes[olgaPhoto.id] != null }
        assertEquals(true, votes[olgaPhoto.id])
        // The like was mutual: the match screen opens.
        app.waitFor("the match screen") { app.find(EncountersMatchFragment::class.java) != null }

        // Its chat button opens the chat with Olga.
        val started = mutableListOf<Intent>()
        app.click("Encounters match chat button")
        app.waitFor("the chat to open") {
            generateSequence { shadowOf(app.app).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == ChatActivity::class.java.name }
        }
        val chat = started.first { it.component?.className == ChatActivity::class.java.name }
        assertEquals(olga.id, with(ChatActivity.IntentOptions) { chat.recipientId })

        // Back on the tab, Olga and Maria are voted and no one is left to show: the no-results card says so, and
        // its "change preferences" button opens the encounters filters screen.
        app.waitFor("the no results card") { app.texts().contains("Encounters promo card no results title") }
        app.idle(1_000) // a moment after the chat tap: the app's buttons drop a tap within 500 ms of the last one
        app.click("Encounters promo card change preferences button")
        app.waitFor("the filters screen") { app.find(EncountersFiltersFragment::class.java) != null }
    }
}
