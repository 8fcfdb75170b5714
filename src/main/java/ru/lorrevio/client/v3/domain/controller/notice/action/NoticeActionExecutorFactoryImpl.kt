/*
 * Builds notice action executors in two steps: each creation path turns its source into a map from
 * action type to action, then createExecutor picks the executor class by notice id. Two specific
 * notice ids get executors with their own rollback, and every other id gets the base executor. The
 * injected dependencies are only passed through to the executors that use them.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action

import javax.inject.Inject
import ru.lorrevio.client.core_module.encounters.EncountersRepository
import ru.lorrevio.client.core_module.search.SearchRepository
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.Action
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeType
import ru.lorrevio.client.v2.network.api.data.notice.PayloadExtra
import ru.lorrevio.client.v3.domain.controller.SearchController
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor.ActionType
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo

class NoticeActionExecutorFactoryImpl @Inject constructor(
        private val noticeActionInteractor: UniNoticeActionInteractor,
        private val searchController: SearchController,
        private val encountersRepository: EncountersRepository,
        private val searchRepository: SearchRepository
) : NoticeActionExecutorFactory {

    override fun createFromForm(noticeFormInfo: NoticeFormInfo): NoticeActionExecutor {
        return createExecutor(noticeFormInfo.noticeId,
                buildActionsFromForm(noticeFormInfo),
                noticeFormInfo.extra
        )
    }

    /**
     * The map always holds both MAIN and AUXILIARY keys. A missing button gives a null value,
     * which execute later replaces with an UNKNOWN action.
     */
    fun buildActionsFromForm(noticeFormInfo: NoticeFormInfo): Map<ActionType, Action?> {
        val mainButton = noticeFormInfo.actionButton
        val auxButton = noticeFormInfo.auxButton
        return mapOf(
                ActionType.MAIN to mainButton?.action,
                ActionType.AUXILIARY to auxButton?.action
        )
    }

    override fun createFromNotice(apiNotice: INotice): NoticeActionExecutor {
        return createExecutor(
                apiNotice.noticeId,
                buildActionsFromNotice(apiNotice),
                apiNotice.payload?.extra
        )
    }

    /**
     * Shortcut notices carry one action directly on the payload, so only MAIN is mapped and
     * AUXILIARY is absent. Other types map both buttons, with null for a missing payload or
     * button. Neither path maps ROLLBACK, so a rollback always runs with an UNKNOWN action.
     */
    fun buildActionsFromNotice(notice: INotice): Map<ActionType, Action?> {
        return if (notice.type == NoticeType.SHORTCUT) {
            mapOf(ActionType.MAIN to notice.payload?.action)
        } else {
            val mainAction = notice.payload?.actionBtn?.action
            val auxAction = notice.payload?.auxBtn?.action
            mapOf(
                    ActionType.MAIN to mainAction,
                    ActionType.AUXILIARY to auxAction
            )
        }
    }

    /**
     * The id is checked against the special notice ids in order, the first equal one wins, and
     * anything unmatched falls through to the base executor.
     */
    fun createExecutor(noticeId: String?, actions: Map<ActionType, Action?>, extra: PayloadExtra?): BaseNoticeActionExecutor {
        return when {
            noticeId == NoticeId.FILL_PROFILE_FOR_ADVANCED_SEARCH.id -> {
                AdvancedSearchNoticeActionExecutor(noticeId, extra, actions, noticeActionInteractor, searchController, searchRepository)
            }

            noticeId == NoticeId.RATING_ADVANCED_FILTERS_RESTRICTED.id -> {
                AdvancedEncountersNoticeExecutor(noticeId, extra, actions, noticeActionInteractor, encountersRepository)
            }

            else -> BaseNoticeActionExecutor(noticeId, extra, actions, noticeActionInteractor)
        }
    }
}
