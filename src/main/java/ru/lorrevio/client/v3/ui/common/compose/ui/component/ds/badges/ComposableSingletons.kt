/*
 * Builds one composable lambda that lays out a gallery of badge variants in a single column. Three
 * rows pair each color (Purpur, Rose, Pearl) in SOFT and HARD saturation with a heart icon. Three
 * centered rows repeat those pairs as text-only time labels, and three BadgeProgress items show
 * each color at half progress with a watch icon. Spacers set the rhythm: 16 dp between items
 * within a group and 32 dp between groups, and the lambda keeps no state of its own.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

/**
 * Because this is an object, its val is initialized once and every reference to the lambda reuses
 * that same instance.
 */
internal object ComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = @Composable {
        // Read once and passed to all six icon badges of the first group, so changing this
        // drawable changes every one of them together.
        val icon = R.drawable.ic_heart_black

        // The background uses MambaTheme.colors.background.page, so the badges are drawn on the
        // theme surface. This makes both saturations readable against it.
        Column(modifier =
        Modifier
            .background(color = MambaTheme.colors.background.page)
            .padding(all = 16.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            // Each row places a SOFT badge, then a HARD badge of the same color, with a 16 dp
            // horizontal spacer between them so the two saturations sit side by side.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Badge(text = "Текст", icon = icon, color = BadgeColor.Purpur, saturation = BadgeSaturation.SOFT)
                Spacer(modifier = Modifier.width(width = 16.dp))
                Badge(text = "Текст", icon = icon, color = BadgeColor.Purpur, saturation = BadgeSaturation.HARD)
            }
            Spacer(modifier = Modifier
                .height(height = 16.dp))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Badge(text = "Текст", icon = icon, color = BadgeColor.Rose, saturation = BadgeSaturation.SOFT)
                Spacer(modifier = Modifier.width(width = 16.dp))
                Badge(text = "Текст", icon = icon, color = BadgeColor.Rose, saturation = BadgeSaturation.HARD)
            }
            Spacer(modifier = Modifier
                .height(height = 16.dp))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Badge(text = "Текст", icon = icon, color = BadgeColor.Pearl, saturation = BadgeSaturation.SOFT)
                Spacer(modifier = Modifier.width(width = 16.dp))
                Badge(text = "Текст", icon = icon, color = BadgeColor.Pearl, saturation = BadgeSaturation.HARD)
            }
            // This 32 dp gap is twice the in-group spacing and marks the start of the text-only
            // group.
            Spacer(modifier = Modifier
                .height(32.dp))

            // This align comes from ColumnScope, so it centers the row horizontally even though
            // the column's horizontalAlignment is Start; the icon rows above stay left-aligned.
            Row(modifier = Modifier.align(Alignment.CenterHorizontally) ,horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Passing icon = null asks Badge for a text-only badge, here showing a time-style
                // label.
                Badge(color = BadgeColor.Purpur, saturation = BadgeSaturation.SOFT, text = "00:00", icon = null)
                Spacer(modifier = Modifier.width(width = 16.dp))
                Badge(color = BadgeColor.Purpur, saturation = BadgeSaturation.HARD, text = "00:00", icon = null)
            }

            Spacer(modifier = Modifier
                .height(16.dp))

            Row(modifier = Modifier.align(Alignment.CenterHorizontally), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Badge(color = BadgeColor.Rose, saturation = BadgeSaturation.SOFT, text = "00:00", icon = null)
                Spacer(modifier = Modifier.width(width = 16.dp))
                Badge(color = BadgeColor.Rose, saturation = BadgeSaturation.HARD, text = "00:00", icon = null)
            }
            Spacer(modifier = Modifier
                .height(16.dp))

            Row(modifier = Modifier.align(Alignment.CenterHorizontally), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Badge(color = BadgeColor.Pearl, saturation = BadgeSaturation.SOFT, text = "00:00", icon = null)
                Spacer(modifier = Modifier.width(width = 16.dp))
                Badge(color = BadgeColor.Pearl, saturation = BadgeSaturation.HARD, text = "00:00", icon = null)
            }

            // A second 32 dp gap separates the text-only group from the progress badges.
            Spacer(modifier = Modifier
                .height(32.dp))


            // Each BadgeProgress is centered in the same way and gets progress 0.5f, so the three
            // colors can be compared at the same fill level.
            BadgeProgress(modifier =  Modifier.align(Alignment.CenterHorizontally),
                progress = 0.5f, text = "Ждет ответа",
                icon = R.drawable.ic_watch, color = BadgeColor.Purpur)
            Spacer(modifier = Modifier
                .height(16.dp))
            BadgeProgress(modifier =  Modifier.align(Alignment.CenterHorizontally),
                progress = 0.5f, text = "Ждет ответа",
                icon = R.drawable.ic_watch, color = BadgeColor.Rose)
            Spacer(modifier = Modifier
                .height(16.dp))
            BadgeProgress(modifier =  Modifier.align(Alignment.CenterHorizontally),
                progress = 0.5f, text = "Ждет ответа",
                icon = R.drawable.ic_watch, color = BadgeColor.Pearl)
        }

    }
}
