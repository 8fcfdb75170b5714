package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Declares the ContactId custom scalar, whose values are represented as kotlin.String.
 */
class ContactId {
    companion object {
        val type = CustomScalarType(
            "ContactId",
            "kotlin.String"
        )
    }
}
