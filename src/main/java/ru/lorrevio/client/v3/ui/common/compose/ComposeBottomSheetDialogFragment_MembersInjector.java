/*
 * Dagger members injector that fills the viewModelFactory and fragmentInjector fields of a
 * ComposeBottomSheetDialogFragment. Each injectMembers call takes one value from each of the two
 * providers and assigns it directly to the field. The static inject methods are public, so
 * injectors for subclasses such as the multi-choice sheet can reuse them for the inherited fields.
 */
package ru.lorrevio.client.v3.ui.common.compose;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ComposeBottomSheetDialogFragment_MembersInjector implements MembersInjector<ComposeBottomSheetDialogFragment> {
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  @Override
  public void injectMembers(ComposeBottomSheetDialogFragment instance) {
    // The view-model factory is assigned before the fragment injector, and each provider is asked
    // exactly once per call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment.fragmentInjector")
  public static void injectFragmentInjector(ComposeBottomSheetDialogFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(ComposeBottomSheetDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
