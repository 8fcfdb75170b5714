/*
 * Orientation values with raw strings; safeValueOf matches rawValue exactly, case-sensitive,
 * returning UNKNOWN for anything else, e.g. "bi".
 */
package ru.lorrevio.client.model.api.graphql.feed

enum class Orientation(val rawValue:String) {
    GETERO("Getero"), BI("Bi"), GAY("Gay"), LESBI("Lesbi"), OTHER("Other"), UNKNOWN("Unknown");

    companion object {
        fun safeValueOf(rawValue: String): Orientation =
            Orientation.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
    }
}
