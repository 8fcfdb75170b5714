/*
 * Shows two 200dp avatars side by side with a null url, the second with incognito set, so the
 * overlay can be compared with the plain avatar.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.calls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Preview of the avatar without and with the incognito overlay.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun RowPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
    ) {
        // Both avatars use the default circle shape.
        AvatarRoundCalls(
            modifier = Modifier
                .size(200.dp),
            url = null,
            incognito = false,
        )
        AvatarRoundCalls(
            modifier = Modifier
                .size(200.dp),
            url = null,
            incognito = true,
        )
    }
}
