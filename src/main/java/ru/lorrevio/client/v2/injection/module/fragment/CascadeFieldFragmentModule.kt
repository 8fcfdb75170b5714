/*
 * Includes the multi-choice, number and single-choice field fragment modules and declares no
 * bindings of its own.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Module

@Module(
    includes = [
        CascadeFieldFragmentModule_FieldMultiChoiceFragment::class,
        CascadeFieldFragmentModule_FieldNumberFragment::class,
        CascadeFieldFragmentModule_FieldSingleChoiceFragment::class,
    ]
)
abstract class CascadeFieldFragmentModule {
}
