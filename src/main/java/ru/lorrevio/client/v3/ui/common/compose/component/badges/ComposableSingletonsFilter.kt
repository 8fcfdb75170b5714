/*
 * Shows the messages filter badge with its default modifier.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.badges

import androidx.compose.runtime.Composable

@Composable
private fun FilterPreview() {
    MessagesFilterBadge()
}
