/*
 * Holds the Apollo ObjectType descriptor for the schema type named LexicalGlossary.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class LexicalGlossary {
  companion object {
    val type: ObjectType = ObjectType.Builder("LexicalGlossary").
        build()
  }
}
