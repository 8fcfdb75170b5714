/*
 * Immutable display state of the sheet: the reason, which is passed back on click, plus string
 * resource ids for the title, description and button, filled in by createState.
 */
package ru.lorrevio.client.v3.ui.settings.selectable.disable_reason

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason

@Immutable
data class DisableReasonBottomSheetState(
    val reason: SettingDisableReason,
    @param:StringRes val titleResId: Int,
    @param:StringRes val descResId: Int,
    @param:StringRes val btnTextResId: Int,
)
