/*
 * Converts integer lengths between millimetres, centimetres and metres; division truncates, so 19
 * mm gives 1 cm and 999 mm gives 0 m.
 */
package ru.lorrevio.client.util.converter

fun centimetersToMillimeters(value: Int): Int = value * 10

fun millimetersToCentimeters(value: Int): Int = value / 10

fun millimetersToMeters(value: Int): Int = value / 1000

fun metersToMillimeters(value: Int): Int = value * 1000

/**
 * Returns inches: 254 mm gives 10.0.
 */
fun millimetersToInches(value: Int): Double = value / 25.4
