/*
 * Registers an injector for TeamoScoresFragment, keyed by its class, in the component that
 * installs this module.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.teamo.TeamoScoresFragment;

@Module(subcomponents =
        TeamoScoresPopupActivityModule_TeamoScoresPopupFragment.TeamoScoresFragmentSubcomponent.class)
public abstract class TeamoScoresPopupActivityModule_TeamoScoresPopupFragment {

    @Binds
    @IntoMap
    @ClassKey(TeamoScoresFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TeamoScoresFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so apart from the fragment instance every dependency of
     * TeamoScoresFragment must come from ancestor components.
     */
    @FragmentScope
    @Subcomponent()
    public interface TeamoScoresFragmentSubcomponent extends AndroidInjector<TeamoScoresFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TeamoScoresFragment> {
        }
    }
}
