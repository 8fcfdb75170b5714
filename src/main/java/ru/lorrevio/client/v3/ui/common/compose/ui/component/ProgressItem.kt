package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The last row of a list while its next page loads: a spinner centred across the row.
 */
@Composable
fun ProgressItem(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        OwnCircularProgressIndicator(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(48.dp)
        )
    }
}
