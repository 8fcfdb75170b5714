/*
 * Describes HitDetails as an Apollo InterfaceType, an abstract schema type rather than an object
 * type.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.InterfaceType

class HitDetails {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("HitDetails").
        build()
  }
}
