/*
 * Stateless implementation of the item receiver scope.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

internal class LazyCardStackItemScopeImpl : LazyCardStackItemScope
