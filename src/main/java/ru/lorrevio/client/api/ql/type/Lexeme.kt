package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 0)
class Lexeme {
  companion object {
    /**
     * The Lexeme scalar travels as a plain kotlin.String with no adapter applied.
     */
    val type: CustomScalarType = CustomScalarType("Lexeme", "kotlin.String")
  }
}
