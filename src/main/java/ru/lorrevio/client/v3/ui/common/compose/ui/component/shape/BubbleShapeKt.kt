/*
 * Clips content to a BubbleShape that is kept across recompositions and rebuilt only when
 * isAligned changes. A true value puts the circles near the left.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.shape

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

@Composable
fun Modifier.bubble(isAligned: Boolean) = this.clip(shape = remember(isAligned) { BubbleShape(isAligned) })
