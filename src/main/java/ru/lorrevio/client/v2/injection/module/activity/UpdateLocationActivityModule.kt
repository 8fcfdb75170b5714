package ru.lorrevio.client.v2.injection.module.activity

import dagger.Module

/**
 * Contributes no bindings of its own; installs the injector of the fragment UpdateLocationActivity hosts.
 */
@Module(
    includes = [
        UpdateLocationActivityModule_UpdateLocationFragment::class,
    ]
)
abstract class UpdateLocationActivityModule {
}
