package ru.lorrevio.client.core_module.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The rows of the settings screens. The profile settings list and the privacy (security) list
 * each show their categories in the order of [Order].
 */
@Parcelize
enum class SettingCategory : Parcelable {
    EMAIL,
    PASSWORD,
    VERIFICATION,
    PHOTO_VERIFICATION,
    MAIN_PHOTO,
    NOTIFICATIONS,
    PRIVACY,
    BIOMETRIC,
    PAYMENTS,
    PROMO_CODE,
    DATE_BOOK,
    LANGUAGE,
    SUPPORT,
    PERSONAL_DATA,
    CHILD_SAFETY,
    AGREEMENT,
    ABOUT,
    DEVELOPER_MODE,
    LOG_OUT,
    DELETE_PROFILE,

    HIDE_PROFILE,
    HIDE_PHOTO,
    HIDE_AGE,
    HIDE_ONLINE,
    HIDE_VISITS,
    MESSAGE_FILTER,
    CALLS,
    BLOCKED;

    /**
     * The order of the rows of each list.
     */
    enum class Order {
        PROFILE,
        SECURITY;

        val categories: List<SettingCategory>
            get() = when (this) {
                PROFILE -> listOf(
                    EMAIL, PASSWORD, PHOTO_VERIFICATION, VERIFICATION, MAIN_PHOTO, NOTIFICATIONS,
                    PRIVACY, BIOMETRIC, PAYMENTS, PROMO_CODE, DATE_BOOK, LANGUAGE, SUPPORT,
                    PERSONAL_DATA, CHILD_SAFETY, AGREEMENT, ABOUT, DEVELOPER_MODE, LOG_OUT,
                    DELETE_PROFILE
                )
                SECURITY -> listOf(
                    HIDE_PROFILE, HIDE_PHOTO, HIDE_AGE, HIDE_ONLINE, HIDE_VISITS, MESSAGE_FILTER,
                    CALLS, BLOCKED
                )
            }
    }

    companion object {
        /**
         * The profile list's rows that carry no value (they only open another screen).
         */
        @JvmStatic
        fun profileCategories(): List<SettingCategory> = listOf(
            PASSWORD, VERIFICATION, NOTIFICATIONS, PRIVACY, PAYMENTS, PROMO_CODE, LANGUAGE,
            CHILD_SAFETY, AGREEMENT, ABOUT, LOG_OUT, DELETE_PROFILE
        )

        /**
         * The privacy list's rows that carry no value.
         */
        @JvmStatic
        fun securityCategories(): List<SettingCategory> = listOf(MESSAGE_FILTER, BLOCKED)
    }
}
