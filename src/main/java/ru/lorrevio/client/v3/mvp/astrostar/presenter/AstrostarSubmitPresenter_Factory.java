/*
 * Dagger factory for AstrostarSubmitPresenter, which needs a view and a Navigator. get() resolves
 * the view provider first and the navigator provider second, then passes both to newInstance in
 * that order, matching the constructor. Nothing is cached, so each get() yields a new presenter
 * with freshly requested dependencies.
 */
package ru.lorrevio.client.v3.mvp.astrostar.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarSubmitView;

/**
 * FragmentScope is recorded here as metadata only. The factory does not enforce it, because get()
 * always constructs.
 */
@ScopeMetadata("ru.lorrevio.client.v2.injection.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AstrostarSubmitPresenter_Factory implements Factory<AstrostarSubmitPresenter> {
  public final Provider<IAstrostarSubmitView> viewProvider;

  public final Provider<Navigator> navigatorProvider;

  public AstrostarSubmitPresenter_Factory(Provider<IAstrostarSubmitView> viewProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
  }

  // If the view provider throws, the navigator is never requested.
  @Override
  public AstrostarSubmitPresenter get() {
    return newInstance(viewProvider.get(), navigatorProvider.get());
  }

  public static AstrostarSubmitPresenter_Factory create(
      Provider<IAstrostarSubmitView> viewProvider, Provider<Navigator> navigatorProvider) {
    return new AstrostarSubmitPresenter_Factory(viewProvider, navigatorProvider);
  }

  public static AstrostarSubmitPresenter newInstance(IAstrostarSubmitView view,
      Navigator navigator) {
    return new AstrostarSubmitPresenter(view, navigator);
  }
}
