/*
 * Describes one received gift: its id, image, message, the sender's public profile and whether the
 * sender is hidden. The root giftSelections mixes plain fields with a type-conditioned fragment on
 * MyGift that pulls in GiftImageFragmentSelections, so the image tree is defined in that object
 * and reused here rather than repeated. Sender details nest downward from profile to location to
 * city and are built leaf-first, so each parent receives its finished child list.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.City
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLID
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Location
import ru.lorrevio.client.api.ql.type.Online
import ru.lorrevio.client.api.ql.type.PublicProfile
import ru.lorrevio.client.api.ql.type.UserId
import ru.lorrevio.client.api.ql.type.Verification

internal object GiftFragmentSelections {
    private val citySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build()
    )
    /**
     * city is required inside location, so any location that is present always carries a city id
     * and name.
     */
    private val locationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("city", City.type.notNull()).selections(citySelections).build()
    )
    private val onlineSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("status", GraphQLBoolean.type.notNull()).build()
    )
    private val verificationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("verifiedPhotos", GraphQLBoolean.type.notNull()).build()
    )
    /**
     * The senderProfile field that embeds this list is nullable, so a gift may arrive with no
     * sender profile at all. When a profile is present, location and verification are required,
     * while age and online may be null.
     */
    private val senderProfileSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", UserId.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("age", GraphQLInt.type).build(),
        CompiledField.Builder("gender", Gender.type.notNull()).build(),
        CompiledField.Builder("location", Location.type.notNull()).selections(locationSelections).build(),
        CompiledField.Builder("online", Online.type).selections(onlineSelections).build(),
        CompiledField.Builder("verification", Verification.type.notNull()).selections(verificationSelections).build()
    )

    /**
     * __typename comes first so the response names its concrete type, and Apollo applies the
     * fragment's image field only when that name is among the possible types listOf("MyGift").
     * Reading GiftImageFragmentSelections here initializes that object on first use.
     */
    val giftSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("myGiftId", GraphQLInt.type.notNull()).build(),
        CompiledFragment.Builder("MyGift", listOf("MyGift"))
            .selections(GiftImageFragmentSelections.giftImageSelections)
            .build(),
        CompiledField.Builder("message", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("senderProfile", PublicProfile.type)
            .selections(senderProfileSelections)
            .build(),
        CompiledField.Builder("senderHidden", GraphQLBoolean.type.notNull()).build()
    )
}
