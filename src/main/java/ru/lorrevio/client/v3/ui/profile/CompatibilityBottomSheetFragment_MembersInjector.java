/*
 * Injects the three fields of a CompatibilityBottomSheetFragment. The view model factory and the
 * fragment injector go through the ComposeBottomSheetDialogFragment_MembersInjector helpers, and
 * the navigator through the helper here. The providers are private and final, set only by the
 * private constructor, which is reached through create.
 */
package ru.lorrevio.client.v3.ui.profile;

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
public final class CompatibilityBottomSheetFragment_MembersInjector implements MembersInjector<CompatibilityBottomSheetFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Private, so create is the only way to obtain an instance. The three providers are fixed for
   * the injector's lifetime and read again on every injectMembers call.
   */
  private CompatibilityBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CompatibilityBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Navigator> navigatorProvider) {
    return new CompatibilityBottomSheetFragment_MembersInjector(viewModelFactoryProvider, androidInjectorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(CompatibilityBottomSheetFragment instance) {
    // Here the view model factory is written before the fragment injector. Each line pulls a value
    // from its provider at the moment it runs.
    ComposeBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ComposeBottomSheetDialogFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Public and static, so the navigator field can also be set directly without building an
   * injector.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.profile.CompatibilityBottomSheetFragment.navigator")
  public static void injectNavigator(CompatibilityBottomSheetFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
