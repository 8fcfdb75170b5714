/*
 * Contributes an injector for TrialProductFragment to whatever component installs this module,
 * pairing a fragment-scoped subcomponent with a map entry so that injection can find it by class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.TrialProductFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.trial.TrialProductFragment;

@Module(subcomponents =
        ServiceSalesActivityModule_TrialProductFragment.TrialProductFragmentSubcomponent.class)
public abstract class ServiceSalesActivityModule_TrialProductFragment {
    /**
     * Only the factory is bound here, and the injector map holds providers, so a subcomponent is
     * created only when a fragment is injected, once per injection.
     */
    @Binds
    @IntoMap
    @ClassKey(TrialProductFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrialProductFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = TrialProductFragmentModule.class)
    public interface TrialProductFragmentSubcomponent extends AndroidInjector<TrialProductFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrialProductFragment> {
        }
    }
}
