package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 0)
class GraphQLInt {
  companion object {
    /**
     * GraphQL Int is a signed 32-bit value, which matches kotlin.Int exactly.
     */
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
