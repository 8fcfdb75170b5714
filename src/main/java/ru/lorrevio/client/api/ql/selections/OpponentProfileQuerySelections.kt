/*
 * Builds the field tree that one user's public profile query requests, as immutable lists of
 * Apollo compiled selections; the profile is looked up by the userId variable. Each private list
 * holds the children of one field and is passed to its parent's selections(...) call. The tree is
 * therefore assembled bottom-up, from leaf scalars such as verifiedAccount, x/y and huge/xHuge to
 * the single root field user, which is exposed as selections. Kotlin runs an object's property
 * initializers top to bottom, so each list must be declared above any list that refers to it.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.ChatContact
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Long
import ru.lorrevio.client.api.ql.type.Photo
import ru.lorrevio.client.api.ql.type.PhotoRelativeFaceCenter
import ru.lorrevio.client.api.ql.type.PhotoUrls
import ru.lorrevio.client.api.ql.type.ProfilePhotos
import ru.lorrevio.client.api.ql.type.ProfileRelations
import ru.lorrevio.client.api.ql.type.PublicProfile
import ru.lorrevio.client.api.ql.type.Query
import ru.lorrevio.client.api.ql.type.RelativePoint
import ru.lorrevio.client.api.ql.type.UserId
import ru.lorrevio.client.api.ql.type.Verification

object OpponentProfileQuerySelections {
  private val verifiedAccountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verifiedAccount",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val favoriteByThemSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favoriteByThem",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * contact has no notNull(), so relations may return it as null. In that case favoriteByThem is
   * simply absent, and it is the only field read from a contact.
   */
  private val contactSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contact",
      type = ChatContact.type
    ).selections(favoriteByThemSelections)
      .build()
  )

  /**
   * huge is required while xHuge is nullable, so a photo whose urls lack xHuge is still a valid
   * result.
   */
  private val urlsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "huge",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "xHuge",
      type = GraphQLString.type
    ).build()
  )

  private val pointSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "x",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "y",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * The path is photo.relativeFaceCenter.percent.{x,y}. Both relativeFaceCenter and percent are
   * nullable, so a face center can be missing at either level, but once percent is present both x
   * and y must be set.
   */
  private val relativeFaceCenterSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "percent",
      type = RelativePoint.type
    ).selections(pointSelections)
      .build()
  )

  /**
   * id uses the schema's Long type imported from ru.lorrevio.client.api.ql.type. That explicit
   * import shadows kotlin.Long everywhere in this file.
   */
  private val photoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = Long.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "urls",
      type = PhotoUrls.type.notNull()
    ).selections(urlsSelections)
      .build(),
    CompiledField.Builder(
      name = "relativeFaceCenter",
      type = PhotoRelativeFaceCenter.type
    ).selections(relativeFaceCenterSelections)
      .build(),
    CompiledField.Builder(
      name = "verified",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * default is a nullable Photo, so a profile without a default photo still returns the required
   * photosCount.
   */
  private val profilePhotosSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "default",
      type = Photo.type
    ).selections(photoSelections)
      .build(),
    CompiledField.Builder(
      name = "photosCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Fields read on the user. Among the direct scalars only age may be null, and verification,
   * relations and photos are required objects that each carry their own sub-selection.
   */
  private val profileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UserId.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "gender",
      type = Gender.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "age",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "verification",
      type = Verification.type.notNull()
    ).selections(verifiedAccountSelections)
      .build(),
    CompiledField.Builder(
      name = "incognito",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "relations",
      type = ProfileRelations.type.notNull()
    ).selections(contactSelections)
      .build(),
    CompiledField.Builder(
      name = "photos",
      type = ProfilePhotos.type.notNull()
    ).selections(profilePhotosSelections)
      .build()
  )

  /**
   * user takes its userId argument from the operation variable of that name, resolved when the
   * request is sent. The string must match the variable declared for this operation. user is a
   * nullable PublicProfile, so the whole subtree may come back as null.
   */
  private val userSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = PublicProfile.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Query.userIdArgument
        ).value(CompiledVariable("userId"))
          .build()
      )
    ).selections(profileSelections)
      .build()
  )

  val selections: List<CompiledSelection> = userSelections
}
