/*
 * Keeps two composable lambdas that draw FullsizeBirdLoader, one for animated visibility content
 * and one for previews.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object ComposableSingletonsBirdLoaderKt {
  /**
   * The AnimatedVisibilityScope receiver is unused; it only lets this lambda be passed as animated
   * content.
   */
  public val birdLoaderContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    FullsizeBirdLoader()
  }


  public val birdLoaderPreview: @Composable () -> Unit = {
    Box(Modifier.size(500.dp)) {
      FullsizeBirdLoader()
    }
  }
}
