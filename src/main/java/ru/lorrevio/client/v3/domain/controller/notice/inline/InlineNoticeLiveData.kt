/*
 * Subscription contract for inline notices that are filtered by target screen.
 */
package ru.lorrevio.client.v3.domain.controller.notice.inline

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo

interface InlineNoticeLiveData {

    /**
     * With getAllPrevious true, the value already held at subscription can reach the observer;
     * with false, only later notices can.
     */
    fun observeNotices(
        owner: LifecycleOwner,
        screenId: ActionId,
        observer: Observer<in NoticeFormInfo>,
        getAllPrevious: Boolean
    )
}
