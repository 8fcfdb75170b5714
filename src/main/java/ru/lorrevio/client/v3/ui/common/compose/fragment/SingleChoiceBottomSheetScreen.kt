/*
 * Shows a single-choice bottom sheet: a centred title, a lazy list of checkable rows, then a fixed
 * gap and room for the navigation bar. The list is a SnapshotStateList, so adding, removing or
 * replacing its entries recomposes the rows. A tap on a row goes straight to onItemClick and
 * changes nothing here. Each row's corner flags come from isPreviousEnabled and isNextEnabled,
 * called on the list with the row's index.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Spacing
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheck
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
fun SingleChoiceBottomSheetScreen(
    title: String,
    items: SnapshotStateList<ListVariantVO>,
    onItemClick: (ListVariantVO) -> Unit
) {
    Column {
        BasicText(
            text = title,
            style = Typography.titleMedium.copy(
                color = MambaTheme.colors.foreground.colorDefault,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, bottom = 12.dp)
                .padding(horizontal = 16.dp),
        )
        LazyColumn {
            // The key joins six fields, for example "Moscow_1_true_false_false_true". A change to
            // checked or a neighbour flag yields a new key, so the row is treated as a new item.
            // LazyColumn needs unique keys, so two entries equal in all six fields would clash.
            items(
                count = items.size,
                key = { index -> "${items[index].name}_${items[index].value}_${items[index].checked}_${items[index].prevChecked}_${items[index].nextChecked}_${items[index].enabled}" },
                contentType = { _ -> 1 },
                itemContent = { i ->
                    val item = items[i]
                    ListItemCheck(
                        modifier = Modifier
                            .fillMaxWidth()
                            .withSemanticsTag("check_box_$i"),
                        text = item.name,
                        size = ComponentSize.MEDIUM,
                        enabled = item.enabled,
                        roundBottom = items.isPreviousEnabled(i),
                        checked = item.checked,
                        roundTop = items.isNextEnabled(i),
                        isNew = item.isNew,
                        onClick = { onItemClick.invoke(item) },
                    )
                }
            )
        }
        Spacer(modifier = Modifier.height(Spacing.spacing12Compact))
        // The inset spacer keeps the last row and the gap above clear of the system navigation
        // bar.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(insets = WindowInsets.navigationBars))
    }
}
