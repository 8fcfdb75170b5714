/*
 * Draws three boxes, each 32 dp tall and 125, 225 and 75 dp wide. Each is clipped to
 * ActionCardLabelShape and filled with one color, and they sit in a padded Column so the shape can
 * be compared at different widths.
 */
package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun LabelShapes() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
    ) {
        // clip comes before background in the chain, so the fill is painted only inside the label
        // shape; swapping the two would paint the full rectangle.
        Box(
            modifier = Modifier
                .size(125.dp, 32.dp)
                .clip(ActionCardLabelShape())
                .background(Color(0xFF2E2A29))
        )
        Box(
            modifier = Modifier
                .size(225.dp, 32.dp)
                .clip(ActionCardLabelShape())
                .background(Color(0xFF2E2A29))
        )
        Box(
            modifier = Modifier
                .size(75.dp, 32.dp)
                .clip(ActionCardLabelShape())
                .background(Color(0xFF2E2A29))
        )
    }
}
