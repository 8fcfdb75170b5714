/*
 * Holds the Apollo ObjectType descriptor for the schema type named MarkAsUnreadOutput.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class MarkAsUnreadOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarkAsUnreadOutput").
        build()
  }
}
