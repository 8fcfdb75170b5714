package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class Distance {
  companion object {
    /**
     * Only the schema name is registered here; no fields are declared on this type.
     */
    val type: ObjectType = ObjectType.Builder("Distance").
        build()
  }
}
