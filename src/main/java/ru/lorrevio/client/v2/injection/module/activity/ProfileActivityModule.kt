/*
 * Gathers seven profile fragment modules and adds no bindings. NavigationHostActivityModule also
 * includes two of them, the SharingFragment and SuperLikeShowcaseFragment modules.
 */
package ru.lorrevio.client.v2.injection.module.activity

import dagger.Module

@Module(
    includes = [
        ProfileActivityModule_AdvancedPaymentsFragment::class,
        ProfileActivityModule_CompatibilityBottomSheetFragment::class,
        ProfileActivityModule_ComplaintBottomSheetFragment::class,
        ProfileActivityModule_MoreActionsBottomSheetFragment::class,
        ProfileActivityModule_ProfileFragment::class,
        ProfileActivityModule_SharingFragment::class,
        ProfileActivityModule_SuperLikeShowcaseFragment::class,
    ]
)
abstract class ProfileActivityModule {
}
