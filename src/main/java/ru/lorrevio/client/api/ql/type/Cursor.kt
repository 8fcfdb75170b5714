package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 0)
class Cursor {
    companion object {
        /**
         * Maps to kotlin.String, so paging cursors are passed along unchanged.
         */
        val type = CustomScalarType(
            "Cursor",
            "kotlin.String"
        )
    }
}
