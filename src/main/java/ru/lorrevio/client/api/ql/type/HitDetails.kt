package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.InterfaceType

@StabilityInferred(parameters = 0)
class HitDetails {
  companion object {
    /**
     * Built as an InterfaceType, so concrete hit detail types implement it in the schema.
     */
    val type: InterfaceType = InterfaceType.Builder("HitDetails").
        build()
  }
}
