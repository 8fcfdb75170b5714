/*
 * Previews Switcher in all four checked and enabled combinations, laid out in a row with 8 dp gaps
 * between and around them.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object ComposableSingletonsSwitcherKt {
  public val switcherPreview: @Composable () -> Unit = {
    Spacer(Modifier.height(8.dp))
    Row {
      Spacer(Modifier.width(8.dp))
      Switcher(checked = true, enabled = true)
      Spacer(Modifier.width(8.dp))
      Switcher(checked = false, enabled = true)
      Spacer(Modifier.width(8.dp))
      Switcher(checked = true, enabled = false)
      Spacer(Modifier.width(8.dp))
      Switcher(checked = false, enabled = false)
      Spacer(Modifier.width(8.dp))
    }
    Spacer(Modifier.height(8.dp))
  }
}
