package unnamed

import ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason

/**
 * One row of a settings choice list: the title shown, whether it is checked, the value reported
 * when it is picked, whether it can be picked now and why not, and whether picking it needs VIP.
 */
data class SettingItem(
    val title: String?,
    val isChecked: Boolean,
    val id: Int,
    val isEnabled: Boolean = true,
    val disableReason: SettingDisableReason = SettingDisableReason.UNKNOWN,
    val isRestricted: Boolean = false
)
