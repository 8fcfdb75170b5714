package ru.lorrevio.client.v3.ui.delete_profile.reasons

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.ui.delete_profile.reasons.DeleteAnketaSelectReasonViewModel.Effect
import ru.lorrevio.client.v3.ui.delete_profile.reasons.DeleteAnketaSelectReasonViewModel.Event

/** Deleting the profile, step "why": the chosen reason decides where Next leads. */
@RunWith(AndroidJUnit4::class)
class DeleteAnketaSelectReasonViewModelTest {

    /**
     * Runs on the sandbox's main looper, as the screen does: Dispatchers.Main is not replaced, since a
     * coroutine left by an earlier test in this JVM may use it at the same moment.
     */
    private fun effectsOf(vararg events: Event): List<Effect> {
        val viewModel = DeleteAnketaSelectReasonViewModel()
        val effects = mutableListOf<Effect>()
        val collecting = CoroutineScope(Dispatchers.Main.immediate)
            .launch(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.toList(effects) }
        events.forEach(viewModel::onEvent)
        shadowOf(Looper.getMainLooper()).idle()
        collecting.cancel()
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
