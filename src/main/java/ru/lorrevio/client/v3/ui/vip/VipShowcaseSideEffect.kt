/*
 * Lists the one-off actions the VIP showcase can request. Only OpenSuperLike carries data.
 */
package ru.lorrevio.client.v3.ui.vip

sealed class VipShowcaseSideEffect {
    data object OpenOfferRules : VipShowcaseSideEffect()
    data object OpenUserAgreement : VipShowcaseSideEffect()
    data class OpenSuperLike(val userId: Long, val photoId: Long) : VipShowcaseSideEffect()
}
