package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 0)
class Email {
  companion object {
    /**
     * Maps to kotlin.Any, so values stay untyped unless an adapter is registered.
     */
    val type: CustomScalarType = CustomScalarType("Email", "kotlin.Any")
  }
}
