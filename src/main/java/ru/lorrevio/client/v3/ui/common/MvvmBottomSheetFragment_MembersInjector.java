/*
 * Fills the two fields of MvvmBottomSheetFragment, first the fragment injector and then the view
 * model factory. Each value is read once from its provider and stored through a public static
 * setter. Both provider fields must be set before injectMembers runs.
 */
package ru.lorrevio.client.v3.ui.common;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MvvmBottomSheetFragment_MembersInjector implements MembersInjector<MvvmBottomSheetFragment> {
  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  @Override
  public void injectMembers(MvvmBottomSheetFragment instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvvmBottomSheetFragment.fragmentInjector")
  public static void injectFragmentInjector(MvvmBottomSheetFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Stores the factory as given, with no null check; the field must be visible from this package,
   * since it is assigned directly.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvvmBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(MvvmBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
