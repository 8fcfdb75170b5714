package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.interests.InterestsFragment;

/**
 * Lets InterestsFragment be injected from the InterestsActivity graph without its own module.
 */
@dagger.Module(subcomponents = InterestsActivityModule_InterestsFragment.InterestsFragmentSubcomponent.class)
public abstract class InterestsActivityModule_InterestsFragment {
    /**
     * A second binding with the same class key in one graph would fail the build as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @ClassKey(InterestsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InterestsFragmentSubcomponent.Factory factory);

    /**
     * FragmentScope lives only as long as each built subcomponent.
     */
    @FragmentScope
    @Subcomponent
    public interface InterestsFragmentSubcomponent extends AndroidInjector<InterestsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InterestsFragment> {
        }
    }
}
