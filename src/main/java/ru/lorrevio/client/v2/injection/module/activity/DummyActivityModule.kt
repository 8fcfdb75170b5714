package ru.lorrevio.client.v2.injection.module.activity

import dagger.Module

/**
 * Contributes no bindings of its own; installs the injector of the fragment DummyActivity hosts.
 */
@Module(
    includes = [
        DummyActivityModule_GeoRestrictionsFragment::class,
    ]
)
abstract class DummyActivityModule {
}
