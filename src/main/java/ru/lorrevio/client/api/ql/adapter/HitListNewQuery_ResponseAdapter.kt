/*
 * Converts the JSON response of HitListNewQuery into its nested Kotlin data classes and back, with
 * one singleton adapter per selected JSON object. Parsing starts at Data and goes down through My,
 * then HitList, Encounters and Photos1. Each fromJson reads the keys of one JSON object into local
 * variables, hands each nested object to the adapter of that type, and fails through missingField
 * when a non-null field never appeared. Serialization mirrors this: each toJson writes names and
 * values in a fixed order into the current object, and nested objects are opened and closed
 * through obj(). The adapters keep no mutable state, so all parsing state lives in locals and in
 * the reader or writer passed in.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.adapter.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import java.util.Date
import ru.lorrevio.client.api.ql.HitListNewQuery
import ru.lorrevio.client.api.ql.type.ContentType
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.HitDetailsType
import ru.lorrevio.client.api.ql.type.MyPhotoModerationStatus
import ru.lorrevio.client.api.ql.type.adapter.ContentType_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.Gender_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.HitDetailsType_ResponseAdapter
import ru.lorrevio.client.api.ql.type.adapter.MyPhotoModerationStatus_ResponseAdapter

/**
 * Holds one adapter object per response type, and they call each other by short name. The whole
 * tree is therefore walked inside this object: Data leads to My, which leads to HitList,
 * Encounters and Photos1, and those lead on to the rest.
 */
