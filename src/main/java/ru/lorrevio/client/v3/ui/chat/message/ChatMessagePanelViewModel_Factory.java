/*
 * Builds ChatMessagePanelViewModel from five providers: the message list interactor, the API
 * notice handler, Android Resources, shared contact resources and analytics. create stores them,
 * get pulls one value from each in constructor order, and newInstance calls the ViewModel
 * constructor. Nothing is cached, so every get returns a new ViewModel.
 */
package ru.lorrevio.client.v3.ui.chat.message;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeHandler;
import ru.lorrevio.client.v3.mvp.chat.model.ChatMessageListInteractor;
import ru.lorrevio.client.v3.ui.sharing.SharedContactResources;

/**
 * Records the activity scope as metadata only. get never reuses a ViewModel, so any sharing within
 * an activity must come from outside this class.
 */
@ScopeMetadata("ru.lorrevio.client.v2.injection.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ChatMessagePanelViewModel_Factory implements Factory<ChatMessagePanelViewModel> {
  public final Provider<ChatMessageListInteractor> chatMessageListInteractorProvider;

  public final Provider<ApiNoticeHandler> apiNoticeHandlerProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<SharedContactResources> sharedContactResourcesProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * Stores the providers without checking for null. A missing provider surfaces only when get
   * calls it.
   */
  public ChatMessagePanelViewModel_Factory(
      Provider<ChatMessageListInteractor> chatMessageListInteractorProvider,
      Provider<ApiNoticeHandler> apiNoticeHandlerProvider, Provider<Resources> resourcesProvider,
      Provider<SharedContactResources> sharedContactResourcesProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.chatMessageListInteractorProvider = chatMessageListInteractorProvider;
    this.apiNoticeHandlerProvider = apiNoticeHandlerProvider;
    this.resourcesProvider = resourcesProvider;
    this.sharedContactResourcesProvider = sharedContactResourcesProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the message list interactor is requested first
   * and analytics last. An exception from any provider stops the call before the ViewModel is
   * created.
   */
  @Override
  public ChatMessagePanelViewModel get() {
    return newInstance(chatMessageListInteractorProvider.get(), apiNoticeHandlerProvider.get(), resourcesProvider.get(), sharedContactResourcesProvider.get(), analyticsControllerProvider.get());
  }

  public static ChatMessagePanelViewModel_Factory create(
      Provider<ChatMessageListInteractor> chatMessageListInteractorProvider,
      Provider<ApiNoticeHandler> apiNoticeHandlerProvider, Provider<Resources> resourcesProvider,
      Provider<SharedContactResources> sharedContactResourcesProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new ChatMessagePanelViewModel_Factory(chatMessageListInteractorProvider, apiNoticeHandlerProvider, resourcesProvider, sharedContactResourcesProvider, analyticsControllerProvider);
  }

  /**
   * Lets a caller that already holds the five objects build the panel ViewModel directly. The
   * argument order must match the ChatMessagePanelViewModel constructor, and values are passed
   * through unchanged, including nulls.
   */
  public static ChatMessagePanelViewModel newInstance(
      ChatMessageListInteractor chatMessageListInteractor, ApiNoticeHandler apiNoticeHandler,
      Resources resources, SharedContactResources sharedContactResources,
      AnalyticsController analyticsController) {
    return new ChatMessagePanelViewModel(chatMessageListInteractor, apiNoticeHandler, resources, sharedContactResources, analyticsController);
  }
}
