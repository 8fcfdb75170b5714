/*
 * Lets MakeTopFragment be injected through a per-fragment subcomponent that carries
 * MakeTopFragmentModule, with its factory added to the installing component's class-keyed injector
 * map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.MakeTopFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.maketop.MakeTopFragment;

@Module(subcomponents =
        ServiceSalesActivityModule_MakeTopFragment.MakeTopFragmentSubcomponent.class)
public abstract class ServiceSalesActivityModule_MakeTopFragment {
    @Binds
    @IntoMap
    @ClassKey(MakeTopFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MakeTopFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope bindings are cached per subcomponent, and one subcomponent is built for each
     * injected fragment instance, so scoped objects live only as long as that fragment.
     */
    @FragmentScope
    @Subcomponent(modules = MakeTopFragmentModule.class)
    public interface MakeTopFragmentSubcomponent extends AndroidInjector<MakeTopFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MakeTopFragment> {
        }
    }
}
