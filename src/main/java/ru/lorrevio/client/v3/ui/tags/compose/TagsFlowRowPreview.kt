/*
 * Shows a TagsFlowRow built from a fixed sample inside a centered column on the surface2
 * background. The sample holds five tags, two of them in chooseTags, and sets emptySearchMessage,
 * so chosen and unchosen tags appear together. All click callbacks do nothing.
 */
package ru.lorrevio.client.v3.ui.tags.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme

@Composable
fun FlowRowPreview() {
    Column(
        modifier = Modifier.background(MambaTheme.colors.background.surface2),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // remember keeps the same TagsList across recompositions instead of rebuilding it each
        // time.
        val items = remember {
            TagsList(
                emptySearchMessage = true,
                tags = listOf(
                    TagItem(1L, "hello1"),
                    TagItem(2L, "hello2"),
                    TagItem(3L, "hello3"),
                    TagItem(4L, "hello4"),
                    TagItem(id = 1L, text = "hello5")
                ),
                chooseTags = listOf(
                    TagItem(id = 1L, text = "hello1"),
                    TagItem(id = 2L, text = "hello2"),
                )
            )
        }
        TagsFlowRow(
            tags = items,
            onTagClick = {},
            onOptionalTagClick = {},
            enabled = true
        )
    }
}
