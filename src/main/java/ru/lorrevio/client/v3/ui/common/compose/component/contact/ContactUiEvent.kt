package ru.lorrevio.client.v3.ui.common.compose.component.contact

import ru.lorrevio.client.core_module.contacts.ContactCreds
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoAd
import ru.lorrevio.client.v3.ui.contacts.ContactContextualMenuItem

/**
 * What the user does on the contact list screen, passed from the composables and the fragment's
 * result listeners to the view model.
 */
sealed class ContactUiEvent {
    /**
     * isMatches is true for a tap in the horizontal list of matches.
     */
    data class ContactClick(val contact: ContactVO, val isMatches: Boolean = false) : ContactUiEvent()
    data class ContactLongTap(val contact: ContactVO) : ContactUiEvent()
    data class ContactSelectionToggle(val contact: ContactVO) : ContactUiEvent()
    data class Swipe(val contact: ContactVO, val action: ContactSwipeAction) : ContactUiEvent()
    data class ContextualMenuClick(val contact: ContactVO, val menuItem: ContactContextualMenuItem) : ContactUiEvent()
    data class ContactComplained(val contactId: Int) : ContactUiEvent()
    data class ContactsRemoveConfirm(val creds: List<ContactCreds>) : ContactUiEvent()
    data class SelectionActionClicked(val type: ContactsSelectionActionType) : ContactUiEvent()
    data class FilterClick(val filter: ContactFilter) : ContactUiEvent()
    data class PromoClick(val promoAd: PromoAd) : ContactUiEvent()
    object ClearFilterClick : ContactUiEvent()
    object ContactRequestsClick : ContactUiEvent()
    object ToggleSelectionModeClick : ContactUiEvent()
    object GotoSearchClick : ContactUiEvent()
    object GotoEncountersClick : ContactUiEvent()
    object SwipedToRefresh : ContactUiEvent()
    object LoadMoreHorizontal : ContactUiEvent()
    object LoadMoreGeneral : ContactUiEvent()
    object OnResume : ContactUiEvent()
}
