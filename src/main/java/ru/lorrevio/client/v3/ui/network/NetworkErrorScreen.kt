/*
 * Lays out the network error screen inside a caller's Column: art, a title, an explanation, and a
 * full-width retry button near the bottom. It only reads the checking flag and calls back on
 * click, leaving all retry logic to the caller.
 */
package ru.lorrevio.client.v3.ui.network

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.primaryAccentButton

@Composable
fun ColumnScope.NetworkErrorScreen(
    isCheckingNetwork: State<Boolean>,
    onRetryCheckClick: () -> Unit
) {
    // This spacer and the one after the explanation both have weight 1, so they share the leftover
    // height equally. With 300dp spare, each gets 150dp, which keeps the art and text centred
    // between the top and the button.
    Spacer(modifier = Modifier.weight(1f))

    Spacer(modifier = Modifier.height(16.dp))
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.art_crab_no_network),
        contentDescription = "",
        modifier = Modifier.align(Alignment.CenterHorizontally)
    )

    Spacer(modifier = Modifier.height(32.dp))
    Text(
        text = stringResource(R.string.huston_we_have_a_problem),
        color = MambaTheme.colors.text.primary,
        style = Typography.subheading,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
    )

    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.seems_link_there_are_problems_with_internet_connection),
        color = MambaTheme.colors.text.primary,
        style = Typography.bodySmall,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
    )

    Spacer(modifier = Modifier.weight(1f))
    Spacer(modifier = Modifier.height(16.dp))

    // Reading isCheckingNetwork.value here makes the button recompose whenever the flag changes,
    // so it shows loading while a check runs. It stays enabled, and repeated taps during a check
    // are dropped by NetworkErrorViewModel.retryCheck.
    primaryAccentButton(
        onClick = { onRetryCheckClick() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        size = ComponentSize.LARGE,
        text = stringResource(R.string.button_update),
        enabled = true,
        isLoading = isCheckingNetwork.value
    )
    Spacer(modifier = Modifier.height(16.dp))

    // Adds height equal to the navigation bar inset, so the button is not drawn under the bar when
    // the host draws edge to edge.
    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
