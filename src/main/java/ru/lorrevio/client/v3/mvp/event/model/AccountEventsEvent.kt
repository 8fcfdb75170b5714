/*
 * Sealed set of inputs the account events screen can send: lifecycle and paging signals, taps on
 * events and likes, and clicks that lead to other screens or purchases.
 */
package ru.lorrevio.client.v3.mvp.event.model

sealed class AccountEventsEvent {
    data object RefreshRequested : AccountEventsEvent()
    data object OnResume : AccountEventsEvent()
    data object ViewAllClicked : AccountEventsEvent()
    /**
     * Carries the whole tapped item rather than just an id.
     */
    data class EventClick(val item: AccountEventItem.Event) : AccountEventsEvent()
    data class LikeClick(val photoId: Long) : AccountEventsEvent()
    data object EndReached : AccountEventsEvent()
    data object OpenEncountersClicked : AccountEventsEvent()
    data object GetUpClicked : AccountEventsEvent()
    data object BuyVipClicked : AccountEventsEvent()
    data object FeaturePhotoClicked : AccountEventsEvent()
    data object MakeMoreSwipesSheetButtonClicked : AccountEventsEvent()
}
