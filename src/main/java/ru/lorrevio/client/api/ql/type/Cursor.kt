package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Declares the Cursor custom scalar, whose values are represented as kotlin.String.
 */
class Cursor {
    companion object {
        val type = CustomScalarType(
            "Cursor",
            "kotlin.String"
        )
    }
}
