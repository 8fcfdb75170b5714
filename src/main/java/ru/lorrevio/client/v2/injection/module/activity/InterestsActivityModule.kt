package ru.lorrevio.client.v2.injection.module.activity

import dagger.Module

/**
 * Contributes no bindings of its own; installs the injector of the fragment InterestsActivity hosts.
 */
@Module(
    includes = [
        InterestsActivityModule_InterestsFragment::class,
    ]
)
abstract class InterestsActivityModule {
}
