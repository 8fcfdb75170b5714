/*
 * Puts AiGradientBlur and AiGradientSimple, each filling the width at 100 dp tall, over the same
 * light gray Box background, one per composable, so the two gradients render under identical
 * conditions.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun GradientBox() {
    Box(
        modifier = Modifier.background(Color.LightGray)
    ) {
        AiGradientBlur(modifier = Modifier.fillMaxWidth().height(100.dp))
    }
}

@Composable
internal fun GradientBoxAlt() {
    Box(
        modifier = Modifier.background(Color.LightGray)
    ) {
        AiGradientSimple(modifier = Modifier.fillMaxWidth().height(100.dp))
    }
}
