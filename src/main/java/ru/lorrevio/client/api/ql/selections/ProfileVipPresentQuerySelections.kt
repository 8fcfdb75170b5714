/*
 * Builds the selection tree for a query that checks a user's VIP state and any gifted VIP.
 * user(userId) yields id, deleted and vip; vip yields active and presentVip; and presentVip yields
 * days, hidden and a presenter profile. The presenter subtree asks for a short profile summary:
 * name, age, a small square photo URL, city name, online status, photo verification, gender and a
 * deleted flag. Child lists are declared above their parents because Kotlin initializes object
 * properties in order.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.City
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Location
import ru.lorrevio.client.api.ql.type.Online
import ru.lorrevio.client.api.ql.type.Photo
import ru.lorrevio.client.api.ql.type.PhotoUrls
import ru.lorrevio.client.api.ql.type.ProfilePhotos
import ru.lorrevio.client.api.ql.type.PublicPresentVip
import ru.lorrevio.client.api.ql.type.PublicProfile
import ru.lorrevio.client.api.ql.type.Query
import ru.lorrevio.client.api.ql.type.UserId
import ru.lorrevio.client.api.ql.type.Verification
import ru.lorrevio.client.api.ql.type.Vip

object ProfileVipPresentQuerySelections {
  /**
   * squareSmall is the only URL variant requested here, and it is required whenever urls is
   * present.
   */
  private val squareSmallSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "squareSmall",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val urlsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "urls",
      type = PhotoUrls.type.notNull()
    ).selections(squareSmallSelections)
      .build()
  )

  /**
   * photos.default is a nullable Photo, so a presenter without a default photo yields no urls at
   * all.
   */
  private val photoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "default",
      type = Photo.type
    ).selections(urlsSelections)
      .build()
  )

  private val nameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * city is required inside the required location, and only its name is read.
   */
  private val citySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "city",
      type = City.type.notNull()
    ).selections(nameSelections)
      .build()
  )

  /**
   * online is a nullable Online object whose status is a required Boolean. The online state can
   * therefore be missing entirely, but it is never partly set.
   */
  private val onlineSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val verificationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verifiedPhotos",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * These are the fields read for the presenter. age and online are the only nullable members, and
   * deleted is included so a removed presenter can still be recognized in the result.
   */
  private val presenterSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UserId.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "age",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "photos",
      type = ProfilePhotos.type.notNull()
    ).selections(photoSelections)
      .build(),
    CompiledField.Builder(
      name = "location",
      type = Location.type.notNull()
    ).selections(citySelections)
      .build(),
    CompiledField.Builder(
      name = "online",
      type = Online.type
    ).selections(onlineSelections)
      .build(),
    CompiledField.Builder(
      name = "verification",
      type = Verification.type.notNull()
    ).selections(verificationSelections)
      .build(),
    CompiledField.Builder(
      name = "gender",
      type = Gender.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * presenter reuses the PublicProfile type of the root user but with its own, different field
   * list. It is nullable, while days and hidden are always returned when presentVip exists.
   */
  private val presentVipSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "days",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hidden",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "presenter",
      type = PublicProfile.type
    ).selections(presenterSelections)
      .build()
  )

  /**
   * presentVip is nullable, so active can be read for any user even when no gifted VIP record
   * exists.
   */
  private val vipSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "active",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "presentVip",
      type = PublicPresentVip.type
    ).selections(presentVipSelections)
      .build()
  )

  /**
   * These are the root user's own fields: required id, deleted and vip. Only vip carries a
   * sub-selection.
   */
  private val profileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UserId.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deleted",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "vip",
      type = Vip.type.notNull()
    ).selections(vipSelections)
      .build()
  )

  /**
   * user gets its userId argument from the operation variable of the same name. Because
   * PublicProfile is nullable here, an unknown user yields null rather than an error at this
   * level.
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
