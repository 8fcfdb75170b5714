package ru.lorrevio.client.v3.ui.common.compose.utils

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Clickable without a press indication, for rows that show their pressed state some other way.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)
