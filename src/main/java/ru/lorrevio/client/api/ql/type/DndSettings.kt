/*
 * Holds the Apollo ObjectType descriptor for the schema type named DndSettings.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class DndSettings {
  companion object {
    val type: ObjectType = ObjectType.Builder("DndSettings").
        build()
  }
}
