/*
 * Groups four Astrostar fragment modules under one Dagger module. A component that installs this
 * module gets every binding those four declare, and this module adds none of its own.
 */
package ru.lorrevio.client.v2.injection.module.activity

import dagger.Module

@Module(
    includes = [
        AstrostarPopupActivityModule_AstrostarCompatibilityPopupFragment::class,
        AstrostarPopupActivityModule_AstrostarPopupFragment::class,
        AstrostarPopupActivityModule_AstrostarSubmitFragment::class,
        AstrostarPopupActivityModule_AstrostarTermsFragment::class,
    ]
)
abstract class AstrostarPopupActivityModule {
}
