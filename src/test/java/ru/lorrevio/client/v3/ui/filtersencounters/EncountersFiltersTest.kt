package ru.lorrevio.client.v3.ui.filtersencounters

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.FilterListItem
import ru.lorrevio.client.v3.ui.filtersencounters.EncountersFiltersFragment.ViewState

/** Job 6: the encounters filters screen shows the preferences the server holds and saves the user's change. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class EncountersFiltersTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun savesTheAgeRangeTheUserSetsAndClosesTheScreen() {
        app.me.encounters.ageFrom = 27
        app.me.encounters.ageTo = 33
        app.open(NavigationUri.EncountersFilter.toUri())

        app.waitFor("the filters screen") { app.find(EncountersFiltersFragment::class.java) != null }
        val screen = app.find(EncountersFiltersFragment::class.java)!!
        val model = screen.extractViewModel(EncountersFiltersViewModel::class.java)
        app.waitFor("the filters") { model.getViewStateFlow().value is ViewState.Content }
        val age = (model.getViewStateFlow().value as ViewState.Content).filterList
            .filterIsInstance<FilterListItem.RangeItem>().single { it.category == FilterCategory.AGE }
        assertEquals(27 to 33, age.from to age.to)

        model.updateRange(age, 25..40)
        model.onSaveClicked()
        app.waitFor("the screen to close") { app.find(EncountersFiltersFragment::class.java) == null }
        assertEquals(25 to 40, app.me.encounters.ageFrom to app.me.encounters.ageTo)
    }
}