object HitListNewQuery_ResponseAdapter {
    /**
     * Adapter for the root of the response, whose only selected field is my. Like every adapter
     * here, its fromJson expects the reader to be positioned inside the object whose keys it
     * reads.
     */
    object Data : Adapter<HitListNewQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Data {
            // Starts as null so that, after the loop, a null still means the key never arrived and
            // can be reported as missing rather than silently defaulted.
            var _my: HitListNewQuery.My? = null
            while (true) {
                // selectName returns the position of the current key within selectionNames. Any
                // result that the when does not list ends the loop, and that is how reading stops
                // at the end of the object.
                when (reader.selectName(selectionNames)) {
                    // My.obj() opens and closes the nested JSON object around My.fromJson, which
                    // itself only reads keys inside it. If a key repeats, the later value
                    // overwrites the earlier one.
                    0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField never returns normally, so a response without my fails here instead of
            // producing a Data with a missing part.
            return HitListNewQuery.Data(
            my = _my ?: missingField(reader, "my")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Data
        ) {
            // Inside an object the writer needs each name before its value, so every field below
            // is written as a name() call followed by the adapter's toJson.
            writer.name("my")
            // obj() begins and ends the nested object, so My.toJson writes only the inner keys.
            My.obj().toJson(writer, customScalarAdapters, value.my)
        }

        /**
         * The order of this list defines the indices matched in fromJson. "my" at position 0 is
         * what branch 0 handles, and reordering the list without the branches would send values to
         * the wrong fields.
         */
        val selectionNames = listOf("my")

    }

    /**
     * Adapter for the my object, which bundles hitList, encounters and photos, all three required.
     */
    object My : Adapter<HitListNewQuery.My> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.My {
            var _hitList: HitListNewQuery.HitList? = null
            var _encounters: HitListNewQuery.Encounters? = null
            // Uses Photos1, not Photos. Photos belongs to an author's profile and carries id,
            // URLs, face centre and liked flag, while Photos1 carries square URLs and a moderation
            // status.
            var _photos: HitListNewQuery.Photos1? = null
            while (true) {
                // For a key "encounters", selectName returns 1 because it is the second entry of
                // selectionNames, so branch 1 parses it. Keys may come in any order, since each is
                // matched by name.
                when (reader.selectName(selectionNames)) {
                    0 -> _hitList = HitList.obj().fromJson(reader, customScalarAdapters)
                    1 -> _encounters = Encounters.obj().fromJson(reader, customScalarAdapters)
                    2 -> _photos = Photos1.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are non-null, so a response missing any one of them throws, naming
            // that key, before a My is built.
            return HitListNewQuery.My(
            hitList = _hitList ?: missingField(reader, "hitList"),
            encounters = _encounters ?: missingField(reader, "encounters"),
            photos = _photos ?: missingField(reader, "photos")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.My
        ) {
            // Fields are always written in the order hitList, encounters, photos, whatever order
            // they were read in.
            writer.name("hitList")
            HitList.obj().toJson(writer, customScalarAdapters, value.hitList)

            writer.name("encounters")
            Encounters.obj().toJson(writer, customScalarAdapters,
                    value.encounters)

            writer.name("photos")
            Photos1.obj().toJson(writer, customScalarAdapters, value.photos)
        }

        /**
         * Positions 0, 1 and 2 must stay aligned with the three when branches in fromJson.
         */
        val selectionNames = listOf("hitList","encounters","photos")

    }

    /**
     * Adapter for hitList: a count of new hits, two groups of counters and the paged list of hits.
     */
    object HitList : Adapter<HitListNewQuery.HitList> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.HitList {
            // Typed Int? rather than Int so that a key that never arrived can be told apart from a
            // real count of 0.
            var _newHits: Int? = null
            var _newHitsCounters: HitListNewQuery.NewHitsCounters? = null
            var _hitCounters: HitListNewQuery.HitCounters? = null
            var _hits: HitListNewQuery.Hits? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _newHits = IntAdapter.fromJson(reader, customScalarAdapters)
                    // NewHitsCounters and HitCounters have the same four keys but are separate
                    // types, so each goes through its own adapter.
                    1 -> _newHitsCounters = NewHitsCounters.obj().fromJson(reader,
                            customScalarAdapters)
                    2 -> _hitCounters = HitCounters.obj().fromJson(reader, customScalarAdapters)
                    3 -> _hits = Hits.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every one of the four fields is required. For example, a hitList object with
            // newHits, hitCounters and hits but no newHitsCounters throws on newHitsCounters.
            return HitListNewQuery.HitList(
            newHits = _newHits ?: missingField(reader, "newHits"),
            newHitsCounters = _newHitsCounters ?: missingField(reader, "newHitsCounters"),
            hitCounters = _hitCounters ?: missingField(reader, "hitCounters"),
            hits = _hits ?: missingField(reader, "hits")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.HitList
        ) {
            // Writes newHits first, then the two counter objects and finally hits, the same order
            // as selectionNames.
            writer.name("newHits")
            IntAdapter.toJson(writer, customScalarAdapters, value.newHits)

            writer.name("newHitsCounters")
            NewHitsCounters.obj().toJson(writer, customScalarAdapters,
                    value.newHitsCounters)

            writer.name("hitCounters")
            HitCounters.obj().toJson(writer, customScalarAdapters,
                    value.hitCounters)

            writer.name("hits")
            Hits.obj().toJson(writer, customScalarAdapters, value.hits)
        }

        /**
         * Index 3 is "hits", matching branch 3. Adding a key means adding both a list entry and a
         * branch with the same index.
         */
        val selectionNames = listOf("newHits","newHitsCounters","hitCounters","hits")

    }

    /**
     * Adapter for the counters of new hits, split into all, visits, likes and favorites, each a
     * required integer.
     */
    object NewHitsCounters : Adapter<HitListNewQuery.NewHitsCounters> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.NewHitsCounters {
            // A separate nullable local per counter lets the constructor call below report exactly
            // which counter was missing.
            var _all: Int? = null
            var _visits: Int? = null
            var _likes: Int? = null
            var _favorites: Int? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _all = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _visits = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _likes = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _favorites = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A counter present with value 0 passes, because only a null local, meaning a key
            // never read, reaches missingField.
            return HitListNewQuery.NewHitsCounters(
            all = _all ?: missingField(reader, "all"),
            visits = _visits ?: missingField(reader, "visits"),
            likes = _likes ?: missingField(reader, "likes"),
            favorites = _favorites ?: missingField(reader, "favorites")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.NewHitsCounters
        ) {
            // The four counters are written in list order, each as a plain JSON number.
            writer.name("all")
            IntAdapter.toJson(writer, customScalarAdapters, value.all)

            writer.name("visits")
            IntAdapter.toJson(writer, customScalarAdapters, value.visits)

            writer.name("likes")
            IntAdapter.toJson(writer, customScalarAdapters, value.likes)

            writer.name("favorites")
            IntAdapter.toJson(writer, customScalarAdapters,
                    value.favorites)
        }

        /**
         * Indices 0 to 3 line up with the four when branches above.
         */
        val selectionNames = listOf("all","visits","likes","favorites")

    }

    /**
     * Uses the same four keys and logic as NewHitsCounters but builds HitListNewQuery.HitCounters.
     * A change to one counter set has to be made in both adapters if the two shapes are to stay
     * alike.
     */
    object HitCounters : Adapter<HitListNewQuery.HitCounters> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.HitCounters {
            var _all: Int? = null
            var _visits: Int? = null
            var _likes: Int? = null
            var _favorites: Int? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _all = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _visits = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _likes = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _favorites = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All four counters are required here as well, and any absent key throws with that
            // key's name.
            return HitListNewQuery.HitCounters(
            all = _all ?: missingField(reader, "all"),
            visits = _visits ?: missingField(reader, "visits"),
            likes = _likes ?: missingField(reader, "likes"),
            favorites = _favorites ?: missingField(reader, "favorites")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.HitCounters
        ) {
            writer.name("all")
            IntAdapter.toJson(writer, customScalarAdapters, value.all)

            writer.name("visits")
            IntAdapter.toJson(writer, customScalarAdapters, value.visits)

            writer.name("likes")
            IntAdapter.toJson(writer, customScalarAdapters, value.likes)

            writer.name("favorites")
            IntAdapter.toJson(writer, customScalarAdapters,
                    value.favorites)
        }

        /**
         * Same key list as NewHitsCounters; indices 0 to 3 map to all, visits, likes, favorites.
         */
        val selectionNames = listOf("all","visits","likes","favorites")

    }

    /**
     * Adapter for the hits page: the list of hit nodes plus the paging information needed to ask
     * for more.
     */
    object Hits : Adapter<HitListNewQuery.Hits> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Hits {
            var _nodes: List<HitListNewQuery.Node>? = null
            var _pageInfo: HitListNewQuery.PageInfo? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    // list() reads a JSON array and runs Node.obj() on each element, so every
                    // element is parsed as a Node object in array order.
                    0 -> _nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An empty array still yields a non-null empty list, so only an absent nodes key
            // triggers missingField.
            return HitListNewQuery.Hits(
            nodes = _nodes ?: missingField(reader, "nodes"),
            pageInfo = _pageInfo ?: missingField(reader, "pageInfo")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Hits
        ) {
            writer.name("nodes")
            // Writes nodes as a JSON array with one object per node, in list order.
            Node.obj().nullable().list().toJson(writer, customScalarAdapters, value.nodes)

            writer.name("pageInfo")
            PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        }

        /**
         * "nodes" is index 0 and "pageInfo" index 1.
         */
        val selectionNames = listOf("nodes","pageInfo")

    }

    /**
     * Adapter for one hit: scalar facts about it, an optional polymorphic details object and the
     * required author.
     */
    object Node : Adapter<HitListNewQuery.Node> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Node {
            var _type: String? = null
            var _text: String? = null
            var _invisible: Boolean? = null
            var _incognito: Boolean? = null
            var _count: Int? = null
            // Holds the value of the JSON key "new", which the constructor stores in the isNew
            // property.
            var _new: Boolean? = null
            var _lastHit: Date? = null
            var _lastHitHumanDate: String? = null
            var _details: HitListNewQuery.Details? = null
            var _author: HitListNewQuery.Author? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _invisible = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _incognito = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _count = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _new = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // DateAdapter turns the scalar into a java.util.Date. The text format it
                    // accepts is defined by that adapter, not here.
                    6 -> _lastHit = DateAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _lastHitHumanDate = StringAdapter.fromJson(reader,
                            customScalarAdapters)
                    // obj(true) buffers the whole details object in memory so that
                    // Details.fromJson can rewind over it and read it a second time for the
                    // comment fields. nullable() turns a JSON null into a null details.
                    8 -> _details = Details.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    9 -> _author = Author.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // details is the only optional field of Node and is passed through with no
            // missingField fallback, so an absent or null details key yields null. The other nine
            // fields throw when absent.
            return HitListNewQuery.Node(
            type = _type ?: missingField(reader, "type"),
            text = _text ?: missingField(reader, "text"),
            invisible = _invisible ?: missingField(reader, "invisible"),
            incognito = _incognito ?: missingField(reader, "incognito"),
            count = _count ?: missingField(reader, "count"),
            isNew = _new ?: missingField(reader, "new"),
            lastHit = _lastHit ?: missingField(reader, "lastHit"),
            lastHitHumanDate = _lastHitHumanDate ?: missingField(reader, "lastHitHumanDate"),
            details = _details,
            author = _author ?: missingField(reader, "author")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Node
        ) {
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)

            writer.name("invisible")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.invisible)

            writer.name("incognito")
            BooleanAdapter.toJson(writer, customScalarAdapters,
                    value.incognito)

            writer.name("count")
            IntAdapter.toJson(writer, customScalarAdapters, value.count)

            // Writes isNew back under the key "new", so output uses the same key that fromJson
            // reads.
            writer.name("new")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isNew)

            writer.name("lastHit")
            DateAdapter.toJson(writer, customScalarAdapters,
                    value.lastHit)

            writer.name("lastHitHumanDate")
            StringAdapter.toJson(writer, customScalarAdapters,
                    value.lastHitHumanDate)

            writer.name("details")
            // Writes details with the same buffered, nullable adapter used for reading, so a null
            // details is written as JSON null.
            Details.obj(true).nullable().toJson(writer, customScalarAdapters, value.details)

            writer.name("author")
            Author.obj().toJson(writer, customScalarAdapters, value.author)
        }

        /**
         * Ten keys with indices 0 to 9. "details" at 8 and "author" at 9 match the last two when
         * branches.
         */
        val selectionNames = listOf("type","text","invisible","incognito","count","new",
                "lastHit","lastHitHumanDate","details","author")

    }

