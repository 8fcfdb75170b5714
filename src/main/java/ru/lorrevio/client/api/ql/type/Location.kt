/*
 * Holds the Apollo ObjectType descriptor for the schema type named Location.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class Location {
  companion object {
    val type: ObjectType = ObjectType.Builder("Location").
        build()
  }
}
