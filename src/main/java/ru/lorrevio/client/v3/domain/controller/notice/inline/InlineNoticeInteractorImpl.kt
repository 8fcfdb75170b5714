/*
 * Keeps one app-wide inline notice stream and feeds every published notice into it.
 */
package ru.lorrevio.client.v3.domain.controller.notice.inline

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.v2.network.api.data.INotice

@Singleton
class InlineNoticeInteractorImpl @Inject constructor() : InlineNoticeInteractor {

    override val liveData = InlineNoticeLiveDataImpl()

    override fun publishNotice(apiNotice: INotice) {

        // This goes through the overridden setValue, which re-arms every subscriber first;
        // LiveData requires this call on the main thread.
        liveData.value = apiNotice
    }
}
