/*
 * Sets up injection for ContactRequestsFragment with a FragmentScope subcomponent that installs
 * ContactRequestsFragmentModule, and binds that subcomponent's factory into the injector map under
 * the fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.ContactRequestsFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.contacts.request.ContactRequestsFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ContactRequestsFragment.ContactRequestsFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ContactRequestsFragment {

    @Binds
    @IntoMap
    @ClassKey(ContactRequestsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactRequestsFragmentSubcomponent.Factory factory);

    /**
     * Bindings from ContactRequestsFragmentModule exist only in this child graph, hidden from the
     * parent component.
     */
    @FragmentScope
    @Subcomponent(modules = ContactRequestsFragmentModule.class)
    public interface ContactRequestsFragmentSubcomponent extends AndroidInjector<ContactRequestsFragment> {

        /**
         * The inherited create(fragment) binds the instance, so the module's providers may depend
         * on the fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactRequestsFragment> {
        }
    }
}
