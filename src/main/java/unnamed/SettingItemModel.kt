package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.lorrevio.client.v3.ui.settings.adapter.SettingCategory
import ru.lorrevio.client.v3.ui.settings.adapter.SettingItemState

/**
 * One row of the settings list: its category, title, the icons for the active and the other
 * states (with no active icon the other one is always shown) and its current state, which the
 * list may change in place.
 */
class SettingItemModel(
    val category: SettingCategory,
    @StringRes val titleResId: Int,
    @DrawableRes val activeIconResId: Int?,
    @DrawableRes val inactiveIconResId: Int,
    private var currentState: SettingItemState
) {

    fun category(): SettingCategory = category

    fun getState(): SettingItemState = currentState

    fun setState(state: SettingItemState) {
        currentState = state
    }

    @DrawableRes
    fun getIconResId(): Int =
        if (currentState == SettingItemState.ACTIVE) activeIconResId ?: inactiveIconResId else inactiveIconResId
}
