/*
 * Holds the Apollo ObjectType descriptor for the schema type named HitConnection.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class HitConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("HitConnection").
        build()
  }
}
