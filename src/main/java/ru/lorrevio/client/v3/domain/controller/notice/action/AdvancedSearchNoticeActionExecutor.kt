/*
 * Handles a notice's rollback action by normalizing search options through the search controller.
 * On success the search repository is reset and DONE is reported; on error FAILED is reported.
 * Main and auxiliary actions use the inherited base executor path unchanged.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action

import ru.lorrevio.client.core_module.search.SearchRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.notice.Action
import ru.lorrevio.client.v2.network.api.data.notice.PayloadExtra
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.SearchController
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionListener
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionResult
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionResultInfo
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionType

class AdvancedSearchNoticeActionExecutor(
        noticeId: String?,
        extra: PayloadExtra?,
        actions: Map<ActionType, Action?>,
        noticeActionInteractor: UniNoticeActionInteractor,
        private val searchController: SearchController,
        private val searchRepository: SearchRepository
) : BaseNoticeActionExecutor(noticeId, extra, actions, noticeActionInteractor) {

    override fun rollback(action: Action, resultListener: ActionListener?) {
        logTrace("Rollback command: normalize search options...")

        // Which result the listener gets depends on the callback the controller calls. Nothing is
        // reported until one of them runs, and a null listener means the outcome is only logged.
        searchController.normalizeSearchOptions(object : Callbacks.ApiSuccessCallback {
            override fun onSuccess() {
                logTrace("Search options normalizing success!")
                // The reset happens before the listener hears DONE, so a listener that reads
                // search state sees it after the reset.
                searchRepository.reset()

                resultListener?.let {
                    val resultInfo = ActionResultInfo(getNoticeId(), action, ActionResult.DONE)
                    it.onActionResult(resultInfo)
                }
            }

            // The error details are not inspected, so any error maps to FAILED.
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logTrace("Search options normalizing fail!")

                resultListener?.let {
                    val resultInfo = ActionResultInfo(getNoticeId(), action, ActionResult.FAILED)
                    it.onActionResult(resultInfo)
                }
            }
        })
    }
}
