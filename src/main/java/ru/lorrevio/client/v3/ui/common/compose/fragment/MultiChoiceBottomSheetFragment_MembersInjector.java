/*
 * Dagger members injector for MultiChoiceBottomSheetFragment. It first sets the two fields
 * inherited from ComposeBottomSheetDialogFragment through that class's static inject methods, and
 * then sets the fragment's own navigator. Each injectMembers call reads one value from each of the
 * three providers.
 */
package ru.lorrevio.client.v3.ui.common.compose.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class MultiChoiceBottomSheetFragment_MembersInjector implements MembersInjector<MultiChoiceBottomSheetFragment> {
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(MultiChoiceBottomSheetFragment instance) {
    // Inherited fields go through the parent injector, so each field keeps a single assignment
    // method.
    ComposeBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ComposeBottomSheetDialogFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Public and static, so other injectors can set navigator without an instance of this class.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.compose.fragment.MultiChoiceBottomSheetFragment.navigator")
  public static void injectNavigator(MultiChoiceBottomSheetFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
