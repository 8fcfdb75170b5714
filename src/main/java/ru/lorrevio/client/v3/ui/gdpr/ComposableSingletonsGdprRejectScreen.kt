/*
 * Supplies previews for the GDPR reject flow: a toolbar with default state, and the reject screen
 * with no-op handlers. The reject screen is built from a GdprRejectState that holds only the
 * localized reject lexeme.
 */
package ru.lorrevio.client.v3.ui.gdpr

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

internal object ComposableSingletonsGdprRejectScreen {

    val toolbarPreviewLambda = @Composable {
        RejectToolbarPreview()
    }
    private val statePreviewLambda = @Composable() {
        RejectStatePreview()
    }

    @Composable
    fun RejectToolbarPreview() {
        Toolbar(
            state = rememberToolbarState()
        )
    }

    private val onBackStub: () -> Unit = {}
    private val onRejectConfirmStub: () -> Unit = {}

    @Composable()
    fun RejectStatePreview() {
        // stringResource only works during composition, so the state has to be built inside this
        // composable rather than as a field. Both clicks do nothing.
        GdprRejectScreen(
            state = GdprRejectViewModel.GdprRejectState(
                rejectLexeme = stringResource(id = R.string.gdpr_reject_lexeme_23)
            ),
            onRejectClick = onRejectConfirmStub,
            onCancelClick = onBackStub
        )
    }
}
