package ru.lorrevio.client.v3.domain.controller.notice.inline

import ru.lorrevio.client.v2.network.api.data.INotice

/**
 * Интеракстор обработки инлайн нотисов {@link INotice}.
 *
 * Необходимо использовать для доставки нотиса.
 */
interface InlineNoticeInteractor : InlineNoticeProvider {

    /**
     * Delivers the notice to every screen currently observing the provider's live data.
     */
    fun publishNotice(apiNotice: INotice)
}
