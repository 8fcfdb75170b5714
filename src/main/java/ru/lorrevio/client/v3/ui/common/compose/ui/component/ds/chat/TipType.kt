/*
 * Empty sealed marker type; its implementations must be declared in this package and module.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat

sealed interface TipType
