/*
 * Holds a photoline user's profile and implements IPhotolineUser. PhotolinePostImpl embeds it
 * under the "user_" column prefix.
 */
package ru.lorrevio.client.db_module.photoline

import androidx.room.Entity
import ru.lorrevio.client.model.api.IPhotolineUser

@Entity(tableName = "photoline_users")
class PhotolineUserImpl(
        override val anketaId: Int,
        override val gender: String?,
        override val age: Int,
        override val userName: String,
        override val isVip: Boolean,
        override val locationName: String?,
        override val isOnline: Boolean,
        override val hasVerifiedPhoto: Boolean
): IPhotolineUser {
    /**
     * Copies any IPhotolineUser. For a null source or null field the defaults are anketaId -1, age
     * 0, empty gender, name and location, and false for the flags.
     */
    constructor(user: IPhotolineUser?): this(user?.anketaId ?: -1,
            user?.gender ?: "",
            user?.age ?: 0,
            user?.userName ?: "",
            user?.isVip ?: false,
            user?.locationName ?: "",
            user?.isOnline ?: false,
            user?.hasVerifiedPhoto ?: false)
}
