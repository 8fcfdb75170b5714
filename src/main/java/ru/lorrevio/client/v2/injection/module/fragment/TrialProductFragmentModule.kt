/*
 * Binds TrialProductFragment to ITrialProductView. This module binds no presenter for the screen.
 */
package ru.lorrevio.client.v2.injection.module.fragment

import dagger.Binds
import dagger.Module
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.trial.view.ITrialProductView
import ru.lorrevio.client.v3.ui.trial.TrialProductFragment

@Module
abstract class TrialProductFragmentModule {

    /**
     * The binding is cached per fragment component, so every consumer there receives the same
     * view.
     */
    @FragmentScope
    @Binds
    abstract fun view(fragment: TrialProductFragment): ITrialProductView

}
