package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Declares the ContentId custom scalar, whose values are represented as kotlin.String.
 */
class ContentId {
    companion object {
        val type = CustomScalarType(
            "ContentId",
            "kotlin.String"
        )
    }
}
