/*
 * Maps GraphQL Int, a signed 32-bit value, to the matching kotlin.Int.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
