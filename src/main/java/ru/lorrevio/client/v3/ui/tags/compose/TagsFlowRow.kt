/*
 * Lays out tags in wrapping rows with 8dp gaps, optionally preceded by a no-results message. A tag
 * is filled with its own color when it is among the chosen tags and is outlined otherwise. When
 * the list holds more tags than maxLines, only that many are drawn, followed by a "more" button
 * that reveals the rest.
 */
package ru.lorrevio.client.v3.ui.tags.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.component.tags.Tag
import ru.lorrevio.client.v3.ui.common.compose.component.tags.TagColor
import ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes.TagShape
import ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes.TagShape1
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.theme.Typography
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.button.WavyButton

@Composable
fun TagsFlowRow(
    modifier: Modifier = Modifier,
    tags: TagsList,
    onTagClick: (TagItem) -> Unit,
    onOptionalTagClick: ((TagItem) -> Unit)? = null,
    enabled: Boolean,
    maxLines: Int = Int.MAX_VALUE,
) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The message is the first flow item, and the tags still render after it.
        if (tags.emptySearchMessage) {
            BasicText(
                text = stringResource(id = R.string.there_is_no_interests_choose_from_popular),
                modifier = Modifier.padding(vertical = 24.dp),
                style = Typography.textSmall.copy(
                    color = MambaTheme.colors.text.secondary,
                    textAlign = TextAlign.Center
                )
            )
        }

        // True means the list is cut short. The flag is keyed on tags, so a new list recomputes
        // it: maxLines 5 with 12 tags starts true, while the default Int.MAX_VALUE never cuts.
        val expandedState = rememberSaveable(tags) {
            mutableStateOf(maxLines < tags.tags.size)
        }

        // Until "more" is pressed only the first maxLines tags are shown
        val visibleCount = if (expandedState.value) maxLines else tags.tags.size
        // Restarts at TagShape1 on each composition and advances once per drawn tag, so a tag's
        // shape follows only from its position.
        var currentShape: TagShape = TagShape1
        for (i in 0 until visibleCount) {
            val item = tags.tags[i]
            // Chosen tags take the color TagColor derives from the tag itself.
            val color = if (tags.chooseTags.contains(item))
                TagColor.fromTag(item)
            else
                TagColor.OUTLINE
            // enabled is forwarded as removable; onRemove does nothing when no optional callback
            // was given, as in the sheet screen.
            Tag(
                color = color,
                shape = currentShape,
                text = item.text,
                removable = enabled,
                onClick = { onTagClick(item) },
                onRemove = {
                    onOptionalTagClick?.invoke(item)
                }
            )
            currentShape = currentShape.next()
        }
        // Shown only while the list is cut short. Tapping sets the flag to false, which draws all
        // tags and removes the button; only a new tag list sets it back.
        if (expandedState.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                WavyButton(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(id = R.string.more_lowercase),
                    onClick = { expandedState.value = false }
                )
            }
        }
    }
}
