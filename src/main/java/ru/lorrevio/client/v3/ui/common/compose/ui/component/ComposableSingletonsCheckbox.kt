/*
 * Provides a preview lambda that lays out Checkbox in a row of combinations of checked, inverted
 * and highlighted, each separated by 8 dp spacers, on the page background colour. The row and the
 * two vertical spacers are emitted as siblings, so how they stack depends on the layout that
 * invokes the lambda.
 */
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
  public val checkboxPreview: @Composable () -> Unit = {
        Spacer(Modifier.height(8.dp))
        Row(
        Modifier.background(MambaTheme.colors.background.page).height(50.dp),
        verticalAlignment = Alignment.CenterVertically
    )
        {
        Spacer(Modifier.width(8.dp))
        Checkbox(checked = true, inverted = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(checked = false, inverted = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(checked = true, inverted = false)
        Spacer(Modifier.width(8.dp))
        Checkbox(checked = false, inverted = false)
        Spacer(Modifier.width(8.dp))
        Checkbox(checked = true, inverted = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(checked = false, inverted = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(checked = true, inverted = false)
        Spacer(Modifier.width(8.dp))
        Checkbox(checked = false, inverted = false)
        Spacer(Modifier.width(8.dp))
        // The last four repeat the checked and inverted combinations with highlighted set, for
        // side-by-side comparison with the unhighlighted ones.
        Checkbox(checked = true, inverted = true, highlighted = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(checked = false, inverted = true, highlighted = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(checked = true, inverted = false, highlighted = true)
        Spacer(Modifier.width(8.dp))
        Checkbox(checked = false, inverted = false, highlighted = true)
        Spacer(Modifier.width(8.dp))
    }
        Spacer(Modifier.height(8.dp))
      }
}
