/*
 * Builds the query's response shape as a nested Apollo CompiledSelection tree along
 * my.verification.liveness.allowed, ending in a single non-null Boolean leaf. The private lists
 * are declared innermost first because object properties initialize in declaration order. Each
 * outer list must therefore come after the inner list it passes to selections().
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyLivenessVerificationType
import ru.lorrevio.client.api.ql.type.MyVerification

public object LivenessAvailabilityQuerySelections {
  private val allowedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allowed",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val livenessSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liveness",
      type = MyLivenessVerificationType.type.notNull()
    )
      .selections(allowedSelections)
      .build()
  )

  private val verificationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verification",
      type = MyVerification.type.notNull()
    )
      .selections(livenessSelections)
      .build()
  )

  /**
   * This is the only public entry, and every level from my down is typed non-null.
   */
  public val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    )
      .selections(verificationSelections)
      .build()
  )
}