    /**
     * Adapter for a polymorphic details object. It reads __typename and type, then only for the
     * CommentHitDetails type it reads the comment fields from the same JSON object in a second
     * pass.
     */
    object Details : Adapter<HitListNewQuery.Details> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Details {
            // __typename decides below whether the comment fields are read at all.
            var _typename: String? = null
            var _type: HitDetailsType? = null
            var _onCommentHitDetails: HitListNewQuery.OnCommentHitDetails? = null
            while (true) {
                // On this first pass only __typename and type are matched; commentId and
                // contentShortcut are picked up after the rewind.
                when (reader.selectName(selectionNames)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _type = HitDetailsType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without __typename the type cannot be decided, so parsing stops with an
            // IllegalStateException carrying this message.
            check(_typename != null) {
                "__typename was not found"
            }

            // evaluate returns true when _typename is among the listed possible types, here only
            // CommentHitDetails. The other arguments pass the variable and deferred-fragment
            // context the evaluation takes.
            if (possibleTypes("CommentHitDetails").evaluate(
                            customScalarAdapters.falseVariables,
                            _typename,
                            customScalarAdapters.deferredFragmentIdentifiers,
                            null)
            ) {
                // rewind() returns to the start of the buffered object. That only works because
                // Node reads details through obj(true), and it lets OnCommentHitDetails scan the
                // same keys again.
                reader.rewind()
                // Called directly rather than through obj(), because the reader is already inside
                // the details object and must not open a nested one.
                _onCommentHitDetails = OnCommentHitDetails.fromJson(reader, customScalarAdapters)
            }

            // Any other __typename leaves onCommentHitDetails null. For example,
            // "CommentHitDetails" yields a filled fragment and any other name yields null, while
            // type is required for every variant.
            return HitListNewQuery.Details(
            __typename = _typename,
            type = _type ?: missingField(reader, "type"),
            onCommentHitDetails = _onCommentHitDetails
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Details
        ) {
            // __typename is written first, so a reader of this output can decide the variant
            // before reaching the other keys.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("type")
            HitDetailsType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

            // Copied to a local so the null check smart-casts. The fragment's fields are written
            // straight into the current object, with no key of their own, which is the flat shape
            // fromJson reads back.
            val _onCommentHitDetails = value.onCommentHitDetails
            if (_onCommentHitDetails != null) {
                OnCommentHitDetails.toJson(writer, customScalarAdapters, _onCommentHitDetails)
            }

        }

        /**
         * Only the two keys shared by every variant are listed. The fragment keys live in
         * OnCommentHitDetails.selectionNames.
         */
        val selectionNames = listOf("__typename","type")

    }

    /**
     * Adapter for the fields present only when details is a CommentHitDetails. It reads from the
     * details object itself after the rewind, not from a nested object.
     */
    object OnCommentHitDetails : Adapter<HitListNewQuery.OnCommentHitDetails> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.OnCommentHitDetails {
            var _commentId: String? = null
            var _contentShortcut: HitListNewQuery.ContentShortcut? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _commentId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() accepts a JSON null for contentShortcut; otherwise the value must
                    // be an object, which obj() opens.
                    1 -> _contentShortcut = ContentShortcut.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // commentId is required once this branch runs, so a CommentHitDetails without it
            // throws. contentShortcut stays null when it is absent or null.
            return HitListNewQuery.OnCommentHitDetails(
            commentId = _commentId ?: missingField(reader, "commentId"),
            contentShortcut = _contentShortcut
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.OnCommentHitDetails
        ) {
            // These keys are written into the enclosing details object, after __typename and type
            // written by Details.toJson.
            writer.name("commentId")
            StringAdapter.toJson(writer, customScalarAdapters, value.commentId)

            writer.name("contentShortcut")
            ContentShortcut.obj().nullable().toJson(writer, customScalarAdapters,
                    value.contentShortcut)
        }

        /**
         * Index 0 is "commentId" and index 1 is "contentShortcut".
         */
        val selectionNames = listOf("commentId","contentShortcut")

    }

    /**
     * Adapter for a short reference to the commented content: two id strings, a sequential integer
     * and a ContentType value.
     */
    object ContentShortcut : Adapter<HitListNewQuery.ContentShortcut> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.ContentShortcut {
            var _contentId: String? = null
            var _contentAuthorId: String? = null
            // Kept as Int?, so a sequential id of 0 still counts as present.
            var _contentSequentialId: Int? = null
            var _contentType: ContentType? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _contentId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _contentAuthorId = StringAdapter.fromJson(reader,
                            customScalarAdapters)
                    2 -> _contentSequentialId = IntAdapter.fromJson(reader,
                            customScalarAdapters)
                    // ContentType_ResponseAdapter converts the JSON value to the ContentType enum,
                    // and the same adapter converts it back in toJson.
                    3 -> _contentType = ContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All four fields are required, so a partial shortcut object fails instead of
            // producing a reference with gaps.
            return HitListNewQuery.ContentShortcut(
            contentId = _contentId ?: missingField(reader, "contentId"),
            contentAuthorId = _contentAuthorId ?: missingField(reader, "contentAuthorId"),
            contentSequentialId = _contentSequentialId ?: missingField(reader, "contentSequentialId"),
            contentType = _contentType ?: missingField(reader, "contentType")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.ContentShortcut
        ) {
            writer.name("contentId")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentId)

            writer.name("contentAuthorId")
            StringAdapter.toJson(writer, customScalarAdapters,
                    value.contentAuthorId)

            writer.name("contentSequentialId")
            IntAdapter.toJson(writer, customScalarAdapters,
                    value.contentSequentialId)

            writer.name("contentType")
            ContentType_ResponseAdapter.toJson(writer, customScalarAdapters,
                    value.contentType)
        }

        /**
         * Four keys with indices 0 to 3, in the same order as the when branches and the writes in
         * toJson.
         */
        val selectionNames = listOf("contentId","contentAuthorId","contentSequentialId",
                "contentType")

    }

