package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class HitGroupCounters {
  companion object {
    /**
     * Registers the object type name only; it declares no fields or arguments here.
     */
    val type: ObjectType = ObjectType.Builder("HitGroupCounters").
        build()
  }
}
