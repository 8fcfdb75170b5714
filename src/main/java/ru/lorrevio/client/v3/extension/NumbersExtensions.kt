/*
 * Null helpers that return a given default, zero, false or true when the receiver is null.
 */
package ru.lorrevio.client.v3.extension

fun Int?.intOrDefault(default: Int) = this ?: default

fun Int?.intOrZero() = this ?: 0

fun Long?.longOrZero() = this ?: 0L

fun Boolean?.orFalse() = this ?: false

fun Boolean?.orTrue() = this ?: true
