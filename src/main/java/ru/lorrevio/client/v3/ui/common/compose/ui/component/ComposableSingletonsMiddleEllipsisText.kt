/*
 * Previews MiddleEllipsisText at several widths in a padded column on the page background, spaced
 * 16 dp apart. The first three share one pair of strings and shrink from full width to 150 dp to
 * 100 dp, so the same text can be compared as space runs out; the last pairs a much longer first
 * part with a 200 dp width.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

public object ComposableSingletonsMiddleEllipsisTextKt {
  public val middleEllipsisTextPreview: @Composable () -> Unit = {
        Column(
        Modifier.fillMaxWidth().background(MambaTheme.colors.background.page).padding(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    )
        {
        MiddleEllipsisText(firstPart = "Нижний новгород", secondPart = "2500 км", modifier =
            Modifier.fillMaxWidth().padding(all = 8.dp), style = MaterialTheme.typography.bodyMedium)
        // Each width includes the 8 dp padding on every side, so the text itself gets 16 dp less,
        // e.g. 150 dp leaves 134 dp.
        MiddleEllipsisText(firstPart = "Нижний новгород", secondPart = "2500 км", modifier =
            Modifier.width(width = 150.dp).padding(all = 8.dp), style = MaterialTheme.typography.bodyMedium)
        MiddleEllipsisText(firstPart = "Нижний новгород", secondPart = "2500 км", modifier =
            Modifier.width(width = 100.dp).padding(all = 8.dp), style = MaterialTheme.typography.bodyMedium)
        MiddleEllipsisText(firstPart = "Very long city name that should be truncated", secondPart =
            "1000 km", modifier = Modifier.width(width = 200.dp).padding(all = 8.dp),
            style = MaterialTheme.typography.bodyMedium)
    }
      }
}
