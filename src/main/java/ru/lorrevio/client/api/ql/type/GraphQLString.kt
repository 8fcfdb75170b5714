package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CustomScalarType

@StabilityInferred(parameters = 0)
class GraphQLString {
  companion object {
    /**
     * The built-in GraphQL String maps directly onto kotlin.String without any custom adapter.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
