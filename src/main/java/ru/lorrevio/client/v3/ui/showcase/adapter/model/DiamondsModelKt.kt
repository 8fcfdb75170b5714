/*
 * Integer division that returns 0 for a zero rate instead of throwing.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter.model

fun safeDivide(amount: Int, rate: Int): Int {
    if (rate == 0) return 0
    return amount / rate
}
