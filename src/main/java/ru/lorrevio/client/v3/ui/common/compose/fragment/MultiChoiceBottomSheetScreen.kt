/*
 * Renders a bottom-sheet body with a centered title, a lazy list of checkbox rows and a save
 * button pinned over the bottom of that list. The public composable adds nested-scroll interop so
 * scrolling inside the sheet can reach a View-based host, then provides an info-colored ripple to
 * everything in SheetContent. SheetContent stacks the list and the button in one Box, so the
 * list's bottom padding is what keeps its last rows from being hidden behind the button. A tap
 * passes the tapped item to onItemClick, and new state arrives as a new items list.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ListItemCheckbox
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.ComponentSize
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.PrimaryAccentButton
import ru.lorrevio.client.v3.ui.common.compose.utils.withSemanticsTag

@Composable
fun MultiChoiceBottomSheetScreen(
    title: String,
    items: List<ListVariantVO>,
    hasBottomBar: Boolean,
    isSaveEnabled: Boolean,
    onItemClick: (ListVariantVO) -> Unit,
    onSavePressed: () -> Unit,
) {
    // The interop connection reports this content's scroll events to the hosting View hierarchy,
    // so dragging the list and dragging the sheet can work together.
    Column(
        Modifier.nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        Box(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            BasicText(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 12.dp)
                    .padding(horizontal = 16.dp),
                style = Typography.titleMedium.copy(
                    color = MambaTheme.colors.foreground.colorDefault,
                    textAlign = TextAlign.Center,
                ),
            )
        }
        // The ripple only reaches clickables inside SheetContent that read LocalIndication; the
        // title above gets none.
        CompositionLocalProvider(
            LocalIndication provides ripple(
                color = MambaTheme.colors.info.colorDefault,
            )
        ) {
            SheetContent(hasBottomBar, items, onItemClick, onSavePressed, isSaveEnabled)
        }
    }
}

@Composable
private fun SheetContent(
    hasBottomBar: Boolean,
    items: List<ListVariantVO>,
    onItemClick: (ListVariantVO) -> Unit,
    onSavePressed: () -> Unit,
    isSaveEnabled: Boolean,
) {
    // The bar variant adds a background and a 16.dp top padding above the button, so the list
    // needs the larger inset to keep its last row uncovered.
    val sheetContentBottomPadding = if (hasBottomBar) 88.dp else 64.dp
    // The list is drawn first and the button column second, so the button overlaps the list rather
    // than sitting below it.
    Box(contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            // Отступ снизу, чтобы последние элементы списка не перекрывались кнопкой сохранения
            contentPadding = PaddingValues(bottom = sheetContentBottomPadding),
        ) {
            addListItems(items, onItemClick)
        }
        // With a bar, a 95% opaque scrim and a top border line sit behind the button; without one,
        // the button floats directly over the list rows.
        val barModifier = if (hasBottomBar) {
            val lineColor = MambaTheme.colors.border.muted
            Modifier
                .background(color = MambaTheme.colors.background.opacityScrim.copy(alpha = 0.95f))
                .drawBehind { drawTopBorder(lineColor, this) }
                .padding(top = 16.dp)
        } else {
            Modifier
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .then(barModifier),
            verticalArrangement = Arrangement.Top
        ) {
            // When isSaveEnabled is false the button is still shown but not clickable.
            PrimaryAccentButton(
                onClick = onSavePressed,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                size = ComponentSize.LARGE,
                text = stringResource(R.string.action_save),
                isClickable = isSaveEnabled,
            )
            // Grows to the navigation bar inset so the button stays above system navigation.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

private fun LazyListScope.addListItems(
    list: List<ListVariantVO>,
    onItemClick: (ListVariantVO) -> Unit,
) {
    // Each row's key and content type come from the helpers below, called with the row's index.
    items(
        count = list.size,
        key = { listItemKey(list = list, index = it) },
        contentType = { listItemContentType(index = it) },
    ) { index ->
        ListVariantItem(
            list = list,
            onItemClick = onItemClick,
            index = index
        )
    }

    // These two items are added after every row, so they always come last in the list.
    item { SpacerItem() }
    item { InsetsSpacerItem() }
}

private fun listItemKey(list: List<ListVariantVO>, index: Int): Any {
    val item = list[index]
    // Every field is part of the key, so toggling checked yields a new key and the row is treated
    // as a different item. Rows must differ in at least one field because LazyColumn needs unique
    // keys. Example: name "A", value 1, checked, neither neighbour checked, enabled gives
    // "A_1_true_false_false_true".
    return "${item.name}_${item.value}_${item.checked}_${item.prevChecked}_${item.nextChecked}_${item.enabled}"
}

private fun listItemContentType(index: Int): Any {
    // All rows share one content type, so any row's composition can be reused for another.
    return 1
}

@Composable
private fun LazyItemScope.ListVariantItem(
    list: List<ListVariantVO>,
    onItemClick: (ListVariantVO) -> Unit,
    index: Int,
) {
    val item = list[index]
    // Remembering on both the callback and the item keeps the same lambda across recompositions
    // until either one changes.
    val handleItemClick: () -> Unit = remember(onItemClick, item) {
        { onItemClick(item) }
    }

    ListItemCheckbox(
        modifier = Modifier
            .fillMaxWidth()
            .withSemanticsTag("check_box_${index}"),
        text = item.name,
        size = ComponentSize.MEDIUM,
        enabled = item.enabled,
        roundBottom = item.prevChecked,
        checked = item.checked,
        roundTop = item.nextChecked,
        onClick = handleItemClick,
    )
}

/**
 * Draws a 2-pixel line across the full width at y = 0; the butt cap stops the line at both edges
 * instead of extending past them.
 */
private fun drawTopBorder(lineColor: Color, scope: DrawScope) {
    scope.drawLine(
        color = lineColor,
        start = Offset(0f, 0f),
        end = Offset(scope.size.width, 0f),
        strokeWidth = 2f,
        cap = StrokeCap.Butt
    )
}
