/*
 * Dagger factory for AstrostarPopupPresenter, built from a single view. get() requests the view
 * from viewProvider on each call and forwards it to newInstance, which runs the constructor. No
 * presenter is stored, so every call yields a fresh one.
 */
package ru.lorrevio.client.v3.mvp.astrostar.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarPopupView;

/**
 * The FragmentScope name is metadata only. This factory does no caching of its own and builds anew
 * on each get().
 */
@ScopeMetadata("ru.lorrevio.client.v2.injection.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AstrostarPopupPresenter_Factory implements Factory<AstrostarPopupPresenter> {
  public final Provider<IAstrostarPopupView> viewProvider;

  public AstrostarPopupPresenter_Factory(Provider<IAstrostarPopupView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AstrostarPopupPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static AstrostarPopupPresenter_Factory create(
      Provider<IAstrostarPopupView> viewProvider) {
    return new AstrostarPopupPresenter_Factory(viewProvider);
  }

  public static AstrostarPopupPresenter newInstance(IAstrostarPopupView view) {
    return new AstrostarPopupPresenter(view);
  }
}
