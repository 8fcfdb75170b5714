package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class HitListProfile {
  companion object {
    /**
     * Only the type name is declared; it must match the server's HitListProfile type.
     */
    val type: ObjectType = ObjectType.Builder("HitListProfile").
        build()
  }
}
