/*
 * Holds fixed lambdas and preview composables for the verified-photo stub screen. That screen
 * reads toolbarPreviewLambda as its Scaffold top bar, so ToolbarPreview renders in the real screen
 * as well as in previews.
 */
package ru.lorrevio.client.v3.ui.filterssearch.verified_photo

import androidx.compose.runtime.Composable
import ru.lorrevio.client.v3.ui.onboarding.screens.Toolbar
import ru.lorrevio.client.v3.ui.onboarding.screens.rememberToolbarState

internal object ComposableSingletonsVerifiedPhotoOnlyStubScreen {

    /**
     * No-op handlers let the preview build the screen without any navigation behind the buttons.
     */
    private val onConfirmPhotoStub: () -> Unit = {}
    private val onBuyVipStub: () -> Unit = {}

    /**
     * As an object val, the same lambda instance reaches Scaffold on every recomposition. visible
     * = true keeps the toolbar shown.
     */
    val toolbarPreviewLambda: @Composable () -> Unit = { ToolbarPreview() }
    private val screenPreviewLambda: @Composable () -> Unit = { VerifiedPhotoOnlyStubScreenPreview() }

    @Composable
    fun VerifiedPhotoOnlyStubScreenPreview() {
        VerifiedPhotoOnlyStubScreen(
            onConfirmPhotoClick = onConfirmPhotoStub,
            onBuyVipClick = onBuyVipStub
        )
    }

    @Composable
    fun ToolbarPreview() {
        Toolbar(
            state = rememberToolbarState(
                visible = true,
            ),
        )
    }
}
