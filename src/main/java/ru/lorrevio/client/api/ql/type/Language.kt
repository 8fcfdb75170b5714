/*
 * Registers the Language custom scalar, mapped to kotlin.Any, so its values stay untyped.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

class Language {
  companion object {
    val type: CustomScalarType = CustomScalarType("Language", "kotlin.Any")
  }
}
