package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Module

/**
 * Holds no bindings; the component installing it gets nothing from this module.
 */
@Module
abstract class MainFragmentModule
