/*
 * Declares a suspend factory that returns a notice validity checker for a possibly null notice id.
 */
package ru.lorrevio.client.v3.domain.controller.notice.validity.factory

import ru.lorrevio.client.v3.domain.controller.notice.validity.NoticeValidityInteractor

interface NoticeValidityInteractorFactory {

    suspend fun create(noticeId: String?): NoticeValidityInteractor
}
