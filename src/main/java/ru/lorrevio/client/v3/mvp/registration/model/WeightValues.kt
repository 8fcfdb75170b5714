/*
 * Weight bands with weight factors. ANY's factor sums the four bands: 0.8 + 1 + 0.8 + 0.4 = 3.0.
 */
package ru.lorrevio.client.v3.mvp.registration.model

enum class WeightValues(
    private val fromValue: Int,
    private val toValue: Int,
    val factor: Float
) {
    LESS(0, 60, 0.8f)
    , RANGE_1(60, 80, 1f)
    , RANGE_2(80, 100, 0.8f)
    , MORE(100, 0, 0.4f)
    , ANY(0, 0, LESS.factor + RANGE_1.factor + RANGE_2.factor + MORE.factor);
}
