/*
 * Registers ChargedAccountFragment for injection: the fragment class keys a factory for a
 * fragment-scoped subcomponent that adds ChargedAccountFragmentModule to the parent's bindings.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.ChargedAccountFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.topup.ChargedAccountFragment;

@Module(subcomponents = ServiceSalesActivityModule_ChargedAccountFragment.ChargedAccountFragmentSubcomponent.class)
public abstract class ServiceSalesActivityModule_ChargedAccountFragment {

    /**
     * The dispatching injector finds this factory only through this entry. Without it, injecting
     * ChargedAccountFragment throws at runtime instead of failing at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(ChargedAccountFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChargedAccountFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {ChargedAccountFragmentModule.class})
    @FragmentScope
    public interface ChargedAccountFragmentSubcomponent extends AndroidInjector<ChargedAccountFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChargedAccountFragment> {}
    }
}
