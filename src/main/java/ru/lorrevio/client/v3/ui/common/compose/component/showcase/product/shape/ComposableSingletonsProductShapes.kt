/*
 * Lays out the shapes returned by getShapes() in a lazy grid with three columns and one
 * accent-colored tile per shape. Each tile keeps a 0.6 width-to-height ratio, so its height
 * follows the column width.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Three-column grid showing every product shape.
 */
public val productShapesContent: @Composable () -> Unit = {
  LazyVerticalGrid(
    columns = GridCells.Fixed(3),
    modifier = Modifier.fillMaxWidth(),
    contentPadding = PaddingValues(16.dp),
  ) {
    // Each element is passed to background as its Shape, so getShapes() must yield Shape values.
    // An empty list renders no tiles.
    items(getShapes()) { shape ->
      Box(
        modifier = Modifier
          .padding(4.dp)
          .aspectRatio(0.6f)
          .background(MambaTheme.colors.accentPrimary.default, shape)
      )
    }
  }
}
