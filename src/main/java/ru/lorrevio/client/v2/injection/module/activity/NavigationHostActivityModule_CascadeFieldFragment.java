/*
 * Wires injection for CascadeFragment: its class key maps to a factory for a FragmentScope
 * subcomponent that installs CascadeFieldFragmentModule, so that module's bindings are visible
 * only inside this fragment's graph.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.module.fragment.CascadeFieldFragmentModule;
import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.cascade.CascadeFragment;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module,
 * which gives it access to that parent's bindings.
 */
@dagger.Module(subcomponents = NavigationHostActivityModule_CascadeFieldFragment.CascadeFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_CascadeFieldFragment {
	
	@Binds
	@IntoMap
	@ClassKey(CascadeFragment.class)
	public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CascadeFragmentSubcomponent.Factory factory);
	
	@FragmentScope
	@Subcomponent(modules = CascadeFieldFragmentModule.class)
	public interface CascadeFragmentSubcomponent extends AndroidInjector<CascadeFragment> {
		
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<CascadeFragment> {
		}
	}
}
