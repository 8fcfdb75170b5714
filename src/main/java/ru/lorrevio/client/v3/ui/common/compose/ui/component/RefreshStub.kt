/*
 * Fills the available space with a centred 32dp refresh icon that calls onRefreshClicked when
 * tapped.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R

@Composable
fun RefreshStub(
    modifier: Modifier = Modifier,
    onRefreshClicked: () -> Unit
) {
    Box (
        modifier = modifier
            .fillMaxSize(),
    ) {
        Icon(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(16.dp)
                .size(32.dp)
                .clickable {
                    onRefreshClicked()
                },
            painter = painterResource(id = R.drawable.ic_refresh_circle),
            contentDescription = "",
        )
    }
}
