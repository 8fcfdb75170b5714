package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class ChatLimitsType {
    companion object {
        /**
         * Referenced as the non-null type of the limits field in the selections above.
         */
        val type = ObjectType.Builder(
            name = "ChatLimitsType"
        ).build()
    }
}
