package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.runtime.Composable

/**
 * Receiver of the [LazyCardStack] content builder: each call adds cards after the ones added
 * before. A null key lets the layout key cards by index.
 */
interface LazyCardStackScope {

    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyCardStackItemScope.(index: Int) -> Unit
    )

    fun item(
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyCardStackItemScope.(index: Int) -> Unit
    )
}
