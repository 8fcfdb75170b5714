package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Declares the DateTime custom scalar, whose values map to java.util.Date on the Kotlin side.
 */
class DateTime {
    companion object {
        val type = CustomScalarType(
            "DateTime",
            "java.util.Date"
        )
    }
}
