/*
 * Builds ChatPhotoAttachViewModel instances for Dagger from five providers held in final fields.
 * get() resolves every provider at call time and forwards the results to newInstance, the one
 * place that calls the view model's constructor. create wraps a set of providers in a new factory,
 * and newInstance can also be called directly with dependencies already in hand.
 */
package ru.lorrevio.client.v3.ui.chat.photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.chat.ChatNetworkSource;
import ru.lorrevio.client.core_module.chat.ChatSupportNetworkSource;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController;
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatPhotoAttachViewModel_Factory implements Factory<ChatPhotoAttachViewModel> {
  public final Provider<ChatNetworkSource> chatNetworkSourceProvider;

  public final Provider<ChatSupportNetworkSource> chatSupportNetworkSourceProvider;

  public final Provider<PhotoAlbumController> photoAlbumControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ApiNoticeListener> apiNoticeListenerProvider;

  public ChatPhotoAttachViewModel_Factory(Provider<ChatNetworkSource> chatNetworkSourceProvider,
      Provider<ChatSupportNetworkSource> chatSupportNetworkSourceProvider,
      Provider<PhotoAlbumController> photoAlbumControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ApiNoticeListener> apiNoticeListenerProvider) {
    this.chatNetworkSourceProvider = chatNetworkSourceProvider;
    this.chatSupportNetworkSourceProvider = chatSupportNetworkSourceProvider;
    this.photoAlbumControllerProvider = photoAlbumControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.apiNoticeListenerProvider = apiNoticeListenerProvider;
  }

  @Override
  public ChatPhotoAttachViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order:
    // chat, support chat, photo album, navigator, notice listener. Whether each call yields a
    // fresh or shared object depends on that provider's binding.
    return newInstance(chatNetworkSourceProvider.get(), chatSupportNetworkSourceProvider.get(), photoAlbumControllerProvider.get(), navigatorProvider.get(), apiNoticeListenerProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike MessageActionsViewModel_Factory, which has no
   * dependencies and shares one instance.
   */
  public static ChatPhotoAttachViewModel_Factory create(
      Provider<ChatNetworkSource> chatNetworkSourceProvider,
      Provider<ChatSupportNetworkSource> chatSupportNetworkSourceProvider,
      Provider<PhotoAlbumController> photoAlbumControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ApiNoticeListener> apiNoticeListenerProvider) {
    return new ChatPhotoAttachViewModel_Factory(chatNetworkSourceProvider, chatSupportNetworkSourceProvider, photoAlbumControllerProvider, navigatorProvider, apiNoticeListenerProvider);
  }

  /**
   * Takes already-resolved dependencies in the same order as the view model constructor, so
   * callers that hold the objects can skip the providers.
   */
  public static ChatPhotoAttachViewModel newInstance(ChatNetworkSource chatNetworkSource,
      ChatSupportNetworkSource chatSupportNetworkSource, PhotoAlbumController photoAlbumController,
      Navigator navigator, ApiNoticeListener apiNoticeListener) {
    return new ChatPhotoAttachViewModel(chatNetworkSource, chatSupportNetworkSource, photoAlbumController, navigator, apiNoticeListener);
  }
}
