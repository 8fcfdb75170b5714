/*
 * Holds the Apollo ObjectType descriptor for the schema type DatingProfileLexicalOptionType, built
 * with no extra metadata.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class DatingProfileLexicalOptionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("DatingProfileLexicalOptionType").
        build()
  }
}
