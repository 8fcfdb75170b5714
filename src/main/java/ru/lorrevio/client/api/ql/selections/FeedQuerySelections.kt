/*
 * Describes the response shape of the feed query as nested Apollo compiled selections rooted at
 * the non-null my field. Under my it reads the small square URL of the user's default photo, the
 * vip flag and the dating orientation. Each private list is the child set of one field and is
 * passed to its parent through selections(). The lists are declared leaf-first because object
 * properties initialize in declaration order.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyDatingProfile
import ru.lorrevio.client.api.ql.type.MyPhoto
import ru.lorrevio.client.api.ql.type.MyPhotos
import ru.lorrevio.client.api.ql.type.Orientation
import ru.lorrevio.client.api.ql.type.PhotoUrls

public object FeedQuerySelections {
    private val squareSmallSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "squareSmall",
            type = GraphQLString.type.notNull()
        ).build()
    )

    private val urlsSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "urls",
            type = PhotoUrls.type.notNull()
        )
        .selections(squareSmallSelections)
        .build()
    )

    /**
     * default is nullable. A user without a default photo gets null here, and none of the url
     * fields come back.
     */
    private val defaultPhotoSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "default",
            type = MyPhoto.type
        )
        .selections(urlsSelections)
        .build()
    )

    /**
     * orientation is nullable, so the dating profile can be returned without one.
     */
    private val orientationSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "orientation",
            type = ru.lorrevio.client.api.ql.type.Orientation.type
        ).build()
    )

    /**
     * Holds photos, vip and dating, the three fields selected directly under my. Of these, photos
     * and dating pass their own child lists down.
     */
    private val photosSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "photos",
            type = MyPhotos.type.notNull()
        )
        .selections(defaultPhotoSelections)
        .build(),
        CompiledField.Builder(
            name = "vip",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "dating",
            type = MyDatingProfile.type.notNull()
        )
        .selections(orientationSelections)
        .build()
    )

    private val mySelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "my",
            type = My.type.notNull()
        )
        .selections(photosSelections)
        .build()
    )

    public val selections: List<CompiledSelection>
            get() = mySelections
}
