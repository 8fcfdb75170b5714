/*
 * Picks the dimensions and text styles for an input field from its InputFieldSize. Two fixed
 * presets, medium and large, are the base for every case. DATE and Custom sizes are built by
 * copying one of them and overriding a few fields, so any change to a base preset also reaches the
 * sizes derived from it.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

/**
 * Size-specific dimensions and text styles of an input field.
 */
@Immutable
internal data class InputFieldSizing(
    val fieldHeight: Dp,
    val verticalPadding: Dp,
    val startPadding: Dp,
    val endPadding: Dp,
    val iconTextSpacing: Dp,
    val iconSize: Dp,
    val multilineMinHeight: Dp,
    val multilineMaxHeight: Dp,
    val textStyle: TextStyle,
    val underlineHintStyle: TextStyle
) {
    companion object {
        /**
         * The when has no else branch, so adding a new InputFieldSize case stops compilation until
         * it is mapped here; Custom keeps all medium values except its own multiline height
         * bounds.
         */
        fun forSize(size: InputFieldSize): InputFieldSizing = when (size) {
            InputFieldSize.M -> medium
            InputFieldSize.L -> large
            // From large, DATE changes only the height (52 to 56 dp), the end padding (12 to 16
            // dp) and the text alignment, which becomes centered; the 24 dp icon and the other
            // values stay as in large.
            InputFieldSize.DATE -> large.copy(
                fieldHeight = 56.dp,
                endPadding = 16.dp,
                textStyle = large.textStyle.copy(textAlign = TextAlign.Center)
            )
            is InputFieldSize.Custom -> medium.copy(
                multilineMinHeight = size.multilineMinHeight,
                multilineMaxHeight = size.multilineMaxHeight
            )
        }

        /**
         * The base for M and for every Custom size.
         */
        private val medium = InputFieldSizing(
            fieldHeight = 44.dp,
            verticalPadding = 12.dp,
            startPadding = 16.dp,
            endPadding = 12.dp,
            iconTextSpacing = 6.dp,
            iconSize = 20.dp,
            multilineMinHeight = 108.dp,
            multilineMaxHeight = 212.dp,
            textStyle = Typography.bodySmall,
            underlineHintStyle = Typography.captionSmall
        )

        /**
         * The base for L and DATE.
         */
        private val large = InputFieldSizing(
            fieldHeight = 52.dp,
            verticalPadding = 14.dp,
            startPadding = 16.dp,
            endPadding = 12.dp,
            iconTextSpacing = 8.dp,
            iconSize = 24.dp,
            multilineMinHeight = 108.dp,
            multilineMaxHeight = 294.dp,
            textStyle = Typography.subheadingMedium,
            underlineHintStyle = Typography.textSmall
        )
    }
}
