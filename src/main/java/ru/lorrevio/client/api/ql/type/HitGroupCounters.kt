/*
 * Holds the Apollo ObjectType descriptor for the schema type named HitGroupCounters.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class HitGroupCounters {
  companion object {
    val type: ObjectType = ObjectType.Builder("HitGroupCounters").
        build()
  }
}
