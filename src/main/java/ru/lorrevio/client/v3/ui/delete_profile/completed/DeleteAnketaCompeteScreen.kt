/*
 * Draws a confirmation screen made of a full-screen Scaffold that centres a single ListInfo block
 * with an icon, a title, a description and one primary button. It keeps no state and does no
 * navigation. The button click goes straight up through onCompleteClick to whoever hosts the
 * screen.
 */
package ru.lorrevio.client.v3.ui.delete_profile.completed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo

@Composable
fun DeleteAnketaCompleteScreen(
    onCompleteClick: () -> Unit
) {
    // safeDrawingPadding keeps the content clear of system bars and cutouts, and the Box still
    // applies the Scaffold's paddingValues before centring.
    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        containerColor = MambaTheme.colors.background.primary,
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // onCompleteClick::invoke hands ListInfo a reference to the caller's lambda, so each
            // press of the primary button runs that callback once.
            ListInfo(
                icon = R.drawable.ic_settings_anketa_deteled,
                isCompact = false,
                title = stringResource(R.string.settings_delete_anketa_deleted_title),
                description = stringResource(R.string.settings_delete_anketa_deleted_desc),
                primaryText = stringResource(R.string.button_rate_good),
                onPrimaryClick = onCompleteClick::invoke,
            )
        }
    }
}

/**
 * The preview wraps the screen in MambaTheme because the screen reads MambaTheme.colors, and it
 * passes a no-op click handler.
 */
@Preview
@Composable
private fun DeleteAnketaCompleteScreenPreview() {
    MambaTheme {
        DeleteAnketaCompleteScreen(
            onCompleteClick = {}
        )
    }
}
