package ru.lorrevio.client.v3.ui.common.compose.component.showcase.product.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Sample box filled with [ProductShape1].
 */
public val productShape1Content: @Composable () -> Unit = {
  Box(
    modifier = Modifier
      .background(MambaTheme.colors.background.page)
      .padding(20.dp)
      .width(112.dp)
      .height(185.dp)
      .background(MambaTheme.colors.accentPrimary.default, ProductShape1())
  )
}
