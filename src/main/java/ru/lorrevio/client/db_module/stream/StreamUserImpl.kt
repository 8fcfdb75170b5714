/*
 * Holds the author fields that StreamImpl embeds under the profileAuthor column prefix, and its
 * second constructor builds one from a possibly null IProfile.
 */
package ru.lorrevio.client.db_module.stream

import androidx.room.ColumnInfo
import ru.lorrevio.client.model.api.IPhotolineUser
import ru.lorrevio.client.model.api.IProfile

class StreamUserImpl(
    @ColumnInfo(name = "anketaId")
    override val anketaId: Int,
    @ColumnInfo(name = "gender")
    override val gender: String?,
    override val age: Int,
    @ColumnInfo(name = "userName")
    override val userName: String,
    @ColumnInfo(name = "isVip")
    private val vip: Boolean,
    override val locationName: String?,
    @ColumnInfo(name = "isOnline")
    private val online: Boolean,
    override val hasVerifiedPhoto: Boolean,
    val themeId: Int?
) : IPhotolineUser {

    /**
     * Room reads the private vip and online columns; these getters expose them under the interface
     * names.
     */
    override val isOnline get() = online
    override val isVip get() = vip
    
    /**
     * A null profile gives anketaId -1, age 0, empty strings, false flags and a null themeId.
     */
    constructor(user: IProfile?) : this(
        anketaId = user?.id?.toInt() ?: -1,
        gender = user?.gender?.code ?: "",
        age = user?.age ?: 0,
        userName = user?.name ?: "",
        vip = user?.isVip == true,
        locationName = user?.spaceTimeLocation ?: "",
        online = user?.isOnline == true,
        hasVerifiedPhoto = user?.isPhotosVerified == true,
        themeId = user?.themeId
    )
}
