/*
 * Models the account events screen as one of four states. Loading, Error and Empty always set
 * showPromoButton to false, so only Data can turn the promo button on.
 */
package ru.lorrevio.client.v3.mvp.event.model

sealed class AccountEventsViewState(open val showPromoButton: Boolean) {

    /**
     * Returns this object when it is Data, and null for any other state, so callers can read
     * loaded fields without a cast.
     */
    fun asData(): Data? = when (this) {
        is Data -> this
        else -> null
    }

    data object Loading : AccountEventsViewState(showPromoButton = false)
    data object Error : AccountEventsViewState(showPromoButton = false)
    data class Empty(
        val photoUrl: String?,
        val isMale: Boolean,
    ) : AccountEventsViewState(showPromoButton = false)

    data class Data(
        val state: UserState,
        val list: List<AccountEventItem>,
        val canLoadMore: Boolean,
        val isRefreshingWithPullToRefresh: Boolean = false,
        override val showPromoButton: Boolean,
    ) : AccountEventsViewState(showPromoButton = showPromoButton)
}
