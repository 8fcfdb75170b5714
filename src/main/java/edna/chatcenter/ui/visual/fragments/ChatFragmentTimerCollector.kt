/*
 * Removes surveys from the chat when their hide timers fire. Each emitted item is ignored while
 * the fragment's element list is empty. A Survey is removed by its sending id, and only on success
 * is input re-blocked if needed and unsent surveys marked not displayable. A SurveyButtons item
 * clears the button surveys only while its uuid is still listed. Both removals are logged, and
 * other item types have no effect.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.Survey
import edna.chatcenter.core.models.buttonsSurvey.SurveyButtons
import kotlinx.coroutines.flow.FlowCollector

internal class ChatFragmentTimerCollector(
    private val chatFragment: ChatFragment,
) : FlowCollector<ChatItem> {
    override suspend fun emit(value: ChatItem) {
        if (chatFragment.elements.isEmpty()) {
            return
        }

        when (value) {
            is Survey ->
                if (chatFragment.removeSurvey(
                        value.sendingId,
                    ) != true
                ) {
                    return
                } else {
                    chatFragment
                        .chatController
                        .blockInputIfListContainsBlocker(
                            chatFragment.elements,
                        )
                    chatFragment
                        .chatController
                        .markNotSentSurveyAsNotDisplayable()
                    LoggerEdna.info(
                        "Опрос SURVEY ${value.uuid} " +
                            "скрыт по таймеру hideAfter",
                    )
                }

            is SurveyButtons -> {
                if (chatFragment.elements.any { it is SurveyButtons && it.uuid == value.uuid }) {
                    // Clears every button survey, not only the one matching this uuid.
                    chatFragment.removeAllSurveyButtons()
                    LoggerEdna.info(
                        "Опрос BUTTON_SURVEY ${value.uuid} " +
                            "скрыт по таймеру hideAfter",
                    )
                } else {
                    return
                }
            }
        }
    }
}
