package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

/**
 * The name string must match the schema type exactly, since lookups compare it verbatim.
 */
@StabilityInferred(parameters = 0)
class DatingProfileLexicalOptionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("DatingProfileLexicalOptionType").
        build()
  }
}
