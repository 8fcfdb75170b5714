/*
 * Enables injection of ContactContextualMenuFragment through a ChildFragmentScope subcomponent and
 * adds that subcomponent's factory to the class-keyed injector map.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ChildFragmentScope;
import ru.lorrevio.client.v3.ui.contacts.ContactContextualMenuFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_ContactContextualMenuFragment.ContactContextualMenuFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_ContactContextualMenuFragment {
	
	/**
	 * Contributes one map entry, so the fragment class must be unique among the map keys of the
	 * installing component.
	 */
	@Binds
	@IntoMap
	@ClassKey(ContactContextualMenuFragment.class)
	public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactContextualMenuFragmentSubcomponent.Factory factory);
	
	/**
	 * Each injection calls create on the factory, so every menu fragment instance gets its own
	 * subcomponent and its own ChildFragmentScope objects.
	 */
	@ChildFragmentScope
	@Subcomponent
	public interface ContactContextualMenuFragmentSubcomponent extends AndroidInjector<ContactContextualMenuFragment> {
		
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<ContactContextualMenuFragment> {
		}
	}
}
