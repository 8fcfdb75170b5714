/*
 * Supplies DiamondsShowcasePresenter objects built around an IDiamondsShowcaseView taken from a
 * provider. The scope metadata records the fragment scope for the component, but get on this
 * factory builds a fresh presenter every time, so any per-fragment reuse has to come from whatever
 * wraps it.
 */
package ru.lorrevio.client.v3.mvp.showcase.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.mvp.showcase.view.IDiamondsShowcaseView;

@ScopeMetadata("ru.lorrevio.client.v2.injection.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DiamondsShowcasePresenter_Factory implements Factory<DiamondsShowcasePresenter> {
  public final Provider<IDiamondsShowcaseView> viewProvider;

  public DiamondsShowcasePresenter_Factory(Provider<IDiamondsShowcaseView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DiamondsShowcasePresenter get() {
    // The view is fetched at call time, not when create ran, so each presenter gets whatever view
    // the provider returns at that moment.
    return newInstance(viewProvider.get());
  }

  public static DiamondsShowcasePresenter_Factory create(
      Provider<IDiamondsShowcaseView> viewProvider) {
    return new DiamondsShowcasePresenter_Factory(viewProvider);
  }

  public static DiamondsShowcasePresenter newInstance(IDiamondsShowcaseView view) {
    return new DiamondsShowcasePresenter(view);
  }
}
