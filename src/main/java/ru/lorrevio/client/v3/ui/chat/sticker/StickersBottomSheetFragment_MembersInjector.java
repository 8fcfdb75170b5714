/*
 * Fills a StickersBottomSheetFragment's dependencies. The view model factory and the fragment
 * injector go through the setters of ComposeBottomSheetDialogFragment_MembersInjector, and the
 * navigator is written by this class's own injectNavigator. The three provider fields must be set
 * before injectMembers runs, since it calls get() on each without a check.
 */
package ru.lorrevio.client.v3.ui.chat.sticker;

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
public final class StickersBottomSheetFragment_MembersInjector implements MembersInjector<StickersBottomSheetFragment> {
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(StickersBottomSheetFragment instance) {
    ComposeBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ComposeBottomSheetDialogFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly, so StickersBottomSheetFragment.navigator must be visible from this
   * package; it is filled after the inherited fields.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.sticker.StickersBottomSheetFragment.navigator")
  public static void injectNavigator(StickersBottomSheetFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
