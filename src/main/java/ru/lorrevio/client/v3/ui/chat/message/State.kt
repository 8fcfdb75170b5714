/*
 * Groups the panel state, photo restriction and gift flag into one immutable snapshot.
 */
package ru.lorrevio.client.v3.ui.chat.message

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction

@Immutable
data class State(
    val state: PanelState,
    val photoRestriction: PhotoRestriction,
    val giftEnabled: Boolean
)
