package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class Location {
  companion object {
    /**
     * The name "Location" must match the server's object type name exactly.
     */
    val type: ObjectType = ObjectType.Builder("Location").
        build()
  }
}
