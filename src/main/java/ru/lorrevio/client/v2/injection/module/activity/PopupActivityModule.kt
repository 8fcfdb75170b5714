/*
 * Binds PopupUIFactory as the implementation of IPopupUIFactory, at Singleton scope.
 */
package ru.lorrevio.client.v2.injection.module.activity

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.lorrevio.client.v3.ui.popup.IPopupUIFactory
import ru.lorrevio.client.v3.ui.popup.PopupUIFactory

@Module
abstract class PopupActivityModule {

    /**
     * Singleton scope means one factory per Singleton component. Installing this module in a
     * component with a different scope fails the Dagger build.
     */
    @Singleton
    @Binds
    abstract fun providePopupUIFactory(factory: PopupUIFactory): IPopupUIFactory

}
