/*
 * Registers MyAlbumFragment for member injection through a fragment-scoped subcomponent whose
 * factory is mapped under the fragment class.
 */
package ru.lorrevio.client.v2.injection.module.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lorrevio.client.v2.injection.scope.FragmentScope;
import ru.lorrevio.client.v3.ui.album.MyAlbumFragment;

@dagger.Module(subcomponents = NavigationHostActivityModule_MaAlbumFragment.MyAlbumFragmentSubcomponent.class)
public abstract class NavigationHostActivityModule_MaAlbumFragment {

  /**
   * The key is MyAlbumFragment.class, so injecting that fragment selects this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MyAlbumFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAlbumFragmentSubcomponent.Factory builder);

  /**
   * With no modules of its own, this subcomponent resolves MyAlbumFragment's members from the
   * parent bindings.
   */
  @FragmentScope
  @Subcomponent
  public interface MyAlbumFragmentSubcomponent extends AndroidInjector<MyAlbumFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAlbumFragment> {}
  }
}
