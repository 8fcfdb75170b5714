package ru.lorrevio.client.v3.ui.common.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ActionCards() {
    Column {
        // IntrinsicSize.Max makes the row as tall as its tallest card, so fillMaxHeight on each
        // card stretches both to one shared height instead of filling unbounded space.
        Row(modifier = Modifier.height(IntrinsicSize.Max)) {
            // Both cards get weight 1f, so they split the row width evenly whatever their label
            // and title lengths.
            actionCard(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                colorBlock = ColorMode.vip(),
                label = "VIP",
                title = "VIP активирован",
                action = ::onVipClick,
            )
            actionCard(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                colorBlock = ColorMode.coins(),
                label = "Копейки",
                title = "",
                action = ::onCoinsClick,
            )
        }
        // Below the row the cards take their own size; a null title and, above, an empty title
        // show both edge cases next to a filled one.
        actionCard(
            modifier = Modifier,
            colorBlock = ColorMode.vip(),
            label = "VIP",
            title = null,
            action = ::onSecondVipClick,
        )
        actionCard(
            modifier = Modifier,
            colorBlock = ColorMode.coins(),
            label = "Копейки",
            title = "у вас 5 копеек",
            action = ::onSecondCoinsClick,
        )
    }
}

/**
 * The click handlers are empty, so tapping a card has no effect here.
 */
private fun onVipClick() {
}

private fun onCoinsClick() {
}

private fun onSecondVipClick() {
}

private fun onSecondCoinsClick() {
}
