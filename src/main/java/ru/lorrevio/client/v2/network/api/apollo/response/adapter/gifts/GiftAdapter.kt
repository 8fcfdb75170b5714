/*
 * Adapts a gift fragment and the shared gift formats list to IGift. Nested adapters build the
 * image URL and sender profile lazily, on first read.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.gifts

import ru.lorrevio.client.api.ql.fragment.GiftFormatsFragment
import ru.lorrevio.client.api.ql.fragment.GiftFragment
import ru.lorrevio.client.model.api.graphql.IProfile
import ru.lorrevio.client.model.api.graphql.gifts.IGift

internal class GiftAdapter(
    private val gift: GiftFragment,
    private val giftFormats: GiftFormatsFragment
): IGift {

    override val id: Int
        get() = gift.myGiftId

    /**
     * Starts as the server message but can be reassigned through the interface.
     */
    override var message: String? = gift.message

    /**
     * Stays null when the gift has no image fragment or no format qualifies.
     */
    override val imageUrl: String? by lazy {
        gift.giftImageFragment?.let {
            GiftImageAdapter(
                giftImageFragment = it,
                giftFormatsFragment = giftFormats
            ).url
        }
    }

    /**
     * Always returns a wrapper, even when the sender profile itself is null.
     */
    override val senderProfile: IProfile? by lazy {
        GiftSenderProfileAdapter(profile = gift.senderProfile)
    }
}
