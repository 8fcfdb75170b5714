/*
 * Renders the delete-profile options page from the view model's state. A Scaffold with a toolbar
 * holds either an info block with two actions or an error stub with a retry. The caller owns the
 * state and all three click callbacks, so this composable only chooses what to draw. The tertiary
 * callback is reached only from the error branch.
 */
package ru.lorrevio.client.v3.ui.delete_profile.options

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ErrorStub
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.SecondaryButtonColors
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarWithTitle
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

/**
 * Stateless entry point that recomposes whenever a new State instance arrives; the when needs no
 * else branch because Content and Error cover the sealed State.
 */
@Composable
fun DeleteAnketaOptionsScreen(
    state: DeleteAnketaOptionsViewModel.State,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onTertiaryButtonClick: () -> Unit,
) {
    // The Scaffold's padding is applied to the Box so the content sits below the top bar instead
    // of under it.
    Scaffold(
        topBar = { ToolbarWithTitle(state = rememberToolbarState(), title = "") },
        containerColor = MambaTheme.colors.background.primary,
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            when (state) {
                is DeleteAnketaOptionsViewModel.State.Content -> {
                    with(state) {
                        // While isLoading is true, only the primary button is disabled; the
                        // secondary button stays clickable during loading.
                        ListInfo(
                            icon = R.drawable.ic_settings_relax,
                            isCompact = false,
                            title = stringResource(R.string.settings_delete_profile_title),
                            description = stringResource(R.string.settings_delete_profile_desc),
                            primaryText = stringResource(R.string.settings_delete_profile_hide_btn_text),
                            isPrimaryEnabled = !isLoading,
                            secondaryText = stringResource(
                                R.string.settings_delete_profile_delete_btn_text
                            ),
                            colors = SecondaryButtonColors.accent(),
                            onPrimaryClick = onPrimaryButtonClick::invoke,
                            onSecondaryClick = onSecondaryButtonClick::invoke,
                        )
                    }
                }

                // Error is a data object, so it is matched by value without "is"; retry goes back
                // through onTertiaryButtonClick to reload the settings.
                DeleteAnketaOptionsViewModel.State.Error -> {
                    ErrorStub(
                        onRefreshClick = onTertiaryButtonClick::invoke,
                    )
                }
            }
        }
    }
}
