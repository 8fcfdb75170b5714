/*
 * Describes the full response shape of the hit-list query as nested Apollo compiled selections
 * rooted at the non-null my field. Under my it selects the hit list, the voting limits under
 * encounters, and the user's own default photo with its moderation status. The hit list consists
 * of a new-hit total, two counter groups and one page of hits. Each private list is the child set
 * of one field, and parents take their child lists through selections(), so the lists are declared
 * leaf-first to be initialized before use. Four operation variables feed arguments: period, after,
 * group and limit, with period bound twice.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.ContentId
import ru.lorrevio.client.api.ql.type.ContentShortcut
import ru.lorrevio.client.api.ql.type.ContentType
import ru.lorrevio.client.api.ql.type.Cursor
import ru.lorrevio.client.api.ql.type.DateTime
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Hit
import ru.lorrevio.client.api.ql.type.HitConnection
import ru.lorrevio.client.api.ql.type.HitDetails
import ru.lorrevio.client.api.ql.type.HitDetailsType
import ru.lorrevio.client.api.ql.type.HitGroupCounters
import ru.lorrevio.client.api.ql.type.HitList
import ru.lorrevio.client.api.ql.type.HitListProfile
import ru.lorrevio.client.api.ql.type.Lexeme
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyEncounters
import ru.lorrevio.client.api.ql.type.MyPhoto
import ru.lorrevio.client.api.ql.type.MyPhotoModeration
import ru.lorrevio.client.api.ql.type.MyPhotoModerationStatus
import ru.lorrevio.client.api.ql.type.MyPhotos
import ru.lorrevio.client.api.ql.type.MyVoting
import ru.lorrevio.client.api.ql.type.MyVotingLimits
import ru.lorrevio.client.api.ql.type.Online
import ru.lorrevio.client.api.ql.type.PageInfo
import ru.lorrevio.client.api.ql.type.Photo
import ru.lorrevio.client.api.ql.type.PhotoRelativeFaceCenter
import ru.lorrevio.client.api.ql.type.PhotoUrls
import ru.lorrevio.client.api.ql.type.ProfilePhotos
import ru.lorrevio.client.api.ql.type.ProfileRelations
import ru.lorrevio.client.api.ql.type.PublicProfile
import ru.lorrevio.client.api.ql.type.RelativePoint
import ru.lorrevio.client.api.ql.type.SpaceTimeLocationRelation
import ru.lorrevio.client.api.ql.type.UserId
import ru.lorrevio.client.api.ql.type.Verification

/**
 * Only selections is public. Every nested list is reached from it through the field tree, so a new
 * field takes effect only once it is added to the child list of its parent.
 */
