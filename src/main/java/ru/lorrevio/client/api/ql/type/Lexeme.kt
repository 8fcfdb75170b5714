/*
 * Registers the Lexeme custom scalar, carried in Kotlin as a String.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

class Lexeme {
  companion object {
    val type: CustomScalarType = CustomScalarType("Lexeme", "kotlin.String")
  }
}
