package ru.lorrevio.client.v2.injection.module

import dagger.Module

/**
 * Installs the view injectors (dagger-android subcomponents) of the widgets injected by hand.
 */
@Module(
    includes = [
        ViewModule_BindPhoneInputWidget::class,
    ]
)
abstract class ViewModule
