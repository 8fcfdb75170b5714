package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class Hit {
  companion object {
    /**
     * The schema name is "Hit"; it must match the server's type name exactly.
     */
    val type: ObjectType = ObjectType.Builder("Hit").
        build()
  }
}
