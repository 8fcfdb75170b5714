package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

public object ComposableSingletonsCheckboxKt {
  /**
   * Shows every pairing of isChecked and isValid on the theme's primary background, so each state
   * is drawn against real colors.
   */
  public val checkboxPreview: @Composable () -> Unit = {
        Spacer(Modifier.height(8.dp))
        Row(
        Modifier.background(MambaTheme.colors.background.page).height(50.dp),
        verticalAlignment = Alignment.CenterVertically
    )
        {
        // Every checkbox has an 8 dp spacer before it and one after the last, so the row has even
        // gaps and margins.
        Spacer(Modifier.width(8.dp))
        Checkbox(isChecked = true, isValid = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(isChecked = false, isValid = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(isChecked = true, isValid = false)
        Spacer(Modifier.width(8.dp))
        Checkbox(isChecked = false, isValid = false)
        Spacer(Modifier.width(8.dp))
        Checkbox(isChecked = true, isValid = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(isChecked = false, isValid = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(isChecked = true, isValid = false)
        Spacer(Modifier.width(8.dp))
        Checkbox(isChecked = false, isValid = false)
        Spacer(Modifier.width(8.dp))
        // This group passes enabled = true explicitly. The other values follow the same
        // checked/valid order as the groups above.
        Checkbox(isChecked = true, isValid = true, enabled = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(isChecked = false, isValid = true, enabled = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(isChecked = true, isValid = false, enabled = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(isChecked = false, isValid = false, enabled = true)
        Spacer(Modifier.width(8.dp))
    }
        Spacer(Modifier.height(8.dp))
      }
}
