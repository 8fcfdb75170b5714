/*
 * Registers a dagger-android injector for CallFragment: a FragmentScope subcomponent with
 * CallFragmentModule, reached through an injector map entry keyed by CallFragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.CallFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.call.CallFragment;

@Module(subcomponents = CallActivityModule_CallView.CallFragmentSubcomponent.class)
public abstract class CallActivityModule_CallView {

    /**
     * CallFragmentModule's bindings resolve together with those of the parent component that
     * includes this module.
     */
    @FragmentScope
    @Subcomponent(modules = CallFragmentModule.class)
    public interface CallFragmentSubcomponent extends AndroidInjector<CallFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CallFragment> {}
    }

    /**
     * The key and the factory type both name CallFragment, so the map lookup by class returns this
     * subcomponent's factory.
     */
    @Binds
    @IntoMap
    @ClassKey(CallFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallFragmentSubcomponent.Factory builder);
}
