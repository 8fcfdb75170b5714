/*
 * Signs in before each test and stops the app after it. The test seeds two users on the server
 * side, opens the search tab by its navigation URI, and waits until the screen lists one of them
 * and not the other.
 */
package ru.lorrevio.client.v3.ui.search

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.ui.SignedInApp

/** The search tab lists the people who match the user's search options. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SearchTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun showsThePeopleThatMatchTheSearchOptions() {
        // Olga gets a photo and Ivan does not. They also differ in sex and by a year of age, so
        // this test alone does not pin which difference keeps Ivan out.
        app.dating.addPhoto(app.dating.addUser("olga@mail.example", "Olga", "FEMALE", LocalDate.now().minusYears(28)))
        app.dating.addUser("ivan@mail.example", "Ivan", "MALE", LocalDate.now().minusYears(29))
        app.open(NavigationUri.SearchTab(false).toUri())

        app.waitFor("the search screen") { app.find(SearchFragment::class.java) != null }
        app.waitFor("Olga in the results") { app.texts().any { it.contains("Olga") } }
        // Checked only after Olga appears, so a list that is still loading cannot pass for Ivan's
        // absence.
        assertFalse(app.texts().any { it.contains("Ivan") })
    }
}