    /**
     * Adapter for the author of a hit: a deleted flag, an id string and an optional profile.
     */
    object Author : Adapter<HitListNewQuery.Author> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Author {
            var _deleted: Boolean? = null
            var _encryptedId: String? = null
            var _profile: HitListNewQuery.Profile? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _encryptedId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // profile may be JSON null, giving a null profile, and the deleted flag does
                    // not affect whether it is read.
                    2 -> _profile = Profile.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // deleted and encryptedId are required, while profile has no fallback and stays null
            // when absent. Callers therefore handle a null profile whatever deleted says.
            return HitListNewQuery.Author(
            deleted = _deleted ?: missingField(reader, "deleted"),
            encryptedId = _encryptedId ?: missingField(reader, "encryptedId"),
            profile = _profile
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Author
        ) {
            writer.name("deleted")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)

            writer.name("encryptedId")
            StringAdapter.toJson(writer, customScalarAdapters, value.encryptedId)

            writer.name("profile")
            // A null profile is written as JSON null under the "profile" key, not left out.
            Profile.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
        }

        /**
         * "profile" is index 2, matching the nullable branch above.
         */
        val selectionNames = listOf("deleted","encryptedId","profile")

    }

    /**
     * Adapter for the author's profile: id, gender, name, age and nested online, verification,
     * photos and relations objects.
     */
    object Profile : Adapter<HitListNewQuery.Profile> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Profile {
            var _id: String? = null
            var _gender: Gender? = null
            var _name: String? = null
            var _online: HitListNewQuery.Online? = null
            var _verification: HitListNewQuery.Verification? = null
            var _age: Int? = null
            var _photos: HitListNewQuery.Photos? = null
            var _relations: HitListNewQuery.Relations? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Gender_ResponseAdapter maps the JSON value to the Gender enum and back.
                    1 -> _gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // online is optional, so JSON null gives null. verification on the next line
                    // goes through a plain obj() and must be an object.
                    3 -> _online = Online.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _verification = Verification.obj().fromJson(reader, customScalarAdapters)
                    // NullableIntAdapter accepts JSON null for age, which then stays null, as it
                    // also does when the age key is absent.
                    5 -> _age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _photos = Photos.obj().fromJson(reader, customScalarAdapters)
                    7 -> _relations = Relations.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only online and age may be null. The other six fields go through missingField and
            // throw when absent.
            return HitListNewQuery.Profile(
            id = _id ?: missingField(reader, "id"),
            gender = _gender ?: missingField(reader, "gender"),
            name = _name ?: missingField(reader, "name"),
            online = _online,
            verification = _verification ?: missingField(reader, "verification"),
            age = _age,
            photos = _photos ?: missingField(reader, "photos"),
            relations = _relations ?: missingField(reader, "relations")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Profile
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("gender")
            Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("online")
            // A null online is written as JSON null, so the key is always present in the output.
            Online.obj().nullable().toJson(writer, customScalarAdapters, value.online)

            writer.name("verification")
            Verification.obj().toJson(writer, customScalarAdapters,
                    value.verification)

            writer.name("age")
            // A null age is written as JSON null through the same nullable adapter that reads it.
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)

