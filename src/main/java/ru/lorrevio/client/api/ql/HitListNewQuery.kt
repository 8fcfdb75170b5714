/*
 * Describes one Apollo GraphQL query that fetches the current user's hit list together with vote
 * limits and the user's own default photo. The query object holds the request variables and
 * supplies the operation text, its identifier and its root field. It hands variable writing and
 * response parsing to the generated adapters. The nested data classes follow the selection set
 * from Data through My down to each leaf, and a nullable property matches a field the query allows
 * to be null.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException
import java.util.Date
import ru.lorrevio.client.api.ql.adapter.HitListNewQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.HitListNewQuery_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.HitListNewQuerySelections
import ru.lorrevio.client.api.ql.type.ContentType
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.HitDetailsType
import ru.lorrevio.client.api.ql.type.HitGroup
import ru.lorrevio.client.api.ql.type.HitListPeriod
import ru.lorrevio.client.api.ql.type.MyPhotoModerationStatus

/**
 * Each Optional variable left Absent is not written, so the defaults in the document apply: limit
 * becomes 20 and group becomes LIKES. Optional.Present(null) writes an explicit null instead. Only
 * period is always required.
 */
public data class HitListNewQuery(
  public val after: Optional<String?>,
  public val limit: Optional<Int?>,
  public val period: HitListPeriod,
  public val group: Optional<HitGroup?>,
) : Query<HitListNewQuery.Data> {
  /**
   * Returns a constant identifier string for the operation, independent of the variable values
   * held by this instance.
   */
  public override fun id(): String =
      "992ec511a68422f75f72d686de09f3c696f1fffd61fcf50b4c54754340f5a983"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "HitListNewQuery"

  /**
   * Describes the top-level data field, typed as the schema's Query type and carrying the
   * generated selections, so Apollo can walk the result field by field.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = ru.lorrevio.client.api.ql.type.Query.type
      ).selections(HitListNewQuerySelections.selections).build()

  /**
   * Passes this instance and the withDefaultValues flag unchanged to the generated variables
   * adapter, which decides which variables reach the JSON writer.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    HitListNewQuery_VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Parses the response JSON into Data through the generated response adapter, wrapped by obj()
   * for use as an object adapter.
   */
  public override fun adapter(): Adapter<Data> = HitListNewQuery_ResponseAdapter.Data.obj()

  public data class Data(
    public val my: My,
  ) : Query.Data

  public data class My(
    public val hitList: HitList,
    public val encounters: Encounters,
    public val photos: Photos1,
  )

  public data class HitList(
    public val newHits: Int,
    public val newHitsCounters: NewHitsCounters,
    public val hitCounters: HitCounters,
    public val hits: Hits,
  )

  public data class NewHitsCounters(
    public val all: Int,
    public val visits: Int,
    public val likes: Int,
    public val favorites: Int,
  )

  public data class HitCounters(
    public val all: Int,
    public val visits: Int,
    public val likes: Int,
    public val favorites: Int,
  )

  /**
   * Entries in nodes are nullable, so a single hit may be null even when the list itself is
   * present.
   */
  public data class Hits(
    public val nodes: List<Node?>,
    public val pageInfo: PageInfo,
  )

  /**
   * isNew is filled from the query's new field, and lastHit arrives as a java.util.Date, so
   * converting it depends on the response adapter.
   */
  public data class Node(
    public val type: String,
    public val text: String,
    public val invisible: Boolean,
    public val incognito: Boolean,
    public val count: Int,
    public val isNew: Boolean,
    public val lastHit: Date,
    public val lastHitHumanDate: String,
    public val details: Details?,
    public val author: Author,
  )

  /**
   * __typename records the concrete details type, and onCommentHitDetails is filled only when the
   * object matches the query's CommentHitDetails fragment; for other types it stays null.
   */
  public data class Details(
    public val __typename: String,
    public val type: HitDetailsType,
    public val onCommentHitDetails: OnCommentHitDetails?,
  )

  public data class OnCommentHitDetails(
    public val commentId: String,
    public val contentShortcut: ContentShortcut?,
  )

  public data class ContentShortcut(
    public val contentId: String,
    public val contentAuthorId: String,
    public val contentSequentialId: Int,
    public val contentType: ContentType,
  )

  public data class Author(
    public val deleted: Boolean,
    public val encryptedId: String,
    public val profile: Profile?,
  )

  /**
   * The profile can be null on an Author, and Author also carries a deleted flag.
   */
  public data class Profile(
    public val id: String,
    public val gender: Gender,
    public val name: String,
    public val online: Online?,
    public val verification: Verification,
    public val age: Int?,
    public val photos: Photos,
    public val relations: Relations,
  )

  public data class Online(
    public val status: Boolean,
  )

  public data class Verification(
    public val verifiedPhotos: Boolean,
  )

  public data class Photos(
    public val default: Default?,
  )

  public data class Default(
    public val id: Long,
    public val urls: Urls,
    public val relativeFaceCenter: RelativeFaceCenter?,
    public val liked: Boolean?,
  )

  public data class Urls(
    public val huge: String,
  )

  public data class RelativeFaceCenter(
    public val percent: Percent?,
  )

  public data class Percent(
    public val x: Int,
    public val y: Int,
  )

  public data class Relations(
    public val spaceTimeLocation: SpaceTimeLocation?,
  )

  public data class SpaceTimeLocation(
    public val text: String,
  )

  /**
   * endCursor is non-null even on the last page, so hasNextPage decides whether to request more;
   * the cursor can be sent back as after.
   */
  public data class PageInfo(
    public val hasNextPage: Boolean,
    public val endCursor: String,
  )

  public data class Encounters(
    public val voting: Voting?,
  )

  public data class Voting(
    public val limits: Limits,
  )

  public data class Limits(
    public val dailyLimit: Int,
    public val numberOfVotesMade: Int,
    public val limitRenewalIn: Int,
  )

  /**
   * Holds the user's own photo from my.photos, which is a different selection from the author
   * photos in Photos and Default, hence the numbered names.
   */
  public data class Photos1(
    public val default: Default1?,
  )

  public data class Default1(
    public val urls: Urls1,
    public val moderation: Moderation,
  )

  public data class Urls1(
    public val square: String,
  )

  public data class Moderation(
    public val status: MyPhotoModerationStatus,
  )

  public companion object {
    // Recomputed on each access; the backslashes keep Kotlin from reading the GraphQL variables as
    // string templates. Both hitCounters and hits take the same $period, so their counts cover one
    // period.
    public val OPERATION_DOCUMENT: String
      get() = "query HitListNewQuery(\$after: Cursor, \$limit: Int = 20 , \$period: HitListPeriod!, \$group: HitGroup = LIKES ) { my { hitList { newHits newHitsCounters { all visits likes favorites } hitCounters(period: \$period) { all visits likes favorites } hits(after: \$after, limit: \$limit, group: \$group, period: \$period) { nodes { type text invisible incognito count new lastHit lastHitHumanDate details { __typename type ... on CommentHitDetails { commentId contentShortcut { contentId contentAuthorId contentSequentialId contentType } } } author { deleted encryptedId profile { id gender name online { status } verification { verifiedPhotos } age photos { default { id urls { huge } relativeFaceCenter { percent { x y } } liked } } relations { spaceTimeLocation { text } } } } } pageInfo { hasNextPage endCursor } } } encounters { voting { limits { dailyLimit numberOfVotesMade limitRenewalIn } } } photos { default { urls { square } moderation { status } } } } }"
  }
}
