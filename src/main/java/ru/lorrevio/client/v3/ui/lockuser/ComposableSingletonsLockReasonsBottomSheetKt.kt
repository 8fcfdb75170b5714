/*
 * Builds a full-width column on the theme's primary background holding both lock-reason info
 * blocks, with every action a no-op and the first block given a null argument.
 */
package ru.lorrevio.client.v3.ui.lockuser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

// Lock reasons sheet content with no-op actions
internal val lockReasonsSheetSample: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MambaTheme.colors.background.primary)
    ) {
        AnketaBlockAdditionalInfo(Modifier, null, {}, {}, {}, {})
        IpBlockAdditionalInfo {}
    }
}
