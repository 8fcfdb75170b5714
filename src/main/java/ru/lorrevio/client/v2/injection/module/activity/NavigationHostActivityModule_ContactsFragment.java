/*
 * Makes ContactsFragment injectable through a ChildFragmentScope subcomponent with no modules,
 * whose factory sits in the class-keyed injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ChildFragmentScope;
import ru.lorrevio.client.v3.ui.contacts.ContactsFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ContactsFragment.ContactsFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ContactsFragment {
	
	/**
	 * If this entry is not reachable from the injecting component, a dispatching lookup for
	 * ContactsFragment finds no factory and injection fails.
	 */
	@Binds
	@IntoMap
	@ClassKey(ContactsFragment.class)
	public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactsFragmentSubcomponent.Factory factory);
	
	@ChildFragmentScope
	@Subcomponent
	public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {
		
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<ContactsFragment> {
		}
	}
}
