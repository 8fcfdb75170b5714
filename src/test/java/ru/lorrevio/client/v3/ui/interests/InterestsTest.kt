package ru.lorrevio.client.v3.ui.interests

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.v3.mvp.interests.model.InterestDestination
import ru.lorrevio.client.v3.mvp.interests.model.InterestsViewModel
import ru.lorrevio.client.v3.ui.account.MyProfileApp
import ru.lorrevio.client.v3.ui.encounters.EncountersFragment

/** Job 16: the interests screen (opened by the app's Navigator, as the account opens it) shows the user's interests and adds a popular one. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class InterestsTest {
    private val app = MyProfileApp()

    @After
    fun stop() = app.stop()

    @Test
    fun addsAPopularInterestToTheProfile() {
        app.start { me -> app.profiles.of(me).interests += 1L to "Travel" }
        // The account opens it through the app's Navigator; the main screen's own Navigator is used here.
        val main = app.awaitScreen(EncountersFragment::class.java)
        main.navigator.openInterests(main, InterestDestination.OWN_PROFILE)
        app.follow(shadowOf(app.app).nextStartedActivity)

        val screen = app.awaitScreen(InterestsFragment::class.java)
        val model = screen.extractViewModel(InterestsViewModel::class.java, false)
        app.waitFor("the user's interests") { model.selectedInterests.value.orEmpty().isNotEmpty() }
        assertEquals(listOf("Travel"), model.selectedInterests.value!!.map { it.text })
        app.waitFor("the popular interests") { model.interests.value.orEmpty().any { it.text == "Music" } }

        model.toggleInterest(model.interests.value!!.first { it.text == "Music" })
        app.waitFor("the interest added") { model.selectedInterests.value.orEmpty().any { it.text == "Music" } }
        assertEquals(listOf("Travel", "Music"), app.profiles.of(app.me).interests.map { it.second })
    }
}
