/*
 * Maps each mode to the raw string it is read from and written as.
 */
package ru.lorrevio.client.model.api.graphql.settings

enum class DndMode(val rawValue: String) {
    ALWAYS("always"), ONLINE("online"), PERIOD("period"), NEVER("never");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Online" or an empty string yields ALWAYS.
         */
        fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: ALWAYS
    }
}
