/*
 * Defines exactly three fixed constants: AGE, HEIGHT and WEIGHT.
 */
package ru.lorrevio.client.v3.ui.widgets.numbervalue

enum class NumberUnit {
    AGE,
    HEIGHT,
    WEIGHT
}
