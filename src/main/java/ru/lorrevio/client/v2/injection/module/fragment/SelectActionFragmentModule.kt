/*
 * Declares a Dagger module with no bindings, so including it adds nothing.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Module

@Module
class SelectActionFragmentModule
