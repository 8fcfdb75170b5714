/*
 * Builds a compiled selection tree in which my branches into two sibling fields: profile with its
 * email leaf, and verification with its emailVerified Boolean. The two leaf lists are declared
 * first and then combined into one list under my, so a single response carries both the address
 * and its flag.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.Email
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyProfile
import ru.lorrevio.client.api.ql.type.MyVerification

public object MyEmailVerifiedQuerySelections {
  private val emailSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "email",
      type = Email.type.notNull()
    ).build()
  )

  private val emailVerifiedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "emailVerified",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Both siblings sit directly under my, so the response paths are my.profile.email and
   * my.verification.emailVerified, and both levels are non-null.
   */
  private val profileVerificationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profile",
      type = MyProfile.type.notNull()
    )
      .selections(emailSelections)
      .build(),
    CompiledField.Builder(
      name = "verification",
      type = MyVerification.type.notNull()
    )
      .selections(emailVerifiedSelections)
      .build()
  )

  public val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    )
      .selections(profileVerificationSelections)
      .build()
  )
}
