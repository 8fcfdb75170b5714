/*
 * Maps the built-in GraphQL Float scalar to kotlin.Double, since GraphQL floats are double
 * precision.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
