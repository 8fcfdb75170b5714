/*
 * Checks a round trip through the encounters filters. The age range on the server hides a user,
 * the filters screen shows that range, and the user widens it. The screen then saves the new range
 * to the server, closes, and encounters deal the hidden user's photo. Each step waits on
 * view-model state or on which fragment is present. The new range is applied through the view
 * model rather than by dragging a control.
 */
package ru.lorrevio.client.v3.ui.filtersencounters

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewModel
import ru.lorrevio.client.v3.mvp.encounters.EncountersViewState
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.ui.SignedInApp
import ru.lorrevio.client.v3.ui.common.compose.component.filterlist.FilterListItem
import ru.lorrevio.client.v3.ui.encounters.EncountersFragment
import ru.lorrevio.client.v3.ui.encounters.adapter.item.PhotoCardItem
import ru.lorrevio.client.v3.ui.filtersencounters.EncountersFiltersFragment.ViewState

/**
 * The encounters filters screen shows the preferences the server holds, saves the user's change there,
 * and encounters then deal the people the new filter takes in.
 */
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
    fun savesTheAgeRangeTheUserSetsAndEncountersFollowIt() {
        // Nina is 38, outside the 27..33 range set next and inside the 25..40 range set later.
        val ninaPhoto = app.dating.addPhoto(app.dating.addUser("nina@mail.example", "Nina", "FEMALE", LocalDate.now().minusYears(38)))
        // The range is set on the server before the tab opens, so the first deal already uses it.
        app.me.encounters.ageFrom = 27
        app.me.encounters.ageTo = 33
        app.open(NavigationUri.EncountersTab.toUri())
        app.waitFor("the encounters screen") { app.find(EncountersFragment::class.java) != null }
        val encounters = app.find(EncountersFragment::class.java)!!.extractViewModel(EncountersViewModel::class.java, true)
        // Reads as empty unless the state is Data, so the waits below just keep polling during
        // loading.
        fun cards() = (encounters.viewState.value as? EncountersViewState.Data)?.cards.orEmpty()

        // Nobody is 27..33: the screen says so. The user opens the filters with the toolbar's filters button.
        app.waitFor("the no results card") { app.texts().contains("Encounters promo card no results title") }
        assertFalse(cards().any { it is PhotoCardItem })
        // The node carrying the filters button's test tag is found in the semantics tree. If more
        // than one node carries the tag, the last one is taken.
        val filtersButton = app.nodes().last { it.config.getOrNull(SemanticsProperties.TestTag) == "encounters_filters_button" }
        // The node's OnClick semantics action is invoked instead of dispatching a touch.
        filtersButton.config[SemanticsActions.OnClick].action!!.invoke()
        app.waitFor("the filters screen") { app.find(EncountersFiltersFragment::class.java) != null }
        val model = app.find(EncountersFiltersFragment::class.java)!!.extractViewModel(EncountersFiltersViewModel::class.java)
        // filterList is read only once the state is Content.
        app.waitFor("the filters") { model.getViewStateFlow().value is ViewState.Content }
        val age = (model.getViewStateFlow().value as ViewState.Content).filterList
            .filterIsInstance<FilterListItem.RangeItem>().single { it.category == FilterCategory.AGE }
        // The screen shows the range the server holds, 27 to 33.
        assertEquals(27 to 33, age.from to age.to)

        // 25..40 takes in Nina's 38.
        model.updateRange(age, 25..40)
        model.onSaveClicked()
        // The screen closing is the sign that the save has finished, and only then is the server
        // state read.
        app.waitFor("the screen to close") { app.find(EncountersFiltersFragment::class.java) == null }
        // The server state holds the saved range.
        assertEquals(25 to 40, app.me.encounters.ageFrom to app.me.encounters.ageTo)
        // Nina (38) was out of the old range; encounters now deal her photo.
        app.waitFor("Nina's card") { cards().any { it is PhotoCardItem && it.photoId == ninaPhoto.id } }
    }
}
