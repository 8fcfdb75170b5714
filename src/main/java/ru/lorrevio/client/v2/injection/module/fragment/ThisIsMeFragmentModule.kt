/*
 * Lets ThisIsMeFragment be injected wherever IThisIsMeView is required. This module declares no
 * presenter binding.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.thisisme.view.IThisIsMeView
import ru.lorrevio.client.v3.ui.thisisme.ThisIsMeFragment

@Module
abstract class ThisIsMeFragmentModule {

    /**
     * Fragment scope caches the view, so one instance serves the whole component.
     */
    @FragmentScope
    @Binds
    abstract fun view(fragment: ThisIsMeFragment): IThisIsMeView

}
