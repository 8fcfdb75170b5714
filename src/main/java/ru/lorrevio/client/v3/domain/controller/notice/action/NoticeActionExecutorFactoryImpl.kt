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

/**
 * Chooses the executor type by notice id and fills in the actions available to it.
 */
class NoticeActionExecutorFactoryImpl @Inject constructor(
        private val noticeActionInteractor: UniNoticeActionInteractor,
        private val searchController: SearchController,
        private val encountersRepository: EncountersRepository,
        private val searchRepository: SearchRepository
) : NoticeActionExecutorFactory {

    override fun createFromForm(noticeFormInfo: NoticeFormInfo): NoticeActionExecutor {
        return createExecutor(noticeFormInfo.getNoticeId(),
                buildActionsFromForm(noticeFormInfo),
                noticeFormInfo.getExtra()
        )
    }

    /**
     * Missing buttons give null actions, which the executor later replaces with UNKNOWN.
     */
    fun buildActionsFromForm(noticeFormInfo: NoticeFormInfo): Map<ActionType, Action?> {
        val mainButton = noticeFormInfo.getMainButton()
        val auxButton = noticeFormInfo.getAuxButton()
        return mapOf(
                ActionType.MAIN to mainButton?.getAction(),
                ActionType.AUXILIARY to auxButton?.getAction()
        )
    }

    override fun createFromNotice(apiNotice: INotice): NoticeActionExecutor {
        return createExecutor(
                apiNotice.getNoticeId(),
                buildActionsFromNotice(apiNotice),
                apiNotice.getPayload()?.getExtra()
        )
    }

    fun buildActionsFromNotice(notice: INotice): Map<ActionType, Action?> {
        // SHORTCUT notices carry a single payload action, so their map has no AUXILIARY entry;
        // executing AUXILIARY then fails with UNKNOWN.
        return if (notice.getType() == NoticeType.SHORTCUT) {
            mapOf(ActionType.MAIN to notice.getPayload()?.getAction())
        } else {
            val mainAction = notice.getPayload()?.getActionBtn()?.getAction()
            val auxAction = notice.getPayload()?.getAuxBtn()?.getAction()
            mapOf(
                    ActionType.MAIN to mainAction,
                    ActionType.AUXILIARY to auxAction
            )
        }
    }

    /**
     * Only two notice ids get a special rollback; a null or any other id gets the base executor.
     */
    fun createExecutor(noticeId: String?, actions: Map<ActionType, Action?>, extra: PayloadExtra?): BaseNoticeActionExecutor {
        return when {
            noticeId == NoticeId.FILL_PROFILE_FOR_ADVANCED_SEARCH.getId() -> {
                AdvancedSearchNoticeActionExecutor(noticeId, extra, actions, noticeActionInteractor, searchController, searchRepository)
            }

            noticeId == NoticeId.RATING_ADVANCED_FILTERS_RESTRICTED.getId() -> {
                AdvancedEncountersNoticeExecutor(noticeId, extra, actions, noticeActionInteractor, encountersRepository)
            }

            else -> BaseNoticeActionExecutor(noticeId, extra, actions, noticeActionInteractor)
        }
    }
}
