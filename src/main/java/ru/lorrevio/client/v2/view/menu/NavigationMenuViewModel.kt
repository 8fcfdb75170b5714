package ru.lorrevio.client.v2.view.menu

import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.R
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.shortcut.ShortcutManager
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.common.compose.component.tabbar.model.TabBarItem

/**
 * State of the bottom menu: which tab is selected and the counters on the tabs. The menu fragment
 * switches its content whenever the selection in the state changes.
 */
class NavigationMenuViewModel @Inject constructor(
    private val gateway: IAccountGateway,
    private val shortcutManager: ShortcutManager,
    private val navigator: Navigator,
    private val updater: NavigationMenuUpdater
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(
        NavigationMenuViewState(TabBarItem.items, TabBarItem.items.indexOfFirst { it.type == BottomMenuItem.ENCOUNTERS })
    )
    val state: StateFlow<NavigationMenuViewState> = mutableState

    /**
     * Selects the tab saved by the owner before it was recreated, or the given one on a first start,
     * and keeps the selection in the owner's saved state from now on.
     */
    fun restoreState(owner: SavedStateRegistryOwner, initialItem: BottomMenuItem) {
        val registry = owner.savedStateRegistry
        val restoredPosition = registry.consumeRestoredStateForKey(STATE_KEY)
            ?.getInt(SELECTED_POSITION, -1) ?: -1
        if (registry.getSavedStateProvider(STATE_KEY) == null) {
            registry.registerSavedStateProvider(STATE_KEY) {
                bundleOf(SELECTED_POSITION to state.value.selectedItemPosition)
            }
        }
        if (restoredPosition >= 0) {
            selectItem(restoredPosition)
        } else {
            selectItemOfType(initialItem)
        }
    }

    fun selectItemOfType(type: BottomMenuItem) {
        selectItem(state.value.items.indexOfFirst { it.type == type })
    }

    /**
     * A position outside the tab list leaves the selection as it is.
     */
    fun selectItem(position: Int) {
        mutableState.update { current ->
            if (position in current.items.indices) current.copy(selectedItemPosition = position) else current
        }
    }

    /**
     * Brings the account tab's icon and the launcher shortcuts in line with the signed-in account.
     */
    fun onResume() {
        val gender = gateway.gender
        val accountIcon = if (gender == Gender.MALE) {
            R.drawable.ic_bottom_nav_profile_male
        } else {
            R.drawable.ic_bottom_nav_profile_female
        }
        updateItem(BottomMenuItem.ACCOUNT) { it.copy(icon = accountIcon) }
        shortcutManager.update(gateway.userId, gender)
    }

    /**
     * New messages are counted on the contacts tab.
     */
    fun setMessagesCount(count: Int) {
        updateItem(BottomMenuItem.CONTACTS) { it.copy(notificationsCount = count) }
    }

    private fun updateItem(type: BottomMenuItem, change: (TabBarItem) -> TabBarItem) {
        mutableState.update { current ->
            current.copy(items = current.items.map { if (it.type == type) change(it) else it })
        }
    }

    private companion object {
        const val STATE_KEY = "navigation_menu"
        const val SELECTED_POSITION = "selected_position"
    }
}
