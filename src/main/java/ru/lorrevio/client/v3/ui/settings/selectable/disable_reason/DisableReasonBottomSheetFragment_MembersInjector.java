/*
 * Fills a DisableReasonBottomSheetFragment's injected fields from three providers. injectMembers
 * hands the view-model factory and the fragment injector to
 * ComposeBottomSheetDialogFragment_MembersInjector, which sets the fields the fragment inherits,
 * and then sets the fragment's own navigator.
 */
package ru.lorrevio.client.v3.ui.settings.selectable.disable_reason;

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
public final class DisableReasonBottomSheetFragment_MembersInjector implements MembersInjector<DisableReasonBottomSheetFragment> {
  /**
   * No constructor here sets these three public provider fields, so all of them must be assigned
   * before injectMembers runs, or the first get() call on a null one throws a
   * NullPointerException.
   */
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(DisableReasonBottomSheetFragment instance) {
    ComposeBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ComposeBottomSheetDialogFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    // The fragment's own field is set after the inherited ones, and each provider is asked once
    // per call.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.selectable.disable_reason.DisableReasonBottomSheetFragment.navigator")
  public static void injectNavigator(DisableReasonBottomSheetFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
