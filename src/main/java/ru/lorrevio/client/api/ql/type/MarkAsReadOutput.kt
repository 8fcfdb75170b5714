package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class MarkAsReadOutput {
  companion object {
    /**
     * Output type of mark-as-read; keep the name identical to the server type.
     */
    val type: ObjectType = ObjectType.Builder("MarkAsReadOutput").
        build()
  }
}
