/*
 * Maps the GraphQL ID scalar to kotlin.String, so identifiers are handled as text.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
