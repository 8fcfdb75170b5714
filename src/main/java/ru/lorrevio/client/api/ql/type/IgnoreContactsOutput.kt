/*
 * Holds the Apollo ObjectType descriptor for the schema type named IgnoreContactsOutput.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class IgnoreContactsOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder("IgnoreContactsOutput").
        build()
  }
}
