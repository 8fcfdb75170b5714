/*
 * Lets CommunicationRequestDialogFragment receive dependencies through a FragmentScope
 * subcomponent with no extra modules; its factory is stored in the injector map under the dialog
 * fragment's class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.encounters.CommunicationRequestDialogFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_CommunicationRequestDialogFragment.CommunicationRequestDialogFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_CommunicationRequestDialogFragment {

    /**
     * The key is the concrete class, so a subclass of this dialog fragment would need its own
     * entry before a dispatching lookup could find it.
     */
    @Binds
    @IntoMap
    @ClassKey(CommunicationRequestDialogFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommunicationRequestDialogFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface CommunicationRequestDialogFragmentSubcomponent extends AndroidInjector<CommunicationRequestDialogFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CommunicationRequestDialogFragment> {
        }
    }
}
