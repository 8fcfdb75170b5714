/*
 * Holds the Apollo ObjectType descriptor for the schema type named MarkAsReadOutput.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class MarkAsReadOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarkAsReadOutput").
        build()
  }
}
