/*
 * Previews GdprActivateScreen inside a top-start Column, using a locally remembered flag and no-op
 * callbacks.
 */
package ru.lorrevio.client.v3.ui.gdpr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

internal object ComposableSingletonsGdprActivateScreen {

    private val previewLambda: @Composable () -> Unit = { GdprActivateScreenPreview() }

    @Composable
    fun GdprActivateScreenPreview() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // remember keeps the same MutableState across recompositions, so a change made in an
            // interactive preview persists. The flag starts as false.
            val input = remember { mutableStateOf(false) }
            GdprActivateScreen(input, {}, {})
        }
    }
}
