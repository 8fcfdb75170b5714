package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 0)
class Long {
  companion object {
    /**
     * Fully qualified kotlin.Long is required here because this class shadows the name Long.
     */
    val type: CustomScalarType = CustomScalarType("Long", "kotlin.Long")
  }
}
