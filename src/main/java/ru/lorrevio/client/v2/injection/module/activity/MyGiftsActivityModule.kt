package ru.lorrevio.client.v2.injection.module.activity

import dagger.Module

/**
 * Contributes no bindings of its own; installs the injector of the fragment MyGiftsActivity hosts.
 */
@Module(
    includes = [
        MyGiftsActivityModule_MyGiftsFragment::class,
    ]
)
abstract class MyGiftsActivityModule {
}
