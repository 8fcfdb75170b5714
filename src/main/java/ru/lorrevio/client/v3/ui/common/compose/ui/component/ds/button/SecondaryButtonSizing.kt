/*
 * Maps each ComponentSize to the fixed paddings, icon size, icon-to-text gap and text style that
 * SecondaryButton lays out with. The mapping is a pure lookup, so the same size always yields
 * equal values. MEDIUM and LARGE share one text style and differ only in spacing and icon size.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize

@Immutable
data class SecondaryButtonSizing(
    val verticalPadding: Dp,
    val horizontalPadding: Dp,
    val iconSize: Dp,
    val iconTextSpacing: Dp,
    val textStyle: TextStyle
) {

    companion object {
        /**
         * The when has no else branch, so a new ComponentSize value needs its own branch here.
         * Vertical padding is applied on both sides, so MEDIUM adds 12 + 12 = 24dp to the row
         * height.
         */
        fun forSize(size: ComponentSize): SecondaryButtonSizing {
            return when (size) {
                ComponentSize.SMALL -> {
                    SecondaryButtonSizing(
                        verticalPadding = 8.dp,
                        horizontalPadding = 14.dp,
                        iconSize = 16.dp,
                        iconTextSpacing = 4.dp,
                        textStyle = Typography.textMedium,
                    )
                }
                // Same text style as LARGE; only paddings, icon size and gap grow.
                ComponentSize.MEDIUM -> {
                    SecondaryButtonSizing(
                        verticalPadding = 12.dp,
                        horizontalPadding = 18.dp,
                        iconSize = 20.dp,
                        iconTextSpacing = 6.dp,
                        textStyle = Typography.bodyMedium,
                    )
                }
                ComponentSize.LARGE -> {
                    SecondaryButtonSizing(
                        verticalPadding = 14.dp,
                        horizontalPadding = 24.dp,
                        iconSize = 24.dp,
                        iconTextSpacing = 8.dp,
                        textStyle = Typography.bodyMedium,
                    )
                }
            }
        }
    }
}
