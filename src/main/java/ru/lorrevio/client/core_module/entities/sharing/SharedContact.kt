/*
 * Models a user's contact on a social network or phone: a value, an optional link, a type and an
 * emptiness flag. The nested Type enum checks usernames per network and tells messengers and phone
 * apart from the rest. Type is Parcelable by writing its constant name and reading it back through
 * valueOf.
 */
package ru.lorrevio.client.core_module.entities.sharing

import android.os.Parcel

/**
 * Абстракция контакта пользователя в социальной сети
 * Определяет общие свойства и методы для работы с контактом
 */
interface SharedContact {
    /**
     * Значение контактной информации - телефон, имя пользователя в соцсети и т.п.
     */
    val value: String?

    /**
     * Ссылка на пользователя в соцсети, если имеется
     */
    val url: String?

    /**
     * Тип контакта пользователя
     */
    val type: SharedContact.Type

    /**
     * Признак пустоты контактной информации
     */
    val isEmpty: Boolean

    enum class Action {
        ADD,
        EDIT,
        SEND
    }

    /**
     * Лист с социальными аккаунтами.
     */
    enum class Type : android.os.Parcelable {
        VK,
        TELEGRAM,
        WHATSAPP,
        VIBER,
        OK,
        PHONE,
        UNKNOWN;

        /**
         * Проверка допустимости имени пользователя для данного типа контакта
         */
        fun isValidUsername(username: String): Boolean {
            // An empty name is rejected for every type before any per-type check.
            if (username.length == 0) {
                return false
            }
            // Only TELEGRAM and VK check characters; every other type accepts any non-empty
            // string.
            when (this) {
                // Allows up to 32 ASCII letters, digits and underscores: "john_doe1" passes,
                // "john.doe" fails on the dot.
                TELEGRAM -> {
                    if (username.length > 32) {
                        return false
                    }
                    for (c in username) {
                        if (!(c == '_'
                                        || c in 'a'..'z'
                                        || c in 'A'..'Z'
                                        || c in '0'..'9')) {
                            return false
                        }
                    }
                    return true
                }
                // Same rule as TELEGRAM but the dot is also allowed, so "john.doe" passes here.
                VK -> {
                    if (username.length > 32) {
                        return false
                    }
                    for (c in username) {
                        if (!(c == '_'
                                        || c == '.'
                                        || c in 'a'..'z'
                                        || c in 'A'..'Z'
                                        || c in '0'..'9')) {
                            return false
                        }
                    }
                    return true
                }
                else -> return true
            }
        }

        /**
         * True only for WHATSAPP, VIBER and PHONE.
         */
        fun isMessengerOrPhone() = when (this) {
            WHATSAPP,
            VIBER,
            PHONE -> true
            else -> false
        }

        companion object {

            @Suppress("UNUSED")
            @JvmField
            val CREATOR = object : android.os.Parcelable.Creator<Type> {
                override fun newArray(size: Int): Array<Type?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): Type {
                    // Reads the name written by writeToParcel; a null string fails on !!, and an
                    // unknown name makes valueOf throw IllegalArgumentException.
                    return valueOf(parcel.readString()!!)
                }
            }
        }
        /**
         * Only the constant name is stored, so renaming a constant breaks reading parcels written
         * under the old name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.name)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
