package ru.lorrevio.client.v3.domain.controller.notice.validity

/**
 * Интеракстор, решающий, отображать ли нотис.
 */
interface NoticeValidityInteractor {

    /**
     * A null id is accepted. Implementations may decide without using it.
     */
    suspend fun isNoticeValid(noticeId: String?): Boolean
}
