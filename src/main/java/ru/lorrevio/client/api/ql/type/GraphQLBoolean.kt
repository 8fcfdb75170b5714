package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 0)
class GraphQLBoolean {
  companion object {
    /**
     * The built-in GraphQL Boolean maps straight onto kotlin.Boolean with no adapter needed.
     */
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