public object HitListNewQuerySelections {
    /**
     * Counts of new hits by group: all, visits, likes and favorites, each a non-null Int. They are
     * nested under newHitsCounters, which takes no arguments.
     */
    private val newHitsCountersSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "all",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "visits",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "likes",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "favorites",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * The same four non-null Int counters are kept in a separate list for hitCounters, whose
     * values are requested for the period variable passed to that field.
     */
    private val hitCountersSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "all",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "visits",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "likes",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "favorites",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    /**
     * Identifies the content a comment hit points to by its id, author id, sequential number and
     * content type, all non-null. This list is selected only inside contentShortcut.
     */
    private val contentDetailsSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "contentId",
            type = ContentId.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "contentAuthorId",
            type = UserId.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "contentSequentialId",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "contentType",
            type = ContentType.type.notNull()
        ).build()
    )

    /**
     * These fields are read only when a hit's details are CommentHitDetails. contentShortcut is
     * nullable, so a comment hit can return a commentId with no shortcut.
     */
    private val commentHitDetailsSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "commentId",
            type = ContentId.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "contentShortcut",
            type = ContentShortcut.type
        )
        .selections(contentDetailsSelections)
        .build()
    )

    /**
     * details is polymorphic. __typename and type are always selected, and the inline fragment
     * adds the comment fields only when the returned __typename is CommentHitDetails, the single
     * entry in possibleTypes. For any other details type, only the two common fields are read.
     * Another details variant would need its own CompiledFragment with its own child list.
     */
    private val hitDetailsSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = ru.lorrevio.client.api.ql.type.HitDetailsType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CommentHitDetails",
            possibleTypes = listOf("CommentHitDetails")
        )
        .selections(commentHitDetailsSelections)
        .build()
    )

    /**
     * Online state of a profile. The parent online field is nullable, so status is absent whenever
     * online is null.
     */
    private val onlineSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "status",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * verification is non-null on the profile, so verifiedPhotos is present for every returned
     * profile.
     */
    private val verifiedPhotosSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "verifiedPhotos",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * Other users' photos request only the huge URL, whereas the user's own photo further down
     * asks for square.
     */
    private val photoUrlsSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "huge",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Integer x and y of the face center point. Both are non-null, but the enclosing percent and
     * relativeFaceCenter fields are nullable, so the point as a whole may be missing.
     */
    private val pointSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "x",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "y",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    private val relativeFaceCenterSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "percent",
            type = RelativePoint.type
        )
        .selections(pointSelections)
        .build()
    )

    /**
     * A profile photo. The id uses the schema's Long scalar, written with its package so it is not
     * resolved as kotlin.Long. liked is a nullable Boolean, unlike most flags in this query.
     */
    private val photoSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = ru.lorrevio.client.api.ql.type.`Long`.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "urls",
            type = PhotoUrls.type.notNull()
        )
        .selections(photoUrlsSelections)
        .build(),
        CompiledField.Builder(
            name = "relativeFaceCenter",
            type = PhotoRelativeFaceCenter.type
        )
        .selections(relativeFaceCenterSelections)
        .build(),
        CompiledField.Builder(
            name = "liked",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * default is nullable, so a profile without a default photo yields null and none of the photo
     * fields.
     */
    private val defaultPhotoSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "default",
            type = Photo.type
        )
        .selections(photoSelections)
        .build()
    )

    private val lexemeSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "text",
            type = Lexeme.type.notNull()
        ).build()
    )

    /**
     * spaceTimeLocation is nullable, and when present only its text Lexeme is read.
     */
    private val relationsSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "spaceTimeLocation",
            type = SpaceTimeLocationRelation.type
        )
        .selections(lexemeSelections)
        .build()
    )

    /**
     * Public profile of a hit's author. id, gender, name, verification, photos and relations are
     * non-null, while online and age are nullable and must be handled as absent.
     */
    private val publicProfileSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = UserId.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "gender",
            type = Gender.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "online",
            type = Online.type
        )
        .selections(onlineSelections)
        .build(),
        CompiledField.Builder(
            name = "verification",
            type = Verification.type.notNull()
        )
        .selections(verifiedPhotosSelections)
        .build(),
        CompiledField.Builder(
            name = "age",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "photos",
            type = ProfilePhotos.type.notNull()
        )
        .selections(defaultPhotoSelections)
        .build(),
        CompiledField.Builder(
            name = "relations",
            type = ProfileRelations.type.notNull()
        )
        .selections(relationsSelections)
        .build()
    )

    /**
     * author is non-null on every hit, but its profile is nullable. deleted and encryptedId are
     * therefore the only author data guaranteed on each hit.
     */
    private val authorSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "deleted",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "encryptedId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "profile",
            type = PublicProfile.type
        )
        .selections(publicProfileSelections)
        .build()
    )

    /**
     * One hit in the page. lastHit is the DateTime scalar, and lastHitHumanDate is a separate
     * display string. count, new, invisible and incognito are non-null per hit. details is
     * nullable, so a hit without details carries none of the fragment fields.
     */
    private val hitSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "text",
            type = Lexeme.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "invisible",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "incognito",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "count",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "new",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "lastHit",
            type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "lastHitHumanDate",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "details",
            type = HitDetails.type
        )
        .selections(hitDetailsSelections)
        .build(),
        CompiledField.Builder(
            name = "author",
            type = HitListProfile.type.notNull()
        )
        .selections(authorSelections)
        .build()
    )

    /**
     * Paging state of the hits connection. Both hasNextPage and the Cursor-typed endCursor are
     * declared non-null.
     */
    private val pageInfoSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "endCursor",
            type = Cursor.type.notNull()
        ).build()
    )

    /**
     * nodes has the type [Hit!]!. The list and each element are non-null, so an empty page comes
     * back as an empty list, never null.
     */
    private val hitConnectionSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "nodes",
            type = Hit.type.notNull().list().notNull()
        )
        .selections(hitSelections)
        .build(),
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        )
        .selections(pageInfoSelections)
        .build()
    )

    /**
     * hitCounters and hits are both bound to the same period variable, through HitList.period and
     * HitList.periodAlt, so one value sets the period for the counters and the page together. hits
     * also takes after, group and limit. Each CompiledVariable is resolved from the operation's
     * variables at execution, and in Apollo's normalized cache a field's key includes its resolved
     * arguments, so pages fetched with different arguments are stored apart.
     */
    private val hitListSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "newHits",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "newHitsCounters",
            type = HitGroupCounters.type.notNull()
        )
        .selections(newHitsCountersSelections)
        .build(),
        CompiledField.Builder(
            name = "hitCounters",
            type = HitGroupCounters.type.notNull()
        )
        .arguments(listOf(
            CompiledArgument.Builder(
                HitList.period,
            )
            .value(CompiledVariable("period"))
            .build()
        ))
        .selections(hitCountersSelections)
        .build(),
        CompiledField.Builder(
            name = "hits",
            type = HitConnection.type.notNull()
        )
        .arguments(listOf(
            CompiledArgument.Builder(
                HitList.after,
            )
            .value(CompiledVariable("after"))
            .build(),
            CompiledArgument.Builder(
                HitList.group,
            )
            .value(CompiledVariable("group"))
            .build(),
            CompiledArgument.Builder(
                HitList.limit,
            )
            .value(CompiledVariable("limit"))
            .build(),
            CompiledArgument.Builder(
                HitList.periodAlt,
            )
            .value(CompiledVariable("period"))
            .build()
        ))
        .selections(hitConnectionSelections)
        .build()
    )

    /**
     * Daily voting quota as three non-null Ints: dailyLimit, numberOfVotesMade and limitRenewalIn.
     */
    private val votingLimitsSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "dailyLimit",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "numberOfVotesMade",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "limitRenewalIn",
            type = GraphQLInt.type.notNull()
        ).build()
    )

    private val votingSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "limits",
            type = MyVotingLimits.type.notNull()
        )
        .selections(votingLimitsSelections)
        .build()
    )

    /**
     * voting is nullable under encounters. The limits below can be missing even though limits
     * itself is declared non-null.
     */
    private val encountersSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "voting",
            type = MyVoting.type
        )
        .selections(votingSelections)
        .build()
    )

    /**
     * The user's own photo requests the square URL, not the huge one used for other profiles.
     */
    private val squareSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "square",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Moderation status of the user's own default photo. It is non-null whenever that photo is
     * returned.
     */
    private val moderationSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "status",
            type = MyPhotoModerationStatus.type.notNull()
        ).build()
    )

    private val myPhotoSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "urls",
            type = PhotoUrls.type.notNull()
        )
        .selections(squareSelections)
        .build(),
        CompiledField.Builder(
            name = "moderation",
            type = MyPhotoModeration.type.notNull()
        )
        .selections(moderationSelections)
        .build()
    )

    /**
     * default is nullable. A user without a default photo gets null, and neither urls nor
     * moderation is read.
     */
    private val photosSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "default",
            type = MyPhoto.type
        )
        .selections(myPhotoSelections)
        .build()
    )

    /**
     * The three sibling fields under my, all non-null: hitList carries the arguments, while
     * encounters and photos take none.
     */
    private val mySubSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hitList",
            type = HitList.type.notNull()
        )
        .selections(hitListSelections)
        .build(),
        CompiledField.Builder(
            name = "encounters",
            type = MyEncounters.type.notNull()
        )
        .selections(encountersSelections)
        .build(),
        CompiledField.Builder(
            name = "photos",
            type = MyPhotos.type.notNull()
        )
        .selections(photosSelections)
        .build()
    )

    /**
     * Root of the tree: the single non-null my field that every other list hangs from.
     */
    private val mySelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "my",
            type = My.type.notNull()
        )
        .selections(mySubSelections)
        .build()
    )

    /**
     * Public entry point. The getter returns the same list each time, built once when the object
     * is first initialized.
     */
    public val selections: List<CompiledSelection>
            get() = mySelections
}
