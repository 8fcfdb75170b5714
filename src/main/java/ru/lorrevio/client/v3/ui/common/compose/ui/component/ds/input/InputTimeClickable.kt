package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography

/**
 * Отображает выбранное значение времени с подписью. Это поле носит информативный характер, в нем можно посмотреть
 * результат, но нельзя ничего отредактировать. Если значение не задано, показывается "00:00".
 */
@SuppressLint("ModifierParameter")
@Composable
fun InputTimeClickable(time: String?, modifier: Modifier = Modifier, labelText: String) {
    val colorLabel = MambaTheme.colors.foreground.soft
    val style = Typography.subheadingLight
    val styleLabel = Typography.textSmall
    // A null time keeps the secondary text colour, so the "00:00" placeholder reads as unset
    // rather than as a chosen value.
    val textColor = if (time != null) MambaTheme.colors.foreground.colorDefault else MambaTheme.colors.foreground.soft
    // Один источник взаимодействий для отслеживания нажатия и фокуса
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The border switches to the accent colour while the field is pressed or focused, and goes
    // back to neutral once both states end.
    val colorBorder = if (isPressed || isFocused) {
        MambaTheme.colors.border.hard
    } else {
        MambaTheme.colors.border.default
    }
    val backgroundColor = MambaTheme.colors.background.surface3
    val shape = Shapes.shape16
    // The caller's modifier applies to the whole column (label plus field), not to the value box
    // alone.
    Column(modifier = modifier) {
        Text(
            text = labelText,
            modifier = Modifier
                .padding(start = Spacing.spacing6Compact),
            color = colorLabel,
            style = styleLabel
        )
        // This is the vertical gap between the label and the value box.
        Spacer(modifier = Modifier.size(Spacing.spacing8Compact))
        // Background and border come before size, so both are drawn over the full 56dp-high box.
        // wrapContentHeight then lets the text keep its own height, centred vertically inside that
        // box, while TextAlign.Center centres it horizontally.
        Text(
            text = time ?: "00:00",
            modifier = Modifier
                .background(color = backgroundColor, shape = shape)
                .border(width = Spacing.spacing2Compact, color = colorBorder, shape = shape)
                .height(56.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            color = textColor,
            style = style.copy(textAlign = TextAlign.Center)
        )
    }
}
