/*
 * Dagger factory for SingleChoiceBottomSheetViewModel, which has no dependencies. For that reason,
 * create returns one shared factory, while get still builds a new view model on every call.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SingleChoiceBottomSheetViewModel_Factory implements Factory<SingleChoiceBottomSheetViewModel> {
  @Override
  public SingleChoiceBottomSheetViewModel get() {
    return newInstance();
  }

  public static SingleChoiceBottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleChoiceBottomSheetViewModel newInstance() {
    return new SingleChoiceBottomSheetViewModel();
  }

  /**
   * Holder class, so the shared factory is created only when create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final SingleChoiceBottomSheetViewModel_Factory INSTANCE = new SingleChoiceBottomSheetViewModel_Factory();
  }
}
