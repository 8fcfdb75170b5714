package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable

/**
 * Item provider of the card stack: items, keys and content types come from the interval content,
 * and keys near the visible card are looked up through the key index map first.
 */
internal class LazyCardStackItemProviderImpl(
    private val intervalContent: LazyCardStackIntervalContent,
    private val keyIndexMap: NearestRangeKeyIndexMap,
    private val itemScope: LazyCardStackItemScopeImpl
) : LazyLayoutItemProvider {

    override val itemCount: Int
        get() = intervalContent.itemCount

    @Composable
    override fun Item(index: Int, key: Any) {
        intervalContent.withInterval(index) { localIndex, content ->
            content.item(itemScope, localIndex)
        }
    }

    override fun getKey(index: Int): Any =
        keyIndexMap.getKeyForIndex(index) ?: intervalContent.getKey(index)

    override fun getContentType(index: Int): Any? = intervalContent.getContentType(index)

    override fun getIndex(key: Any): Int = keyIndexMap.getIndexForKey(key)
}
