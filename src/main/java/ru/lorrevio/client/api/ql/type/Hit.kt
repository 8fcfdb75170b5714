/*
 * Holds the Apollo ObjectType descriptor for the schema type named Hit.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class Hit {
  companion object {
    val type: ObjectType = ObjectType.Builder("Hit").
        build()
  }
}
