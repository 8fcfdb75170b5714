/*
 * Dagger factory for AstrostarTermsPresenter, which takes a view and a Navigator. get() asks the
 * view provider and then the navigator provider, and newInstance passes both to the constructor in
 * that order. The factory stores no presenter, so each call creates one with whatever the
 * providers return.
 */
package ru.lorrevio.client.v3.mvp.astrostar.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarTermsView;

/**
 * FragmentScope appears only as metadata. get() itself never reuses a presenter.
 */
@ScopeMetadata("ru.lorrevio.client.v2.injection.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AstrostarTermsPresenter_Factory implements Factory<AstrostarTermsPresenter> {
  public final Provider<IAstrostarTermsView> viewProvider;

  public final Provider<Navigator> navigatorProvider;

  public AstrostarTermsPresenter_Factory(Provider<IAstrostarTermsView> viewProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AstrostarTermsPresenter get() {
    return newInstance(viewProvider.get(), navigatorProvider.get());
  }

  public static AstrostarTermsPresenter_Factory create(Provider<IAstrostarTermsView> viewProvider,
      Provider<Navigator> navigatorProvider) {
    return new AstrostarTermsPresenter_Factory(viewProvider, navigatorProvider);
  }

  // Builds the presenter directly from ready dependencies, bypassing the providers.
  public static AstrostarTermsPresenter newInstance(IAstrostarTermsView view, Navigator navigator) {
    return new AstrostarTermsPresenter(view, navigator);
  }
}
