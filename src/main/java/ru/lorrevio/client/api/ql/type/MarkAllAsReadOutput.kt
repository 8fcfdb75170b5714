/*
 * Holds the Apollo ObjectType descriptor for the schema type named MarkAllAsReadOutput.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class MarkAllAsReadOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarkAllAsReadOutput").
        build()
  }
}