            writer.name("photos")
            Photos.obj().toJson(writer, customScalarAdapters, value.photos)

            writer.name("relations")
            Relations.obj().toJson(writer, customScalarAdapters, value.relations)
        }

        /**
         * Eight keys; the index of each must match its when branch, for example "photos" is 6 and
         * "relations" is 7.
         */
        val selectionNames = listOf("id","gender","name","online","verification","age","photos","relations")

    }

    /**
     * Adapter for the relations object, whose only selected field is an optional location.
     */
    object Relations : Adapter<HitListNewQuery.Relations> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Relations {
            var _spaceTimeLocation: HitListNewQuery.SpaceTimeLocation? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    // spaceTimeLocation may be JSON null, in which case no SpaceTimeLocation
                    // object is parsed.
                    0 -> _spaceTimeLocation = SpaceTimeLocation.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // Has no missingField fallback, so a relations object with no matching keys parses to
            // spaceTimeLocation = null.
            return HitListNewQuery.Relations(
            spaceTimeLocation = _spaceTimeLocation
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Relations
        ) {
            writer.name("spaceTimeLocation")
            SpaceTimeLocation.obj().nullable().toJson(writer, customScalarAdapters,
                    value.spaceTimeLocation)
        }

        val selectionNames = listOf("spaceTimeLocation")
    }

