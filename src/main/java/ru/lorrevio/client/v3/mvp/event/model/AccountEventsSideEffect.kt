/*
 * Sealed set of one-off navigation commands for the account events screen, each naming one
 * destination; some also carry the profile id, the VIP opening place or the swipes sheet screen
 * type.
 */
package ru.lorrevio.client.v3.mvp.event.model

import ru.lorrevio.client.v3.ui.event.makemoreswipes.MakeMoreSwipesDialogFragment
import ru.lorrevio.client.v3.ui.vip.VipOpeningPlace

sealed class AccountEventsSideEffect {
    data class OpenProfile(val profileId: Long) : AccountEventsSideEffect()
    data object OpenEncounters : AccountEventsSideEffect()
    data object OpenGetUp : AccountEventsSideEffect()
    data class OpenVipShowcase(val from: VipOpeningPlace) : AccountEventsSideEffect()
    data object OpenVisibilitySettings : AccountEventsSideEffect()
    data object OpenFeaturePhoto : AccountEventsSideEffect()
    data class OpenMakeMoreSwipesBottomSheet(val screenType: MakeMoreSwipesDialogFragment.ScreenType) : AccountEventsSideEffect()
}
