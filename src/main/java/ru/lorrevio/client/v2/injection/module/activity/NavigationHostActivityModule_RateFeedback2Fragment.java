package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.rate.RateFeedback2Fragment;

/**
 * Lets RateFeedback2Fragment be injected from the navigation host activity graph without its own module.
 */
@dagger.Module(subcomponents = NavigationHostActivityModule_RateFeedback2Fragment.RateFeedback2FragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_RateFeedback2Fragment {
    /**
     * A second binding with the same class key in one graph would fail the build as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @ClassKey(RateFeedback2Fragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RateFeedback2FragmentSubcomponent.Factory factory);

    /**
     * FragmentScope lives only as long as each built subcomponent.
     */
    @FragmentScope
    @Subcomponent
    public interface RateFeedback2FragmentSubcomponent extends AndroidInjector<RateFeedback2Fragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RateFeedback2Fragment> {
        }
    }
}
