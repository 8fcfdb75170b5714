/*
 * Injects a BottomSheetFragment's two fields, its fragment injector and its
 * ViewModelProvider.Factory. injectMembers resolves each public provider field once and passes the
 * value to the matching static setter, which assigns the fragment field directly. Both provider
 * fields must be set before injectMembers runs, since a null one throws at get().
 */
package ru.lorrevio.client.v3.ui.widget.bottomsheet;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BottomSheetFragment_MembersInjector implements MembersInjector<BottomSheetFragment> {
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjector;

  public Provider<ViewModelProvider.Factory> viewModelFactory;

  @Override
  public void injectMembers(BottomSheetFragment instance) {
    injectFragmentInjector(instance, dispatchingAndroidInjector.get());
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * The fragment field is named fragmentInjector while the provider field is
   * dispatchingAndroidInjector; the annotation ties this setter to the fragment's field.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.widget.bottomsheet.BottomSheetFragment.fragmentInjector")
  public static void injectFragmentInjector(BottomSheetFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.widget.bottomsheet.BottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(BottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
