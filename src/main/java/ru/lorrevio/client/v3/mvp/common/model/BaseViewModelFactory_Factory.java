/*
 * Builds a BaseViewModelFactory by taking the map from ViewModel classes to javax.inject providers
 * out of creatorsProvider and passing it to the constructor through newInstance.
 */
package ru.lorrevio.client.v3.mvp.common.model;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseViewModelFactory_Factory implements Factory<BaseViewModelFactory> {
  /**
   * Public and not final, and no constructor sets it, so it has to be assigned before get(), which
   * dereferences it.
   */
  public Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider;

  @Override
  public BaseViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static BaseViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
    return new BaseViewModelFactory(creators);
  }
}
