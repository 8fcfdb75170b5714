/*
 * Height bands with weight factors. ANY's factor is the sum of the three bands: 0.7 + 1 + 0.5 =
 * 2.2.
 */
package ru.lorrevio.client.v3.mvp.registration.model

enum class HeightValues(
    private val fromValue: Int,
    private val toValue: Int,
    val factor: Float
) {
    LESS(0, 170, 0.7f)
    , RANGE(170, 190, 1f)
    , MORE(190, 0, 0.5f)
    , ANY(0, 0, LESS.factor + RANGE.factor + MORE.factor);
}
