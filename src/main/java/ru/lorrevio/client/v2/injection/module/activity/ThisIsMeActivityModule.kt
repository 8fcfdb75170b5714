/*
 * Includes the sharing and ThisIsMe fragment modules and declares nothing else.
 */
package ru.lorrevio.client.v2.injection.module.activity

import dagger.Module

@Module(
    includes = [
        ThisIsMeActivityModule_SharingFragment::class,
        ThisIsMeActivityModule_ThisIsMeFragment::class,
    ]
)
abstract class ThisIsMeActivityModule {
}
