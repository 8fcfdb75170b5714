package ru.lorrevio.client.v3.ui.common.compose.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

/**
 * Marks a decorative layer drawn over other content: it is hidden from accessibility services.
 */
fun Modifier.asOverlay(): Modifier = this.clearAndSetSemantics { }
