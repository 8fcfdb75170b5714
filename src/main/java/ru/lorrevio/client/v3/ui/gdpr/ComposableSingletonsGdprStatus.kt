/*
 * Previews GdprStatus with a fixed Date and no-op click handlers.
 */
package ru.lorrevio.client.v3.ui.gdpr

import androidx.compose.runtime.Composable
import java.util.Date

internal object ComposableSingletonsGdprStatus {

    private val onRetryStub: () -> Unit = {}
    private val onCloseStub: () -> Unit = {}

    private val statusPreviewLambda = @Composable() {
        GdprStatusPreview()
    }

    @Composable
    fun GdprStatusPreview() {
        // A constant millisecond value keeps the shown date identical on every render, unlike
        // Date().
        GdprStatus(
            date = Date(112342345L),
            onConfidentialClick = onRetryStub,
            onGdprRejectClick = onCloseStub
        )
    }
}
