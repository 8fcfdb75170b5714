/*
 * Exposes MyGiftsFragment under IMyGiftsView, so anything injected with that interface gets the
 * fragment the same graph provides.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.ui.gifts.MyGiftsFragment
import unnamed.IMyGiftsView

/**
 * Module for [MyGiftsFragment] and [IMyGiftsView] implementation
 */
@Module
abstract class MyGiftsFragmentModule {

    /**
     * Scoped, so one fragment graph hands out a single view.
     */
    @FragmentScope
    @Binds
    abstract fun view(fragment: MyGiftsFragment): IMyGiftsView

}
