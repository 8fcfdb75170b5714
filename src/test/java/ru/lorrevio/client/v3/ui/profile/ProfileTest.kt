package ru.lorrevio.client.v3.ui.profile

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.mvp.profile.ProfileEvent
import ru.lorrevio.client.v3.mvp.profile.ProfileViewModel
import ru.lorrevio.client.v3.mvp.profile.ProfileViewState
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.complain.ComplaintBottomSheetFragment
import ru.lorrevio.client.v3.ui.complain.ComplaintViewModel
import ru.lorrevio.client.v3.ui.complain.ComplaintViewState

/**
 * Another user's profile, opened by its link, shows their name, age and main photo from the server; the
 * like button of the card likes that photo on the server; a complaint with one of the server's causes is kept by the
 * server; a profile the server does not have shows "not found".
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class ProfileTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun anotherUsersProfileShowsThemAndItsLikeReachesTheServer() {
        val olga = app.dating.addUser("olga@mail.example", "Olga", "FEMALE", LocalDate.now().minusYears(28))
        val mainPhoto = app.dating.addPhoto(olga)
        app.dating.addPhoto(olga)
        val host = app.controller
        app.open(NavigationUri.Profile(olga.id, null).toUri())

        val screen = app.awaitScreen(ProfileFragment::class.java)
        assertEquals(ProfileActivity::class.java, app.activity().javaClass)
        val model = screen.extractViewModel(ProfileViewModel::class.java)
        fun item() = (model.state.value as? ProfileViewState.Data)?.item
        app.waitFor("Olga's profile") { item() != null }
        app.layOut()
        app.waitFor("Olga's name and age on the card") { app.texts().containsAll(listOf("Olga", ", 28")) }
        assertEquals(olga.id, item()!!.userId)
        assertEquals(mainPhoto.id, item()!!.photoId)
        assertEquals(false, item()!!.mainPhotoLiked)

        // The card's like button sends its main photo's id (ProfileCardEvent.LikeClick -> ProfileEvent.Like).
        model.onEvent(ProfileEvent.Like(item()!!.photoId!!))
        val votes = app.server.state.dating.votesOf(app.me.id)
        app.waitFor("the like on the server") { votes[mainPhoto.id] != null }
        assertEquals(true, votes[mainPhoto.id])
        app.waitFor("the photo shown as liked") { item()?.mainPhotoLiked == true }

        // The compatibility badge opens its sheet over the profile.
        model.onEvent(ProfileEvent.CompatibilityClick(olga.id, 80))
        app.awaitScreen(CompatibilityBottomSheetFragment::class.java).dismiss()

        // The complaint sheet lists the server's causes; the chosen one is kept by the server as the user's complaint.
        model.onEvent(ProfileEvent.ComplaintClick)
        val sheet = app.awaitScreen(ComplaintBottomSheetFragment::class.java).getViewModel(ComplaintViewModel::class.java, VMScope.OWN)
        app.waitFor("the complaint causes") { sheet.viewState.value is ComplaintViewState.Default }
        val cause = (sheet.viewState.value as ComplaintViewState.Default).complaints.last()
        sheet.onEvent(ComplaintBottomSheetFragment.UiEvent.ComplaintChoosen(cause))
        sheet.onEvent(ComplaintBottomSheetFragment.UiEvent.ConfirmButtonClicked)
        app.waitFor("the complaint on the server") { app.server.state.dating.complaints.isNotEmpty() }
        val complaint = app.server.state.dating.complaints.single()
        assertEquals(listOf(app.me.id, olga.id, cause.id), listOf(complaint.from, complaint.violator, complaint.cause))
        app.waitFor("the complaint's notice") { app.texts().any { "added to your ignore list" in it } }

        // A profile the server does not have (deleted, or a stale link) shows the not-found block, not an error.
        app.controller = host
        app.open(NavigationUri.Profile(olga.id + 1000, null).toUri())
        assertEquals(ProfileActivity::class.java, app.activity().javaClass)
        val missing = app.awaitScreen(ProfileFragment::class.java).extractViewModel(ProfileViewModel::class.java)
        app.waitFor("the not-found block") { app.texts().contains(app.app.getString(R.string.profile_not_found_title)) }
        assertEquals(ProfileViewState.DeletedOrNotFound, missing.state.value)
    }
}
