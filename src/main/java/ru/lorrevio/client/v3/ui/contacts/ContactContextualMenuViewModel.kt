/*
 * Holds the state of a contact's contextual menu and turns taps on its rows into one-shot GoBack
 * effects. A caller first calls updateMenu with the contact and the ordered item kinds.
 * buildMenuItems turns each kind into a styled row with a label and an icon, and the result
 * replaces the whole ViewState, which also clears the initial loading flag. The same kinds are
 * kept in menuItems, so onMenuItemClick can map a row index back to its kind and emit GoBack with
 * the contact held in state. State goes out through a StateFlow that keeps the latest value, and
 * effects through a SharedFlow with no replay.
 */
package ru.lorrevio.client.v3.ui.contacts

import android.content.res.Resources

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactVO
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuIconParams
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuItemStyle
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuListItem

class ContactContextualMenuViewModel @Inject constructor(
    private val canBlockInteractor: CanBlockInteractor,
    private val resources: Resources
) : BaseViewModel() {

    /**
     * Starts as loading with an empty contact and an empty list, and only updateMenu replaces it.
     */
    @Immutable
    data class ViewState(
        val isLoading: Boolean,
        val contact: ContactVO = ContactVO.EMPTY,
        val menuList: List<ContextualMenuListItem> = emptyList()
    )

    sealed class Effect {
        data class GoBack(
            val contact: ContactVO,
            val item: ContactContextualMenuItem
        ) : Effect()
    }

    /**
     * Stays at isLoading = true until the first updateMenu call.
     */
    private val mutableState = MutableStateFlow(ViewState(isLoading = true))
    val state: StateFlow<ViewState> = mutableState

    /**
     * There is no replay or buffer, so an effect emitted while nothing collects is lost, and emit
     * suspends until the active collectors take it.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: Flow<Effect> = mutableEffects

    /**
     * Matches state.menuList index for index, because buildMenuItems makes exactly one row per
     * kind, in the same order.
     */
    private var menuItems: List<ContactContextualMenuItem> = mutableListOf()

    fun updateMenu(
        contact: ContactVO,
        menuItems: List<ContactContextualMenuItem>,
        isPossibleToIgnore: Boolean
    ) {
        // Stored together with the rebuilt rows, so a later click index points at the same list
        // that was rendered.
        this.menuItems = menuItems
        val menuList = buildMenuItems(contact, menuItems, isPossibleToIgnore)
        // Builds a fresh ViewState instead of copying the old one, so nothing from an earlier
        // contact carries over.
        mutableState.update {
            ViewState(
                isLoading = false,
                contact = contact,
                menuList = menuList
            )
        }
    }

    /**
     * idx must be a valid position in the rows from the latest updateMenu call; before the first
     * call menuItems is empty.
     */
    fun onMenuItemClick(idx: Int) {
        viewModelScope.launch {
            // The contact is read from state when the effect is emitted, so it is the one from the
            // latest updateMenu call.
            mutableEffects.emit(Effect.GoBack(state.value.contact, menuItems[idx]))
        }
    }

    /**
     * Returns one Item per input kind, in input order; a duplicated kind yields a duplicated row.
     */
    fun buildMenuItems(
        contact: ContactVO,
        menuItems: List<ContactContextualMenuItem>,
        isPossibleToIgnore: Boolean
    ): List<ContextualMenuListItem> {
        // Resolved once before the loop from isPossibleToIgnore, and used only by COMPLAINT rows.
        val completeTextRes = canBlockInteractor.getComplainAndBlockTextRes(isPossibleToIgnore)
        return menuItems.map { menuItem ->
            val (itemStyle, title, iconParams) = when (menuItem) {
                // The label and icon are chosen by contact.isInFavourite: true picks
                // action_unfavorite with ic_favourite_off, and false picks the favourite label
                // with ic_favourite_on.
                ContactContextualMenuItem.FAVOURITE -> {
                    Triple(
                        ContextualMenuItemStyle.DEFAULT,
                        resources.getString(
                            if (contact.isInFavourite) R.string.action_unfavorite
                            else R.string.profile_material_fab_label_favorite
                        ),
                        ContextualMenuIconParams(
                            if (contact.isInFavourite) R.drawable.ic_favourite_off
                            else R.drawable.ic_favourite_on
                        )
                    )
                }

                // Same pattern keyed on contact.muted: true picks unmute_message_sound with
                // ic_sound_on.
                ContactContextualMenuItem.MUTE -> {
                    Triple(
                        ContextualMenuItemStyle.DEFAULT,
                        resources.getString(
                            if (contact.muted) R.string.unmute_message_sound
                            else R.string.mute_message_sound
                        ),
                        ContextualMenuIconParams(
                            if (contact.muted) R.drawable.ic_sound_on
                            else R.drawable.ic_sound_off
                        )
                    )
                }

                // Keyed on contact.hasUnread: true picks mark_as_read with ic_read_off, and false
                // picks mark_as_unread with ic_read_on.
                ContactContextualMenuItem.MAKE_UNREAD -> {
                    Triple(
                        ContextualMenuItemStyle.DEFAULT,
                        resources.getString(
                            if (contact.hasUnread) R.string.mark_as_read
                            else R.string.mark_as_unread
                        ),
                        ContextualMenuIconParams(
                            if (contact.hasUnread) R.drawable.ic_read_off
                            else R.drawable.ic_read_on
                        )
                    )
                }

                // Fixed label and icon, whatever the contact's state.
                ContactContextualMenuItem.IGNORE -> {
                    Triple(
                        ContextualMenuItemStyle.DEFAULT,
                        resources.getString(R.string.profile_material_user_block_button),
                        ContextualMenuIconParams(R.drawable.ic_block)
                    )
                }

                ContactContextualMenuItem.COMPLAINT -> {
                    Triple(
                        ContextualMenuItemStyle.DEFAULT,
                        resources.getString(completeTextRes),
                        ContextualMenuIconParams(R.drawable.ic_block_on_1)
                    )
                }

                ContactContextualMenuItem.UNIGNORE -> {
                    Triple(
                        ContextualMenuItemStyle.DEFAULT,
                        resources.getString(R.string.unblock),
                        ContextualMenuIconParams(R.drawable.ic_block_off)
                    )
                }

                // The only kind that gets the DESTRUCTIVE style.
                ContactContextualMenuItem.DELETE -> {
                    Triple(
                        ContextualMenuItemStyle.DESTRUCTIVE,
                        resources.getString(R.string.button_delete),
                        ContextualMenuIconParams(R.drawable.ic_trash)
                    )
                }
            }

            // The third argument is null for every row.
            ContextualMenuListItem.Item(itemStyle, title, null, iconParams)
        }
    }
}
