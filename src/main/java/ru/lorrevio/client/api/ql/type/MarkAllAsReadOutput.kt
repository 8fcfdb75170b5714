package ru.lorrevio.client.api.ql.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 0)
class MarkAllAsReadOutput {
  companion object {
    /**
     * Output type of the mark-all-as-read operation; the string must match the schema.
     */
    val type: ObjectType = ObjectType.Builder("MarkAllAsReadOutput").
        build()
  }
}
