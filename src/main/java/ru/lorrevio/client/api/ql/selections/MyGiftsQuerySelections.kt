/*
 * Builds the compiled selection tree for a query with two root fields, my and ui. Under my, a
 * gifts object holds a paginated connection plus a count, and vipInfo describes a present VIP with
 * the presenter's public profile. Under ui, the gift formats come from a shared fragment. Gift
 * nodes and the ui object each pair __typename with a fragment so its fields apply only to the
 * named type, and lists are declared leaf-first because object properties initialize in order.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.fragment.selections.GiftFormatsFragmentSelections
import ru.lorrevio.client.api.ql.fragment.selections.GiftFragmentSelections
import ru.lorrevio.client.api.ql.type.City
import ru.lorrevio.client.api.ql.type.Cursor
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Location
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyGift
import ru.lorrevio.client.api.ql.type.MyGifts
import ru.lorrevio.client.api.ql.type.MyGiftsConnection
import ru.lorrevio.client.api.ql.type.MyPresentVip
import ru.lorrevio.client.api.ql.type.MyVipInfo
import ru.lorrevio.client.api.ql.type.Online
import ru.lorrevio.client.api.ql.type.PageInfo
import ru.lorrevio.client.api.ql.type.Photo
import ru.lorrevio.client.api.ql.type.PhotoUrls
import ru.lorrevio.client.api.ql.type.ProfilePhotos
import ru.lorrevio.client.api.ql.type.PublicProfile
import ru.lorrevio.client.api.ql.type.Ui
import ru.lorrevio.client.api.ql.type.UserId
import ru.lorrevio.client.api.ql.type.Verification

public object MyGiftsQuerySelections {
  /**
   * Each node selects __typename plus the shared gift fragment's selections. Because possibleTypes
   * holds only MyGift, those fields apply when the node's __typename is MyGift.
   */
  private val nodeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MyGift",
      possibleTypes = listOf("MyGift")
    )
      .selections(GiftFragmentSelections.giftSelections)
      .build()
  )

  /**
   * These are Relay-style page fields: by the usual cursor convention, one page's endCursor is the
   * value given to the after variable for the next page, and hasNextPage false marks the last
   * page.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endCursor",
      type = Cursor.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The nodes type is built as notNull().list().notNull(), so both the list and each element are
   * non-null, and an empty page arrives as an empty list rather than null.
   */
  private val connectionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = MyGift.type.notNull().list().notNull()
    ).selections(nodeSelections).build(),
    CompiledField.Builder(
        name = "pageInfo",
        type = PageInfo.type.notNull()
      )
      .selections(pageInfoSelections)
      .build()
  )

  /**
   * The inner gifts field takes its after and limit arguments from operation variables of those
   * exact names, resolved when the operation runs, so renaming a variable in the operation means
   * changing these strings too. With the outer gifts above it, a page of nodes sits at
   * my.gifts.gifts.nodes and the sibling count sits at my.gifts.giftsCount.
   */
  private val giftsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "gifts",
        type = MyGiftsConnection.type.notNull()
      )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            MyGifts.afterArgument
          )
            .value(
              CompiledVariable("after")
            )
            .build(),
          CompiledArgument.Builder(
            MyGifts.limitArgument
          )
            .value(
              CompiledVariable("limit")
            )
            .build()
        )
      )
      .selections(connectionSelections)
      .build(),
    CompiledField.Builder(
      name = "giftsCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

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
      )
      .selections(squareSmallSelections)
      .build()
  )

  /**
   * The default photo uses Photo.type without notNull, so a presenter may come back with no photo
   * and no urls; only the squareSmall string is selected.
   */
  private val photoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "default",
        type = Photo.type
      )
      .selections(urlsSelections)
      .build()
  )

  private val nameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val cityLocationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "city",
        type = City.type.notNull()
      )
      .selections(nameSelections)
      .build()
  )

  private val statusSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val verifiedPhotosSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verifiedPhotos",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * In the presenter's profile fields, age and online are nullable while the rest are non-null, so
   * readers must handle an absent age or online status.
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
      )
      .selections(photoSelections)
      .build(),
    CompiledField.Builder(
        name = "location",
        type = Location.type.notNull()
      )
      .selections(cityLocationSelections)
      .build(),
    CompiledField.Builder(
        name = "online",
        type = Online.type
      )
      .selections(statusSelections)
      .build(),
    CompiledField.Builder(
        name = "verification",
        type = Verification.type.notNull()
      )
      .selections(verifiedPhotosSelections)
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
   * The presenter field is nullable, so a present VIP record can carry days and hidden with no
   * presenter profile at all.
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
      )
      .selections(presenterSelections)
      .build()
  )

  /**
   * The presentVip field is nullable under a non-null vipInfo, which gives two separate null
   * cases: no present VIP, or a present VIP without a presenter.
   */
  private val vipInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "presentVip",
      type = MyPresentVip.type
    )
      .selections(presentVipSelections)
      .build()
  )

  /**
   * The outer gifts field here, of type MyGifts, is not the connection; the connection is the
   * inner gifts field one level down.
   */
  private val myGiftsVipSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "gifts",
        type = MyGifts.type.notNull()
      )
      .selections(giftsSelections)
      .build(),
    CompiledField.Builder(
        name = "vipInfo",
        type = MyVipInfo.type.notNull()
      )
      .selections(vipInfoSelections)
      .build()
  )

  /**
   * The ui object uses the same pattern, so the gift formats fragment applies when the ui object's
   * __typename is Ui.
   */
  private val uiSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Ui",
      possibleTypes = listOf("Ui")
    )
      .selections(GiftFormatsFragmentSelections.giftFormatsSelections)
      .build()
  )

  /**
   * This is the public root, with my and ui both non-null, so one request returns the gifts page,
   * the VIP info and the gift formats together.
   */
  public val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "my",
        type = My.type.notNull()
      )
      .selections(myGiftsVipSelections)
      .build(),
    CompiledField.Builder(
        name = "ui",
        type = Ui.type.notNull()
      )
      .selections(uiSelections)
      .build()
  )
}
