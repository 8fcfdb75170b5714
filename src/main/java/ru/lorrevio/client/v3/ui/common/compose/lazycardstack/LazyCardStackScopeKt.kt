/*
 * Extensions that turn a List into the index-based items call on LazyCardStackScope. Each builds
 * per-index lambdas that look up items[index] and pass the element, or the index and element, to
 * the caller's callbacks.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.runtime.Composable

/**
 * Keys are built only when a key function is given; otherwise null is passed on. Content type is
 * always null here.
 */
inline fun <T> LazyCardStackScope.items(
    items: List<T>,
    noinline key: ((item: T) -> Any)? = null,
    crossinline itemContent: @Composable LazyCardStackItemScope.(item: T) -> Unit
) = items(
    count = items.size,
    key = if (key != null) { index: Int -> key(items[index]) } else null,
    contentType = { null },
    itemContent = { index -> itemContent(items[index]) }
)

/**
 * Like items, but every callback also gets the index. The content type defaults to null for each
 * item.
 */
inline fun <T> LazyCardStackScope.itemsIndexed(
    items: List<T>,
    noinline key: ((index: Int, item: T) -> Any)? = null,
    crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    crossinline itemContent: @Composable LazyCardStackItemScope.(index: Int, item: T) -> Unit
) = items(
    count = items.size,
    key = if (key != null) { index: Int -> key(index, items[index]) } else null,
    contentType = { index -> contentType(index, items[index]) },
    itemContent = { index -> itemContent(index, items[index]) }
)
