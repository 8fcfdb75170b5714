/*
 * Previews ParticleBurstEffect filling a full-size box on the page background.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

public object ComposableSingletonsParticleBurstEffectKt {
  public val particleBurstEffectPreview: @Composable () -> Unit = {
    Box(
        Modifier.fillMaxSize().background(MambaTheme.colors.background.page)) {
      // matchParentSize sizes the effect to the box after the box is measured, so the effect
      // itself does not change the box's size.
      ParticleBurstEffect(Modifier.matchParentSize())
    }
  }
}
