/*
 * Lays out four ActionCard instances with fixed texts: two side by side in a Row, then two stacked
 * below it. Together they cover both colorMode values and three kinds of secondaryText: a
 * non-empty string, an empty string and null.
 */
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
        // IntrinsicSize.Max sizes the row to the tallest card's intrinsic height, and
        // fillMaxHeight on each card then stretches the shorter card to match, so the pair stays
        // level.
        Row(modifier = Modifier.height(IntrinsicSize.Max)) {
            // weight(1f) on both cards splits the row width evenly, half to each.
            ActionCard(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                colorMode = ColorMode.vip,
                labelText = "VIP",
                secondaryText = "VIP активирован",
                onClick = ::onVipClick,
            )
            ActionCard(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                colorMode = ColorMode.coins,
                labelText = "Копейки",
                secondaryText = "",
                onClick = ::onCoinsClick,
            )
        }
        // Outside the Row the cards get a bare Modifier, so their size comes from ActionCard
        // itself.
        ActionCard(
            modifier = Modifier,
            colorMode = ColorMode.vip,
            labelText = "VIP",
            secondaryText = null,
            onClick = ::onSecondVipClick,
        )
        ActionCard(
            modifier = Modifier,
            colorMode = ColorMode.coins,
            labelText = "Копейки",
            secondaryText = "у вас 5 копеек",
            onClick = ::onSecondCoinsClick,
        )
    }
}

private fun onVipClick() {
}

private fun onCoinsClick() {
}

private fun onSecondVipClick() {
}

private fun onSecondCoinsClick() {
}
