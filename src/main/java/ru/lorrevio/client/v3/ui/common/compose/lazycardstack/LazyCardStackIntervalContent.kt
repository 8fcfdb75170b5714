/*
 * Collects the stack's content by running the builder lambda once, at construction. Each items or
 * item call appends one interval to an interval list, so items get contiguous indices in call
 * order. The same list is exposed as the read-only intervals.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composable

/**
 * Holder for the [LazyCardStack]'s content. It stores all the provided content in an
 * [MutableIntervalList].
 *
 * @see LazyCardStackScope for the builder used to define the content.
 */
internal class LazyCardStackIntervalContent(
    content: LazyCardStackScope.() -> Unit
) : LazyLayoutIntervalContent<LazyCardStackInterval>(), LazyCardStackScope {

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        contentType: (index: Int) -> Any?,
        itemContent: @Composable LazyCardStackItemScope.(index: Int) -> Unit
    ) {
        mutableIntervals.addInterval(
            count,
            LazyCardStackInterval(
                key = key,
                type = contentType,
                item = itemContent
            )
        )
    }

    /**
     * Registers a single item as an interval of size 1.
     */
    override fun item(
        key: ((index: Int) -> Any)?,
        contentType: (index: Int) -> Any?,
        itemContent: @Composable LazyCardStackItemScope.(index: Int) -> Unit
    ) {
        mutableIntervals.addInterval(
            1,
            LazyCardStackInterval(
                key = key,
                type = contentType,
                item = itemContent
            )
        )
    }

    /**
     * Must be initialized before the init block below. Otherwise content() would call addInterval
     * on a null list.
     */
    private val mutableIntervals = MutableIntervalList<LazyCardStackInterval>()
    override val intervals: IntervalList<LazyCardStackInterval> = mutableIntervals

    /**
     * The builder runs during construction, so a new instance is needed to pick up changed
     * content.
     */
    init {
        content()
    }
}
