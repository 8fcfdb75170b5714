/*
 * Dispatches a notice action by type: main and auxiliary actions go to the shared interactor to
 * navigate from the current activity, and rollback goes to an overridable hook. Every outcome is
 * reported to the optional listener as an ActionResultInfo carrying the notice id and the action.
 * A null listener drops it. The notice id, extra payload and actions map are fixed at
 * construction.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action

import android.app.Activity
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.network.api.data.notice.Action
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.PayloadExtra
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.withActivity
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionListener
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionResult
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionResultInfo
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionType

open class BaseNoticeActionExecutor(
        private val noticeId: String?,
        private val extra: PayloadExtra?,
        private val actions: Map<ActionType, Action?>,
        private val noticeActionInteractor: UniNoticeActionInteractor
) : NoticeActionExecutor {

    override fun execute(actionType: ActionType, resultListener: ActionListener?) {
        logTrace("Start to execute action $actionType")

        // A missing or null map entry becomes a placeholder action with ActionId.UNKNOWN, so
        // failure and rollback reports still carry an action object when none was configured.
        val action = actions[actionType] ?: Action(actionId = ActionId.UNKNOWN)

        when (actionType) {
            // Without a current activity the action can't be navigated and is reported as failed
            ActionType.MAIN, ActionType.AUXILIARY -> withActivity {
                startActionNavigation(actionType, resultListener, action, it)
            } ?: notifyFailed(action, resultListener)

            ActionType.ROLLBACK -> rollback(action, resultListener)
        }
    }

    /**
     * The default does no work and reports PROCESSED. The search and encounters executors override
     * it with real rollback work.
     */
    open fun rollback(action: Action, resultListener: ActionListener?) {
        logTrace("Default rollback is empty")

        resultListener?.let {
            val resultInfo = ActionResultInfo(noticeId, action, ActionResult.PROCESSED)
            it.onActionResult(resultInfo)
        }
    }

    fun getNoticeId() = noticeId

    /**
     * Navigation needs the activity to implement NavigationStartPoint, or the action fails. The
     * interactor gets the raw map entry, which may be null, rather than the placeholder action.
     */
    private fun startActionNavigation(actionType: ActionType, resultListener: ActionListener?, action: Action, activity: Activity) {
        if (activity is NavigationStartPoint) {
            noticeActionInteractor.execute(activity, noticeId, actions[actionType], extra, actionType, resultListener)
        } else {
            notifyFailed(action, resultListener)
        }
    }

    fun notifyFailed(action: Action, resultListener: ActionListener?) {
        resultListener?.let {
            val resultInfo = ActionResultInfo(noticeId, action, ActionResult.FAILED)
            it.onActionResult(resultInfo)
        }
    }
}
