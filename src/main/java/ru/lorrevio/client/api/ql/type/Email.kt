/*
 * Registers the Email custom scalar, mapped to kotlin.Any, so its values stay untyped in Kotlin.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

class Email {
  companion object {
    val type: CustomScalarType = CustomScalarType("Email", "kotlin.Any")
  }
}
