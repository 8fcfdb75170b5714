/*
 * Lets Dagger Android inject SharedContactFragment: on injection the dispatcher picks this factory
 * by the fragment's class and builds a subcomponent that also installs
 * SharedContactFragmentModule.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.SharedContactFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.sharing.SharedContactFragment;

@dagger.Module(subcomponents = ChatScreenActivityModule_SharedContactFragment.SharedContactFragmentSubcomponent.class)
public abstract class ChatScreenActivityModule_SharedContactFragment {

    @Binds
    @IntoMap
    @ClassKey(SharedContactFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SharedContactFragmentSubcomponent.Factory builder);


    @FragmentScope
    @Subcomponent(modules = {SharedContactFragmentModule.class})
    public interface SharedContactFragmentSubcomponent extends AndroidInjector<SharedContactFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SharedContactFragment> {
        }
    }
}
