/*
 * Pixel sizes for list items, made by splitting the list width into equal slots or set to
 * wrap-content.
 */
package ru.lorrevio.client.v3.ui.gifts.adapter.model.list

import android.view.ViewGroup
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

class ListElementSize(val width: Int = 0, val height: Int = 0, val listWidth: Int = 0) {
    companion object {
        @JvmStatic
        fun create(listWidth: Int, elementsCount: Double, useForHeightToo: Boolean = true): ListElementSize {
            // An Int divided by a Double gives a fractional width, which is rounded: 1080 / 3.5 =
            // 308.57, so 309; 0 / 0.0 gives NaN and throws.
            val elementSize = (listWidth / elementsCount).roundToInt()
            val height = if (useForHeightToo) elementSize else ViewGroup.LayoutParams.WRAP_CONTENT;
            return ListElementSize(elementSize, height, listWidth);
        }

        fun wrapContentSize(): ListElementSize {
            // listWidth keeps its default of 0 here.
            return  ListElementSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
