/*
 * Registers the Long scalar as kotlin.Long; inside this package, an unqualified Long names this
 * class.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

class Long {
  companion object {
    val type: CustomScalarType = CustomScalarType("Long", "kotlin.Long")
  }
}
