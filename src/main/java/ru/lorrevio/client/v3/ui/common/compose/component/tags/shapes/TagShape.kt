/*
 * Keeps the five tag outlines in one fixed order. next() steps through them in a cycle, and
 * shapeFor picks one for a tag from the tag's hash.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.tags.shapes

import androidx.compose.ui.graphics.Shape
import ru.lorrevio.client.v3.ui.tags.compose.TagItem

sealed interface TagShape : Shape {
    fun next(): TagShape {
        val shapes = listOf(TagShape1, TagShape2, TagShape3, TagShape4, TagShape5)
        val index = shapes.indexOf(this)
        // The last shape wraps around to TagShape1, and so does an instance not found in the list.
        return if (index >= 0 && index < shapes.lastIndex) shapes[index + 1] else shapes[0]
    }

    companion object {
        private val shapes = listOf(TagShape1, TagShape2, TagShape3, TagShape4, TagShape5)

        fun shapeFor(tag: TagItem): TagShape {
            val seed = kotlin.math.abs(tag.hashCode())
            // With five shapes this is hash % 4 + 1, so the index always lies in 1..4 and
            // TagShape1 is never returned; for example, hash 10 gives index 3, which is TagShape4.
            val index = (seed % (shapes.size - 1)) + 1
            return shapes[index]
        }
    }
}
