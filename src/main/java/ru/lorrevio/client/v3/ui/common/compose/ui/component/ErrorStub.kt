/*
 * Provides two error placeholders built on ListInfo, each showing an icon, a description and one
 * button that calls onRefreshClick. ErrorStub uses the no-network image and lets callers replace
 * its title, text and button strings, which default to connection-lost wording. OtherErrorStub has
 * fixed generic error text and no title, and takes a caller modifier.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo

@Composable
fun ErrorStub(
    @StringRes title: Int = R.string.network_connection_lost_title,
    @StringRes text: Int = R.string.network_error_text_light,
    @StringRes buttonText: Int = R.string.button_update,
    onRefreshClick: () -> Unit
) {
    // Callers cannot pass a modifier here, so a plain Modifier is always used.
    ListInfo(
        modifier = Modifier,
        icon = R.drawable.crab_no_network,
        false,
        title = stringResource(id = title),
        description = stringResource(id = text),
        primaryText = stringResource(id = buttonText),
        onPrimaryClick = onRefreshClick
    )
}

@Composable
fun OtherErrorStub(
    modifier: Modifier,
    onRefreshClick: () -> Unit
) {
    ListInfo(
        modifier = modifier,
        icon = R.drawable.ic_close_circle_red,
        false,
        title = null,
        description = stringResource(id = R.string.error_happened_refresh_page),
        primaryText = stringResource(id = R.string.button_update),
        onPrimaryClick = onRefreshClick
    )
}
