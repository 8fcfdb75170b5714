/*
 * Groups four per-screen modules, so installing this one module brings all of their bindings into
 * a component.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Module

@Module(
    includes = [
        MainFragmentModule_AccountEventsFragment::class,
        MainFragmentModule_AccountFragment::class,
        MainFragmentModule_EncountersFragment::class,
        MainFragmentModule_SearchFragment::class,
    ]
)
abstract class MainFragmentModule
