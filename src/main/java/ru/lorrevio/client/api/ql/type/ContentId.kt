package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 0)
class ContentId {
    companion object {
        /**
         * Maps to kotlin.String, so values stay opaque strings in Kotlin.
         */
        val type = CustomScalarType(
            "ContentId",
            "kotlin.String"
        )
    }
}
