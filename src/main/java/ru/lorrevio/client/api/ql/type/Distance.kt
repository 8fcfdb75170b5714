/*
 * Holds the Apollo ObjectType descriptor for the schema type named Distance.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class Distance {
  companion object {
    val type: ObjectType = ObjectType.Builder("Distance").
        build()
  }
}
