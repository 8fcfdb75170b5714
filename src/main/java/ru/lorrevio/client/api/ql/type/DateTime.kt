package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 0)
class DateTime {
    companion object {
        /**
         * Maps to java.util.Date, so a custom adapter must be registered to convert it.
         */
        val type = CustomScalarType(
            "DateTime",
            "java.util.Date"
        )
    }
}
