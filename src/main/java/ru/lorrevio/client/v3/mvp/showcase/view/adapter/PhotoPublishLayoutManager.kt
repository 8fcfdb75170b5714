/*
 * Sizes items for a photo strip. Along the orientation, each item is the available length divided
 * by count. Across it, the item takes fixedSize, or the same value when fixedSize is 0, which
 * gives square cells. Every LayoutParams factory passes through applyItemSize, and other
 * orientation values leave the params untouched.
 */
package ru.lorrevio.client.v3.mvp.showcase.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Менеджер заполнения ланты с фото для публикации
 */
class PhotoPublishLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean = false,
    private val count: Double = 2.5,
    private val fixedSize: Int = 0
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return applyItemSize(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return applyItemSize(super.generateLayoutParams(c, attrs))
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return applyItemSize(super.generateLayoutParams(lp))
    }

    /**
     * Размер элемента по направлению прокрутки - доступное место, делённое на [count].
     * Второй размер равен [fixedSize], если он задан, иначе такой же.
     */
    private fun applyItemSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            HORIZONTAL -> {
                // Example: width 1000 px, no padding, count 2.5 and fixedSize 0 give 400 x 400
                // items; with fixedSize 300 they become 400 x 300.
                val size = (computeAvailableWidth() / count)
                    .roundToInt()
                    .also {
                        layoutParams.width = it
                    }

                // 0 acts as the unset marker, so a fixed cross size of 0 cannot be requested.
                layoutParams.height = if (fixedSize != 0) {
                    fixedSize
                } else {
                    size
                }
            }

            VERTICAL -> {
                // Same rule with the axes swapped: height is the share of the available height,
                // and width is fixedSize or that share.
                val size = (computeAvailableHeight() / count)
                    .roundToInt()
                    .also {
                        layoutParams.height = it
                    }

                layoutParams.width = if (fixedSize != 0) {
                    fixedSize
                } else {
                    size
                }
            }
        }
        return layoutParams
    }

    /**
     * Available lengths use the current RecyclerView size minus its padding, read when the params
     * are created.
     */
    private fun computeAvailableWidth(): Int {
        return width - paddingLeft - paddingRight
    }

    private fun computeAvailableHeight(): Int {
        return height - paddingTop - paddingBottom
    }
}
