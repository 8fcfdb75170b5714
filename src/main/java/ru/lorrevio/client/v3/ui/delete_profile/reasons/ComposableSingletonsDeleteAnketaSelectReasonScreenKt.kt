/*
 * Holds the composable lambdas for the reason-selection screen as single shared instances: a
 * centered toolbar title, a toolbar preview built from that title, and a full-screen preview fed
 * with fixed sample state. The two preview lambdas only delegate to private composables. The
 * screen preview wires every callback to a no-op, so interacting with it changes nothing.
 */
package ru.lorrevio.client.v3.ui.delete_profile.reasons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import ru.lorrevio.client.R
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.ToolbarState

object ComposableSingletonsDeleteAnketaSelectReasonScreenKt {

    /**
     * Exposed as a plain static field so callers can pass this same lambda instance as toolbar
     * content, and toolbarLambda reuses it below.
     */
    @JvmField
    val toolbarTitleLambda: @Composable BoxScope.() -> Unit = {
        toolbarTitle()
    }

    @JvmField
    val toolbarLambda: @Composable () -> Unit = {
        toolbarPreview()
    }

    @JvmField
    val previewLambda: @Composable () -> Unit = {
        screenPreview()
    }

    @Composable
    private fun BoxScope.toolbarTitle() {
        // The text takes the full width and the center of the box, and its alignment is centered,
        // so the title sits in the middle; long text is cut to one line ending in an ellipsis.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            text = stringResource(id = R.string.settings_delete_reason_title),
            style = Typography.titleMedium,
            color = MambaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }

    @Composable
    private fun toolbarPreview() {
        Toolbar(
            state = ToolbarState(
                visible = true,
                showAsClose = false
            ),
            content = toolbarTitleLambda
        )
    }

    @Composable
    private fun screenPreview() {
        // The sample state has two reasons with the first one preselected, so the preview shows
        // both a selected and an unselected item.
        DeleteAnketaSelectReasonScreen(
            state = DeleteAnketaSelectReasonViewModel.State(
                reasons = listOf(
                    DeleteReason.DELETE_REASON_COUPLE_APPEARED,
                    DeleteReason.DELETE_REASON_NEED_REST
                ),
                selectedReason = DeleteReason.DELETE_REASON_COUPLE_APPEARED
            ),
            onReasonSelected = ::ignoreReason,
            onNextClick = ::onNextNoop,
            onCancelClick = ::onDismissNoop
        )
    }

    private fun ignoreReason(reason: DeleteReason) = Unit
    private fun onDismissNoop() = Unit
    private fun onNextNoop() = Unit
}
