/*
 * Lays out a pair of labelled time inputs side by side in one row inside a rounded, padded column.
 * Each field takes its value and change callback straight from the parameters, so the group keeps
 * no state and the caller owns both values.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.Shapes
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing

/**
 * Блок из двух полей ввода времени: "с" ("from") и "до" ("to").
 *
 * [fromValue] -> входное значение поля "с" ("from").
 *
 * [toValue] -> входное значение поля "до" ("to").
 *
 * [fromValueChanged] -> слушатель изменения значения поля "с" ("from").
 *
 * [toValueChanged] -> слушатель изменения значения поля "до" ("to").
 */
@Composable
fun InputTimeGroup(
    fromValue: String?,
    toValue: String?,
    modifier: Modifier = Modifier,
    fromValueChanged: (String) -> Unit,
    toValueChanged: (String) -> Unit
) {
    // Clip comes before padding, so the rounded shape covers the outer bounds including the
    // padding, and the content fills the width left inside it.
    Column(
        modifier = modifier
            .clip(shape = Shapes.shape32)
            .padding(Spacing.spacing16Compact)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Bottom alignment keeps both fields level at their lower edge even if their labels differ
        // in height.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing12Compact),
            verticalAlignment = Alignment.Bottom
        ) {
            // Takes half the row's available width; the second field has no width modifier, so its
            // size is left to InputTime within what remains after the gap.
            InputTime(
                value = fromValue,
                modifier = Modifier.fillMaxWidth(0.5f),
                labelText = stringResource(R.string.from_text_label),
                onValueChanged = fromValueChanged
            )
            InputTime(
                value = toValue,
                modifier = Modifier,
                labelText = stringResource(R.string.to_text_label),
                onValueChanged = toValueChanged
            )
        }
    }
}
