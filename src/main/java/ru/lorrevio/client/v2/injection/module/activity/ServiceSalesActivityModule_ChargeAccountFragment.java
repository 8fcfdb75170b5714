/*
 * Provides dagger-android injection for ChargeAccountShowcaseFragment. Its class key leads to a
 * factory whose create call binds the fragment into a new subcomponent built with
 * ChargeAccountFragmentShowcaseModule.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.ChargeAccountFragmentShowcaseModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.topup.ChargeAccountShowcaseFragment;

@Module(subcomponents = ServiceSalesActivityModule_ChargeAccountFragment.ChargeAccountShowcaseFragmentSubcomponent.class)
public abstract class ServiceSalesActivityModule_ChargeAccountFragment {

    @Binds
    @IntoMap
    @ClassKey(ChargeAccountShowcaseFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChargeAccountShowcaseFragmentSubcomponent.Factory builder);

    /**
     * Bindings from ChargeAccountFragmentShowcaseModule are visible only inside this subcomponent.
     * Those under FragmentScope live once per subcomponent, which here means once per injected
     * fragment.
     */
    @Subcomponent(modules = {ChargeAccountFragmentShowcaseModule.class})
    @FragmentScope
    public interface ChargeAccountShowcaseFragmentSubcomponent extends AndroidInjector<ChargeAccountShowcaseFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChargeAccountShowcaseFragment> {}
    }
}
