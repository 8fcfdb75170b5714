/*
 * Handles a notice's rollback action by asking the encounters repository to normalize its
 * preferences, then reports the outcome to the listener. Main and auxiliary actions use the
 * inherited base executor path unchanged. The repository callback passes a Boolean, which maps to
 * DONE for true and FAILED for false.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action

import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.v2.network.api.data.notice.Action
import ru.lorrevio.client.v2.network.api.data.notice.PayloadExtra
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionListener
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionResult
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionResultInfo
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionType

class AdvancedEncountersNoticeExecutor(
        noticeId: String?,
        extra: PayloadExtra?,
        actions: Map<ActionType, Action?>,
        noticeActionInteractor: UniNoticeActionInteractor,
        private val encountersRepository: EncountersRepository
) : BaseNoticeActionExecutor(noticeId, extra, actions, noticeActionInteractor) {

    /**
     * The listener is told the result only from inside the callback given to normalizePreferences.
     * Nothing is reported until the repository calls it, so no result exists when rollback
     * returns.
     */
    override fun rollback(action: Action, resultListener: ActionListener?) {
        logTrace("Rollback command: normalize encounters options...")
        encountersRepository.normalizePreferences {
            onEncountersNormalized(resultListener, action, it)
        }
    }

    private fun onEncountersNormalized(resultListener: ActionListener?, action: Action, result: Boolean) {
        logTrace("Search options normalizing success!")

        // With a null listener the outcome is only logged and never reported.
        resultListener?.let {
            val resultInfo = if (result) {
                logTrace("Encounters options normalizing success!")
                ActionResultInfo(getNoticeId(), action, ActionResult.DONE)
            } else {
                logTrace("Encounters options normalizing fail!")
                ActionResultInfo(getNoticeId(), action, ActionResult.FAILED)
            }
            it.onActionResult(resultInfo)
        }
    }
}
