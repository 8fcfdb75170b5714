package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.rate.RateFeedback1Fragment;

/**
 * Lets RateFeedback1Fragment be injected from the navigation host activity graph without its own module.
 */
@dagger.Module(subcomponents = NavigationHostActivityModule_RateFeedback1Fragment.RateFeedback1FragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_RateFeedback1Fragment {
    /**
     * A second binding with the same class key in one graph would fail the build as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @ClassKey(RateFeedback1Fragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RateFeedback1FragmentSubcomponent.Factory factory);

    /**
     * FragmentScope lives only as long as each built subcomponent.
     */
    @FragmentScope
    @Subcomponent
    public interface RateFeedback1FragmentSubcomponent extends AndroidInjector<RateFeedback1Fragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RateFeedback1Fragment> {
        }
    }
}
