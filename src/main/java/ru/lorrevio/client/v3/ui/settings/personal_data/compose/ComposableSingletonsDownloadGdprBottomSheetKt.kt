/*
 * Preview that renders the download-my-data bottom sheet with freshly remembered sheet state and a
 * link callback that does nothing.
 */
package ru.lorrevio.client.v3.ui.settings.personal_data.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.lorrevio.client.v3.ui.common.compose.ui.component.rememberMambaBottomSheetState

@Preview
@Composable
fun DownloadGdprBottomSheetPreview() {
    DownloadGdprBottomSheet(
        state = rememberMambaBottomSheetState(),
        onLinkClick = { }
    )
}
