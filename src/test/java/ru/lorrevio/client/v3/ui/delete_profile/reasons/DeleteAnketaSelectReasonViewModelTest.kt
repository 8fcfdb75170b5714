package ru.lorrevio.client.v3.ui.delete_profile.reasons

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.ui.delete_profile.reasons.DeleteAnketaSelectReasonViewModel.Effect
import ru.lorrevio.client.v3.ui.delete_profile.reasons.DeleteAnketaSelectReasonViewModel.Event

/** Deleting the profile, step "why": the chosen reason decides where Next leads. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class DeleteAnketaSelectReasonViewModelTest {

    private val main = UnconfinedTestDispatcher()

    @Before
    fun setUp() = Dispatchers.setMain(main)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun effectsOf(vararg events: Event): List<Effect> {
        val viewModel = DeleteAnketaSelectReasonViewModel()
        val effects = mutableListOf<Effect>()
        runTest(main) {
            val collecting = backgroundScope.launch { viewModel.effects.toList(effects) }
            events.forEach(viewModel::onEvent)
            collecting.cancel()
        }
        return effects
    }

    @Test
    fun aReasonOtherThanAPartnerLeadsToTheLastStep() {
        val effects = effectsOf(
            Event.ReasonSelected(DeleteReason.DELETE_REASON_COUPLE_APPEARED),
            Event.ReasonSelected(DeleteReason.DELETE_REASON_NEED_REST),
            Event.OnNextClick
        )
        assertEquals(listOf(Effect.GoToLastStep(DeleteReason.DELETE_REASON_NEED_REST)), effects)
    }

    @Test
    fun aFoundPartnerLeadsToTheLoveStoryAndNextWithoutAReasonDoesNothing() {
        val effects = effectsOf(
            Event.OnNextClick,
            Event.ReasonSelected(DeleteReason.DELETE_REASON_COUPLE_APPEARED),
            Event.OnNextClick
        )
        assertEquals(listOf(Effect.GoToLoveStory(DeleteReason.DELETE_REASON_COUPLE_APPEARED)), effects)
    }
}
