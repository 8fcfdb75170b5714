/*
 * Builds sample tag content: ten removable tags whose colors come from TagColor.fromTag and whose
 * shapes step through the TagShape sequence, laid out by columnTagsContent in a FlowRow with 8 dp
 * gaps both ways.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes.TagShape
import ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes.TagShape1
import ru.lorrevio.client.v3.ui.tags.compose.TagItem

@Composable
fun FlowRowScope.flowTagsContent() {
    var shape: TagShape = TagShape1
    // Each pass makes a TagItem whose id is the index and whose name is the index as text, so
    // index 0 gives id 0 and name "0" while the label reads "Tag 1".
    repeat(10) {
        val tagItem = TagItem(it.toLong(), "$it")
        val tagColor: TagColor = TagColor.fromTag(tagItem)
        Tag(
            color = tagColor,
            shape = shape,
            text = "Tag ${it + 1}",
            removable = true
        )
        // Advancing after each Tag means the first tag uses TagShape1 and each later one uses the
        // shape after its predecessor's.
        shape = shape.next()
    }
}

@Composable
fun columnTagsContent() = FlowRow(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
) {
    flowTagsContent()
}
