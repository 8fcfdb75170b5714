package ru.lorrevio.client.v2.injection.module

import dagger.Module

/**
 * Empty module with no bindings yet.
 */
@Module
abstract class ViewModule
