/*
 * Builds VipCategoryPresenter instances from a single IVipCategoryView provider. get resolves the
 * view and calls newInstance, which invokes the presenter constructor.
 */
package ru.lorrevio.client.v3.mvp.gifts.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.mvp.gifts.view.IVipCategoryView;

/**
 * The scope is recorded as FragmentScope metadata, but the factory itself keeps no instance and
 * returns a new presenter from each get.
 */
@ScopeMetadata("ru.lorrevio.client.v2.injection.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VipCategoryPresenter_Factory implements Factory<VipCategoryPresenter> {
  public final Provider<IVipCategoryView> vipCategoryViewProvider;

  public VipCategoryPresenter_Factory(Provider<IVipCategoryView> vipCategoryViewProvider) {
    this.vipCategoryViewProvider = vipCategoryViewProvider;
  }

  @Override
  public VipCategoryPresenter get() {
    return newInstance(vipCategoryViewProvider.get());
  }

  public static VipCategoryPresenter_Factory create(
      Provider<IVipCategoryView> vipCategoryViewProvider) {
    return new VipCategoryPresenter_Factory(vipCategoryViewProvider);
  }

  // Builds the presenter directly from an existing view, with no provider involved.
  public static VipCategoryPresenter newInstance(IVipCategoryView vipCategoryView) {
    return new VipCategoryPresenter(vipCategoryView);
  }
}
