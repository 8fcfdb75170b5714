/*
 * True only for counts above zero; zero and negatives give false.
 */
package ru.lorrevio.client.v3.mvp.encounters

internal fun Int.isPositiveCount(): Boolean = this > 0
