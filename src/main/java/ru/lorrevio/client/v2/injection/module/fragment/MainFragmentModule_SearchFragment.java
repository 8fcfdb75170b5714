/*
 * Makes SearchFragment injectable through a child subcomponent registered under its class in the
 * installing component's factory map.
 */
package ru.lorrevio.client.v2.injection.module.fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ChildFragmentScope;
import ru.lorrevio.client.v3.ui.search.SearchFragment;

@Module(subcomponents = MainFragmentModule_SearchFragment.SearchFragmentSubcomponent.class)
public abstract class MainFragmentModule_SearchFragment {
  
  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);
  
  /**
   * ChildFragmentScope objects are cached per subcomponent, and a new subcomponent is built for
   * each SearchFragment instance that is injected.
   */
  @ChildFragmentScope
  @Subcomponent()
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}
