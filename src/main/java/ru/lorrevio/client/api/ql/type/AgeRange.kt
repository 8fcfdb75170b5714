package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class AgeRange {
    companion object {
        /**
         * The name must match the schema type name used in selections.
         */
        val type = ObjectType.Builder(
            name = "AgeRange"
        ).build()
    }
}
