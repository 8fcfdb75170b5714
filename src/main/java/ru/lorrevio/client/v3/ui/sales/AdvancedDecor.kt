/*
 * Immutable value pair of a display title and an action string.
 */
package ru.lorrevio.client.v3.ui.sales

data class AdvancedDecor (
    val title: String,
    val action: String
)
