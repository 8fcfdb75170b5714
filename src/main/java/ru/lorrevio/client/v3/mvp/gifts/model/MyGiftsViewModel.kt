/*
 * Holds gift list state for a deprecated screen and turns user actions into LOADING statuses that
 * other code observes and completes. refresh clears the accumulated list before signalling a load.
 * loadMoreGifts signals only while canLoadMore is true. removeMessage signals with the gift id.
 */
package ru.lorrevio.client.v3.mvp.gifts.model

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.api.graphql.gifts.IGift
import ru.lorrevio.client.model.api.graphql.gifts.IGiftList
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftList

@Deprecated("Только для совместимости",
    replaceWith = ReplaceWith("ru.lorrevio.client.v3.mvp.gifts.model.GiftsViewModel")
)
class MyGiftsViewModel @Inject constructor() : BaseViewModel() {

    // Pages of gifts as they load; the presenter merges each loaded page into giftsData.
    val giftsLoading = MutableLiveData<Status<IGiftList?>>()
    // Id of the gift whose message is being removed.
    val messageRemoval = MutableLiveData<Status<Int?>>()
    /**
     * Starts with no gifts, no VIP present and no further pages, and refresh restores this state.
     */
    val giftsData = GiftList(mutableListOf<IGift>(), null, false)
    val noticeEvent = EventLiveData<INotice>()

    fun refresh() {
        giftsData.gifts = mutableListOf()
        giftsData.vipPresent = null
        giftsData.canLoadMore = false
        giftsLoading.value = Status(LoadingState.LOADING)
    }

    fun loadMoreGifts() {
        // Because refresh sets canLoadMore to false, calling this right after refresh emits
        // nothing until canLoadMore becomes true again.
        if (giftsData.canLoadMore) giftsLoading.value = Status(LoadingState.LOADING)
    }

    fun removeMessage(giftId: Int) {
        messageRemoval.value = Status(LoadingState.LOADING, giftId)
    }
}
