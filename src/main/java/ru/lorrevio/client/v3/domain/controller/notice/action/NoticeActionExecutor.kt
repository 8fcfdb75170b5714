package ru.lorrevio.client.v3.domain.controller.notice.action

import ru.lorrevio.client.v2.network.api.data.notice.Action

/**
 * Исполнитель экшенов указанных в уведомлениях
 */
interface NoticeActionExecutor {

    /**
     * Вызов экшена, указанного в уведомлении
     * @param resultListener колбек выполнения действия [ActionListener]
     * @param actionType тип действия [ActionType]
     */
    fun execute(actionType: ActionType = ActionType.MAIN, resultListener: ActionListener? = null)

    /**
     * Интерфейс слушатель выполнения действия
     */
    interface ActionListener {
        /**
         * Вызывается по окончании исполнения действия
         * @param result информация о результате [ActionResultInfo]
         */
        fun onActionResult(result: ActionResultInfo)
    }

    /**
     * Тип действия
     */
    enum class ActionType {
        /** Основное действие */
        MAIN,

        /** Дополнительное действие */
        AUXILIARY,

        /** Действие по отмене */
        ROLLBACK,
    }

    /**
     * Результат выполнения действия
     * @param noticeId идентификатор уведомления
     * @param action экшен
     * @param result резальтат [ActionResult]
     */
    data class ActionResultInfo(
        val noticeId: String?,
        val action: Action,
        val result: ActionResult,
    )

    /**
     * Результат действия
     */
    enum class ActionResult {
        /** Действие не выполнено */
        FAILED,

        /** Действие обрабатывается */
        PROCESSED,

        /** Действие выполнено */
        DONE,
    }
}
