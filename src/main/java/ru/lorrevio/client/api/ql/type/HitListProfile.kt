/*
 * Holds the Apollo ObjectType descriptor for the schema type named HitListProfile.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class HitListProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder("HitListProfile").
        build()
  }
}
