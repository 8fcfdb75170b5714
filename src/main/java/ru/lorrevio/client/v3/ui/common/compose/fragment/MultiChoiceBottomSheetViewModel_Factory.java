/*
 * Dagger factory for MultiChoiceBottomSheetViewModel, which has no dependencies. For that reason,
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
public final class MultiChoiceBottomSheetViewModel_Factory implements Factory<MultiChoiceBottomSheetViewModel> {
  @Override
  public MultiChoiceBottomSheetViewModel get() {
    return newInstance();
  }

  public static MultiChoiceBottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiChoiceBottomSheetViewModel newInstance() {
    return new MultiChoiceBottomSheetViewModel();
  }

  /**
   * Holder class, so the shared factory is created only when create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final MultiChoiceBottomSheetViewModel_Factory INSTANCE = new MultiChoiceBottomSheetViewModel_Factory();
  }
}
