/*
 * Makes Dagger supply PopupUIFactory wherever IPopupUIFactory is requested.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v3.ui.popup.IPopupUIFactory
import ru.lorrevio.client.v3.ui.popup.PopupUIFactory
import javax.inject.Singleton

/**
 * Module for diamonds popup fragments.
 */
@Module
abstract class DiamondsPopupFragmentModule {

    /**
     * Singleton caching requires the installing component to carry the same scope.
     */
    @Singleton
    @Binds
    abstract fun providePopupUIFactory(factory: PopupUIFactory): IPopupUIFactory
}
