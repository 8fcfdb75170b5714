/*
 * Holds the Apollo ObjectType descriptor for the schema type named GiftImageFormatType.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class GiftImageFormatType {
  companion object {
    val type: ObjectType = ObjectType.Builder("GiftImageFormatType").
        build()
  }
}
