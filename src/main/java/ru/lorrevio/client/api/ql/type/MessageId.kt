/*
 * Registers the MessageId custom scalar, mapped to kotlin.Any, so its values stay untyped.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CustomScalarType

class MessageId {
  companion object {
    val type: CustomScalarType = CustomScalarType("MessageId", "kotlin.Any")
  }
}
