package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class LexicalGlossary {
  companion object {
    /**
     * Registers the schema name only; renaming it breaks type matching on responses.
     */
    val type: ObjectType = ObjectType.Builder("LexicalGlossary").
        build()
  }
}
