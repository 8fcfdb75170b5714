package ru.lorrevio.client.v3.ui.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the VIP showcase was opened from; it decides which promo the showcase shows first.
 * Passed to the showcase in its arguments, so it is Parcelable.
 */
@Parcelize
enum class VipOpeningPlace : Parcelable {
    DIRECT,
    ADVANCED_FILTERS,
    INCOGNITO_FILTERS,
    STICKERS,
    FAVOURITE,
    VISITOR,
    VOTES_LIMIT,
    DISLIKE_CANCEL,
    ADVERTISING,
    STOP_CHAT_LIMIT,
    STOP_CHAT_VIP_OR_GIFT
}
