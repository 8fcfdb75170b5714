/*
 * Dagger factory for AstrostarCompatibilityPresenter, which needs only its view. Each get() pulls
 * the view from viewProvider and passes it to newInstance, which calls the constructor. The
 * factory holds no instance, so repeated calls build separate presenters, each with whatever view
 * the provider returns at that moment.
 */
package ru.lorrevio.client.v3.mvp.astrostar.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarCompatibilityView;

/**
 * FragmentScope is only recorded here as metadata. get() never caches, so this class does not keep
 * one presenter per fragment.
 */
@ScopeMetadata("ru.lorrevio.client.v2.injection.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AstrostarCompatibilityPresenter_Factory implements Factory<AstrostarCompatibilityPresenter> {
  public final Provider<IAstrostarCompatibilityView> viewProvider;

  public AstrostarCompatibilityPresenter_Factory(
      Provider<IAstrostarCompatibilityView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AstrostarCompatibilityPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static AstrostarCompatibilityPresenter_Factory create(
      Provider<IAstrostarCompatibilityView> viewProvider) {
    return new AstrostarCompatibilityPresenter_Factory(viewProvider);
  }

  public static AstrostarCompatibilityPresenter newInstance(IAstrostarCompatibilityView view) {
    return new AstrostarCompatibilityPresenter(view);
  }
}
