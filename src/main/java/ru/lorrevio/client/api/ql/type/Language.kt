package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 0)
class Language {
  companion object {
    /**
     * Mapped to kotlin.Any, so Language values pass through without typed conversion.
     */
    val type: CustomScalarType = CustomScalarType("Language", "kotlin.Any")
  }
}
