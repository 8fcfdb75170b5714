/*
 * Checks that the search filters screen shows the age range held in the server's search options.
 * It also checks that setting and saving a new range writes it back there and closes the screen.
 * The test keeps the options object and reads it again after saving, so it sees what the server
 * stored.
 */
package ru.lorrevio.client.v3.ui.filterssearch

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
import ru.lorrevio.client.v3.ui.filterssearch.SearchFilterFragment.ViewState

/** The search filters show the user's search options and save the age range the user sets. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SearchFiltersTest {
    private val app = SignedInApp()

    @Before
    fun signIn() { app.start() }

    @After
    fun stop() = app.stop()

    @Test
    fun savesTheAgeRangeTheUserSetsAndClosesTheScreen() {
        // The same options object is changed here before the screen opens and read again at the
        // end.
        val options = app.dating.searchOptionsOf(app.me)
        options.ageFrom = 20
        options.ageTo = 45
        // The range is set before opening, so the screen's first load shows it.
        app.open(NavigationUri.SearchFilter.toUri())

        app.waitFor("the search filters screen") { app.find(SearchFilterFragment::class.java) != null }
        val model = app.find(SearchFilterFragment::class.java)!!.extractViewModel(SearchFilterViewModel::class.java)
        // filterList is read only once the state is Content.
        app.waitFor("the filters") { model.viewState.value is ViewState.Content }
        val age = (model.viewState.value as ViewState.Content).filterList
            .filterIsInstance<FilterListItem.RangeItem>().single { it.category == FilterCategory.AGE }
        // The screen shows the server's 20 to 45.
        assertEquals(20 to 45, age.from to age.to)

        // The new range is handed to the view model directly, without dragging the slider.
        model.onRangeSelected(age, 25..35)
        model.onSaveClicked()
        // The screen closes after the save, so the options are read only after this.
        app.waitFor("the screen to close") { app.find(SearchFilterFragment::class.java) == null }
        // The server now holds 25 to 35.
        assertEquals(25 to 35, options.ageFrom to options.ageTo)
    }
}
