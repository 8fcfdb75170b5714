/*
 * Presents an opponent profile query result as IOpponentProfile. Every getter reads the query data
 * on each access and falls back to a default when the user or a field is missing. Only the photo
 * adapter is built once and then reused.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.call

import ru.lorrevio.client.api.ql.OpponentProfileQuery
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.call.IOpponentProfile
import ru.lorrevio.client.model.api.graphql.profile.IProfilePhoto

class OpponentAdapter(private val data: OpponentProfileQuery.Data) :
    IOpponentProfile {
    /**
     * Null when the user, their photos or the default photo is absent, so profilePhoto is then
     * null too.
     */
    private val photoAdapter by lazy {
        data.user?.photos?.default?.let { PhotoAdapter(it) }
    }

    override val age: Int?
        get() = data.user?.age

    override val gender: Gender
        get() = when (data.user?.gender) {
            // Any gender that is neither M nor F, including a missing user, becomes UNKNOWN.
            ru.lorrevio.client.api.ql.type.Gender.M -> Gender.MALE
            ru.lorrevio.client.api.ql.type.Gender.F -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }

    override val incognito: Boolean
        get() = data.user?.incognito ?: false

    override val name: String?
        get() = data.user?.name

    override val profilePhoto: IProfilePhoto?
        get() = photoAdapter

    /**
     * A missing or non-numeric id gives 0; for example "123" gives 123 and "abc" gives 0.
     */
    override val userId: Long
        get() = data.user?.id?.toLongOrNull() ?: 0

    override val verified: Boolean
        get() = data.user?.verification?.verifiedAccount ?: false

    /**
     * The query does not select whether the opponent is in my favourites, so this is always false.
     */
    override val isInFavorites: Boolean
        get() = false

}
