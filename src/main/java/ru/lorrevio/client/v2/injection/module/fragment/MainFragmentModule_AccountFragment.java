/*
 * Makes AccountFragment injectable through a child subcomponent whose factory is stored under
 * AccountFragment's class in the injector map.
 */
package ru.lorrevio.client.v2.injection.module.fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.ChildFragmentScope;
import ru.lorrevio.client.v3.ui.account.AccountFragment;

@Module(subcomponents = MainFragmentModule_AccountFragment.AccountFragmentSubcomponent.class)
public abstract class MainFragmentModule_AccountFragment {
  
  @Binds
  @IntoMap
  @ClassKey(AccountFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountFragmentSubcomponent.Factory builder);
  
  /**
   * With no modules listed, AccountFragment's dependencies come from ancestor components, plus the
   * fragment instance passed to create.
   */
  @ChildFragmentScope
  @Subcomponent()
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountFragment> {}
  }
}
