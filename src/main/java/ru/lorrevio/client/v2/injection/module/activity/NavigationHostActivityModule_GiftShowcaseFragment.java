/*
 * Sets up member injection for GiftsShowcaseFragment: its fragment-scoped subcomponent's factory
 * is bound into a map under GiftsShowcaseFragment.class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.gifts.GiftsShowcaseFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_GiftShowcaseFragment.GiftsShowcaseFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_GiftShowcaseFragment {

  /**
   * Dagger writes the body, and the factory arrives already built and is stored unchanged.
   */
  @Binds
  @IntoMap
  @ClassKey(GiftsShowcaseFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GiftsShowcaseFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope makes scoped bindings live as long as this subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface GiftsShowcaseFragmentSubcomponent extends AndroidInjector<GiftsShowcaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftsShowcaseFragment> {}
  }
}
