/*
 * Holds the composable lambdas that preview the delete-profile options screen and its toolbar,
 * each stored once as a field. The toolbar preview fills the Toolbar slot with emptyTitleContent,
 * which draws a centred single-line title. The other two previews render DeleteAnketaOptionsScreen
 * in the Content state with loading off and in the Error state. Their button handlers have empty
 * bodies, so clicks in a preview change nothing.
 */
package ru.lorrevio.client.v3.ui.delete_profile.options

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarState

internal object ComposableSingletonsDeleteAnketaOptionsScreen {

    @JvmField
    val toolbarPreview: @Composable () -> Unit = { previewToolbar() }

    @JvmField
    val contentPreview: @Composable () -> Unit = { previewContentState() }

    @JvmField
    val errorPreview: @Composable () -> Unit = { previewErrorState() }

    /**
     * The toolbar lambda declared above reads this field only when it is composed, so by then this
     * field is already set even though it is declared later.
     */
    @JvmField
    val emptyTitleContent: @Composable BoxScope.() -> Unit = { composeEmptyTitle() }

    @Composable
    private fun previewToolbar() {
        Toolbar(
            state = ToolbarState(true, false),
            symmetricPadding = true,
            content = emptyTitleContent
        )
    }

    @Composable
    private fun previewContentState() {
        // With isLoading = false, the Content state is shown in its idle form.
        DeleteAnketaOptionsScreen(
            state = DeleteAnketaOptionsViewModel.State.Content(isLoading = false),
            onPrimaryButtonClick = ::onContentPrimary,
            onSecondaryButtonClick = ::onContentSecondary,
            onTertiaryButtonClick = ::onContentTertiary
        )
    }

    @Composable
    private fun previewErrorState() {
        DeleteAnketaOptionsScreen(
            state = DeleteAnketaOptionsViewModel.State.Error,
            onPrimaryButtonClick = ::onErrorPrimary,
            onSecondaryButtonClick = ::onErrorSecondary,
            onTertiaryButtonClick = ::onErrorTertiary
        )
    }

    private fun onContentPrimary() {}
    private fun onContentSecondary() {}
    private fun onContentTertiary() {}

    private fun onErrorPrimary() {}
    private fun onErrorSecondary() {}
    private fun onErrorTertiary() {}

    @Composable
    private fun BoxScope.composeEmptyTitle() {
        // The text takes the full width and is centred on both axes in the box. Any text wider
        // than the toolbar is cut to one line and ends in an ellipsis.
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.titleMedium
        )
    }

}
