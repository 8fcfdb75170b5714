/*
 * Makes DisableReasonBottomSheetFragment injectable: the module declares its subcomponent, and a
 * map entry keyed by the fragment class exposes that subcomponent's factory to a dispatching
 * injector.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.settings.selectable.disable_reason.DisableReasonBottomSheetFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_DisableReasonBottomSheetFragment.DisableReasonBottomSheetFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_DisableReasonBottomSheetFragment {

  /**
   * The return type is widened to AndroidInjector.Factory<?> so that entries for different
   * fragment types share one map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(DisableReasonBottomSheetFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DisableReasonBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is made for each injection, so FragmentScope bindings are not shared
   * between fragment instances.
   */
  @FragmentScope
  @Subcomponent
  public interface DisableReasonBottomSheetFragmentSubcomponent extends AndroidInjector<DisableReasonBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DisableReasonBottomSheetFragment> {}
  }
}
