/*
 * Shows the final confirmation step of profile deletion as a full-screen scaffold with a toolbar
 * that has an empty title and centered content. The given State picks the body: Content shows an
 * info block with delete and stay buttons, and Error shows an error stub. Delete and retry both
 * call onDeleteClick.
 */
package ru.lorrevio.client.v3.ui.delete_profile.last_step

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ErrorStub
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.delete_profile.last_step.DeleteAnketaLastStepViewModel.State
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

@Suppress("LongMethod")
@Composable
fun DeleteAnketaLastStepScreen(
    state: State,
    onDeleteClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // safeDrawingPadding keeps the scaffold clear of system bars and cutouts, and the scaffold's
    // paddingValues are then applied to the Box so the content sits below the toolbar.
    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = { ToolbarWithTitle(state = rememberToolbarState(), title = "") },
        containerColor = MambaTheme.colors.background.primary
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues = paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // Content is matched with is because it carries a field, while Error is a single
            // object and is matched directly.
            when (state) {
                is State.Content -> {
                    // The primary button is disabled whenever isLoading is true, so
                    // Content(isLoading = true) blocks a second delete tap while a request runs.
                    ListInfo(
                        icon = R.drawable.ic_settings_final_step,
                        isCompact = false,
                        title = stringResource(R.string.settings_delete_anketa_last_step_title),
                        description = stringResource(R.string.settings_delete_anketa_last_step_desc),
                        primaryText = stringResource(R.string.settings_delete_profile_title),
                        isPrimaryEnabled = !state.isLoading,
                        secondaryText = stringResource(R.string.settings_delete_anketa_im_staying),
                        colors = SecondaryButtonColors.accent(),
                        onPrimaryClick = onDeleteClick::invoke,
                        onSecondaryClick = onCancelClick::invoke,
                    )
                }
                State.Error -> {
                    // Retry reuses onDeleteClick, so it starts the deletion again rather than
                    // reloading the screen.
                    ErrorStub(
                        buttonText = R.string.again,
                        onRefreshClick = onDeleteClick::invoke,
                    )
                }

            }
        }
    }
}