    /**
     * Adapter for the location entry, whose text is required once the object itself is present.
     */
    object SpaceTimeLocation : Adapter<HitListNewQuery.SpaceTimeLocation> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.SpaceTimeLocation {
            var _text: String? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A location object without text throws, even though the location as a whole is
            // optional in Relations.
            return HitListNewQuery.SpaceTimeLocation(
            text = _text ?: missingField(reader, "text")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.SpaceTimeLocation
        ) {
            writer.name("text")
            StringAdapter.toJson(writer, customScalarAdapters, value.text)
        }

        val selectionNames = listOf("text")
    }

    /**
     * Adapter for the verification object; its single selected flag, verifiedPhotos, is required.
     */
    object Verification : Adapter<HitListNewQuery.Verification> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Verification {
            var _verifiedPhotos: Boolean? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _verifiedPhotos = BooleanAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // false is a valid value here; only an absent key reaches missingField.
            return HitListNewQuery.Verification(
            verifiedPhotos = _verifiedPhotos ?: missingField(reader, "verifiedPhotos")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Verification
        ) {
            writer.name("verifiedPhotos")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.verifiedPhotos)
        }

        val selectionNames = listOf("verifiedPhotos")

    }

    /**
     * Adapter for the online object. The object is optional in Profile, but status is required
     * inside it.
     */
    object Online : Adapter<HitListNewQuery.Online> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Online {
            var _status: Boolean? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _status = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A present online object without status throws, while a null online never reaches
            // this adapter.
            return HitListNewQuery.Online(
            status = _status ?: missingField(reader, "status")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Online
        ) {
            writer.name("status")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.status)
        }

        val selectionNames = listOf("status")

    }

    /**
     * Adapter for an author's photos, whose only field is the optional default photo.
     */
    object Photos : Adapter<HitListNewQuery.Photos> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Photos {
            var _default: HitListNewQuery.Default? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    // JSON null for default gives a Photos whose default is null, not an error.
                    0 -> _default = Default.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return HitListNewQuery.Photos(
            default = _default
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Photos
        ) {
            writer.name("default")
            Default.obj().nullable().toJson(writer, customScalarAdapters,
                    value.default)
        }

        val selectionNames = listOf("default")

    }

    /**
     * Adapter for an author's default photo: a numeric id, URLs, an optional face-centre position
     * and an optional liked flag.
     */
    object Default : Adapter<HitListNewQuery.Default> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Default {
            var _id: Long? = null
            var _urls: HitListNewQuery.Urls? = null
            var _relativeFaceCenter: HitListNewQuery.RelativeFaceCenter? = null
            var _liked: Boolean? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    // id is read as a Long, so values beyond the Int range fit.
                    0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _urls = Urls.obj().fromJson(reader, customScalarAdapters)
                    // relativeFaceCenter may be JSON null; otherwise it is parsed as a
                    // RelativeFaceCenter object.
                    2 -> _relativeFaceCenter = RelativeFaceCenter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    // NullableBooleanAdapter lets liked be JSON null, which stays null, as does an
                    // absent key.
                    3 -> _liked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id and urls are required, while relativeFaceCenter and liked are passed through as
            // read and are null when absent.
            return HitListNewQuery.Default(
            id = _id ?: missingField(reader, "id"),
            urls = _urls ?: missingField(reader, "urls"),
            relativeFaceCenter = _relativeFaceCenter,liked = _liked
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Default
        ) {
            writer.name("id")
            LongAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("urls")
            Urls.obj().toJson(writer, customScalarAdapters, value.urls)

            writer.name("relativeFaceCenter")
            RelativeFaceCenter.obj().nullable().toJson(writer, customScalarAdapters,
                    value.relativeFaceCenter)

            writer.name("liked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.liked)
        }

        /**
         * Indices 0 to 3 cover id, urls, relativeFaceCenter and liked in that order.
         */
        val selectionNames = listOf("id","urls","relativeFaceCenter","liked")

    }

    /**
     * Adapter for the author photo URLs; only the huge URL is selected, and it is required.
     */
    object Urls : Adapter<HitListNewQuery.Urls> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Urls {
            var _huge: String? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _huge = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return HitListNewQuery.Urls(
            huge = _huge ?: missingField(reader, "huge")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Urls
        ) {
            writer.name("huge")
            StringAdapter.toJson(writer, customScalarAdapters, value.huge)
        }

        val selectionNames = listOf("huge")

    }

    /**
     * Adapter for the face-centre position, which wraps an optional percent object.
     */
    object RelativeFaceCenter : Adapter<HitListNewQuery.RelativeFaceCenter> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.RelativeFaceCenter {
            var _percent: HitListNewQuery.Percent? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _percent = Percent.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // percent has no fallback, so a missing or null percent leaves it null without
            // failing.
            return HitListNewQuery.RelativeFaceCenter(
            percent = _percent
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.RelativeFaceCenter
        ) {
            writer.name("percent")
            Percent.obj().nullable().toJson(writer, customScalarAdapters,
                    value.percent)
        }

        val selectionNames = listOf("percent")

    }

    /**
     * Adapter for a pair of integer coordinates, x and y, both required.
     */
    object Percent : Adapter<HitListNewQuery.Percent> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Percent {
            var _x: Int? = null
            var _y: Int? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _x = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _y = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both coordinates must be present. For example, {"x": 40} without y throws on y,
            // while {"x": 0, "y": 0} is accepted, since only absent keys count as missing.
            return HitListNewQuery.Percent(
            x = _x ?: missingField(reader, "x"),
            y = _y ?: missingField(reader, "y")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Percent
        ) {
            writer.name("x")
            IntAdapter.toJson(writer, customScalarAdapters, value.x)

            writer.name("y")
            IntAdapter.toJson(writer, customScalarAdapters, value.y)
        }

        val selectionNames = listOf("x","y")

    }

    /**
     * Adapter for photos under my, distinct from Photos: its default photo carries square URLs and
     * a moderation status instead of an id, face centre and liked flag.
     */
    object Photos1 : Adapter<HitListNewQuery.Photos1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Photos1 {
            var _default: HitListNewQuery.Default1? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    // default may be JSON null, giving a Photos1 with a null default.
                    0 -> _default = Default1.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return HitListNewQuery.Photos1(
            default = _default
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Photos1
        ) {
            writer.name("default")
            Default1.obj().nullable().toJson(writer, customScalarAdapters,
                    value.default)
        }

        val selectionNames = listOf("default")

    }

    /**
     * Adapter for the default photo under my; both urls and moderation are required.
     */
    object Default1 : Adapter<HitListNewQuery.Default1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Default1 {
            var _urls: HitListNewQuery.Urls1? = null
            var _moderation: HitListNewQuery.Moderation? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _urls = Urls1.obj().fromJson(reader, customScalarAdapters)
                    1 -> _moderation = Moderation.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A default photo missing urls or moderation throws, even though the photo itself is
            // optional in Photos1.
            return HitListNewQuery.Default1(
            urls = _urls ?: missingField(reader, "urls"),
            moderation = _moderation ?: missingField(reader, "moderation")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Default1
        ) {
            writer.name("urls")
            Urls1.obj().toJson(writer, customScalarAdapters, value.urls)

            writer.name("moderation")
            Moderation.obj().toJson(writer, customScalarAdapters, value.moderation)
        }

        val selectionNames = listOf("urls","moderation")

    }

    /**
     * Adapter for the URLs of the photo under my; it selects only the required square URL.
     */
    object Urls1 : Adapter<HitListNewQuery.Urls1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Urls1 {
            var _square: String? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _square = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return HitListNewQuery.Urls1(
            square = _square ?: missingField(reader, "square")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Urls1
        ) {
            writer.name("square")
            StringAdapter.toJson(writer, customScalarAdapters, value.square)
        }

        val selectionNames = listOf("square")

    }

    /**
     * Adapter for the moderation object, which holds a required status read through the
     * MyPhotoModerationStatus enum adapter.
     */
    object Moderation : Adapter<HitListNewQuery.Moderation> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Moderation {
            var _status: MyPhotoModerationStatus? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    // MyPhotoModerationStatus_ResponseAdapter converts the JSON value to the enum,
                    // and the same adapter writes it back in toJson.
                    0 -> _status = MyPhotoModerationStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return HitListNewQuery.Moderation(
            status = _status ?: missingField(reader, "status")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Moderation
        ) {
            writer.name("status")
            MyPhotoModerationStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
        }

        val selectionNames = listOf("status")

    }

    /**
     * Adapter for encounters. voting may be null, in which case Voting and Limits are never called
     * for this response.
     */
    object Encounters : Adapter<HitListNewQuery.Encounters> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Encounters {
            var _voting: HitListNewQuery.Voting? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _voting = Voting.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // voting has no fallback, so absent or null voting yields Encounters with voting =
            // null.
            return HitListNewQuery.Encounters(
            voting = _voting
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Encounters
        ) {
            writer.name("voting")
            Voting.obj().nullable().toJson(writer, customScalarAdapters,
                    value.voting)
        }

        val selectionNames = listOf("voting")

    }

    /**
     * Adapter for three integer voting limits, all required: the daily limit, the votes made so
     * far and the time until renewal.
     */
    object Limits : Adapter<HitListNewQuery.Limits> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Limits {
            var _dailyLimit: Int? = null
            var _numberOfVotesMade: Int? = null
            var _limitRenewalIn: Int? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _dailyLimit = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _numberOfVotesMade = IntAdapter.fromJson(reader,
                            customScalarAdapters)
                    2 -> _limitRenewalIn = IntAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // Each limit goes through missingField, so a limits object missing any one of the
            // three keys throws with that key's name.
            return HitListNewQuery.Limits(
            dailyLimit = _dailyLimit ?: missingField(reader, "dailyLimit"),
            numberOfVotesMade = _numberOfVotesMade ?: missingField(reader, "numberOfVotesMade"),
            limitRenewalIn = _limitRenewalIn ?: missingField(reader, "limitRenewalIn")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Limits
        ) {
            writer.name("dailyLimit")
            IntAdapter.toJson(writer, customScalarAdapters, value.dailyLimit)

            writer.name("numberOfVotesMade")
            IntAdapter.toJson(writer, customScalarAdapters,
                    value.numberOfVotesMade)

            writer.name("limitRenewalIn")
            IntAdapter.toJson(writer, customScalarAdapters,
                    value.limitRenewalIn)
        }

        /**
         * Indices 0 to 2 match dailyLimit, numberOfVotesMade and limitRenewalIn in the when above.
         */
        val selectionNames = listOf("dailyLimit","numberOfVotesMade","limitRenewalIn")

    }

    /**
     * Adapter for the voting object, whose only field is the required limits object.
     */
    object Voting : Adapter<HitListNewQuery.Voting> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.Voting {
            var _limits: HitListNewQuery.Limits? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _limits = Limits.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A voting object without limits throws, even though voting itself is optional in
            // Encounters.
            return HitListNewQuery.Voting(
            limits = _limits ?: missingField(reader, "limits")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.Voting
        ) {
            writer.name("limits")
            Limits.obj().toJson(writer, customScalarAdapters, value.limits)
        }

        val selectionNames = listOf("limits")

    }

    /**
     * Adapter for cursor paging information: whether another page exists and the end cursor of
     * this page.
     */
    object PageInfo : Adapter<HitListNewQuery.PageInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                HitListNewQuery.PageInfo {
            var _hasNextPage: Boolean? = null
            var _endCursor: String? = null
            while (true) {
                when (reader.selectName(selectionNames)) {
                    0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required, and endCursor is read with the non-null StringAdapter, so
            // a cursor string is expected on every page, including one where hasNextPage is false.
            return HitListNewQuery.PageInfo(
            hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
            endCursor = _endCursor ?: missingField(reader, "endCursor")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HitListNewQuery.PageInfo
        ) {
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

            writer.name("endCursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }

        /**
         * "hasNextPage" is index 0 and "endCursor" index 1, matching the two when branches.
         */
        val selectionNames = listOf("hasNextPage","endCursor")

    }
}
