package ru.lorrevio.client.util.converter

fun centimetersToMillimeters(value: Int): Int = value * 10

/**
 * Integer division truncates toward zero: 1234 mm gives 123 cm.
 */
fun millimetersToCentimeters(value: Int): Int = value / 10

fun millimetersToMeters(value: Int): Int = value / 1000

fun metersToMillimeters(value: Int): Int = value * 1000

/**
 * Returns tenths of an inch: 254 mm gives 100.0.
 */
fun millimetersToInches(value: Int): Double = value * 0.3937
