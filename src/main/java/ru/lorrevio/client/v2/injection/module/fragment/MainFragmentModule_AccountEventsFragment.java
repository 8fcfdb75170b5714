/*
 * Registers an injector for AccountEventsFragment in the installing component through a
 * subcomponent scoped with ChildFragmentScope.
 */
package ru.lorrevio.client.v2.injection.module.fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ChildFragmentScope;
import ru.lorrevio.client.v3.ui.event.AccountEventsFragment;

@Module(subcomponents = MainFragmentModule_AccountEventsFragment.AccountEventsFragmentSubcomponent.class)
public abstract class MainFragmentModule_AccountEventsFragment {
  
  /**
   * The map holds the factory rather than the subcomponent, so nothing is created until an
   * AccountEventsFragment instance is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountEventsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountEventsFragmentSubcomponent.Factory builder);
  
  @ChildFragmentScope
  @Subcomponent()
  public interface AccountEventsFragmentSubcomponent extends AndroidInjector<AccountEventsFragment> {
    
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountEventsFragment> {}
  }
}
