/*
 * Builds ChatScreenViewModel objects from nineteen providers, one per argument of the ViewModel
 * constructor. create only stores the providers. Each call to get then takes one value from every
 * provider and passes them to newInstance, which calls the ViewModel constructor. The providers
 * are the factory's only state and it caches nothing, so every get returns a new ViewModel.
 * Whether two ViewModels share an argument depends only on the providers passed in.
 */
package ru.lorrevio.client.v3.ui.chat;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.chat.ChatRepository;
import ru.lorrevio.client.core_module.comet.CometChannelDataBinder;
import ru.lorrevio.client.core_module.contacts.IContactRepository;
import ru.lorrevio.client.core_module.sharing.SharedContactRepository;
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.NoticeController;
import ru.lorrevio.client.v3.domain.controller.SupportTicketController;
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeHandler;
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor;
import ru.lorrevio.client.v3.mvp.chat.model.ChatMessageListInteractor;
import ru.lorrevio.client.v3.mvp.chat.model.ChatTooltipsInteractor;
import ru.lorrevio.client.v3.ui.sharing.SharedContactResources;

/**
 * Names the activity scope for ChatScreenViewModel only as metadata. Nothing in this class applies
 * it, because get builds a fresh object every time, so any reuse within one activity has to come
 * from outside this class.
 */
@ScopeMetadata("ru.lorrevio.client.v2.injection.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ChatScreenViewModel_Factory implements Factory<ChatScreenViewModel> {
  /**
   * Each of the nineteen provider fields is final and set once in the constructor, and only get
   * reads them. The fields are declared in the same order as the ViewModel constructor's
   * parameters.
   */
  public final Provider<ChatMessageListInteractor> chatMessageListInteractorProvider;

  public final Provider<NoticeController> noticeControllerProvider;

  public final Provider<SharedContactRepository> sharedContactRepositoryProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * Provides ComplaintInteractor, which ComplaintInteractor_Factory in this package also builds.
   * Whether each ViewModel gets its own interactor depends on what this provider returns.
   */
  public final Provider<ComplaintInteractor> complaintInteractorProvider;

  public final Provider<CanBlockInteractor> canBlockInteractorProvider;

  public final Provider<ContactInteractor> contactInteractorProvider;

  public final Provider<SupportTicketController> supportTicketControllerProvider;

  public final Provider<SystemSettingsController> systemSettingsControllerProvider;

  public final Provider<ApiNoticeHandler> apiNoticeHandlerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<ChatTooltipsInteractor> chatTooltipsInteractorProvider;

  public final Provider<ChatRepository> chatRepositoryProvider;

  public final Provider<IContactRepository> contactRepositoryProvider;

  public final Provider<CometChannelDataBinder> cometChannelDataBinderProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<SharedContactResources> sharedContactResourcesProvider;

  public final Provider<ChatMessageLinksInteractor> chatMessageLinksInteractorProvider;

  /**
   * Stores the providers without checking them. A null provider is accepted here and fails only
   * when get calls it, with a NullPointerException.
   */
  public ChatScreenViewModel_Factory(
      Provider<ChatMessageListInteractor> chatMessageListInteractorProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<SharedContactRepository> sharedContactRepositoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<ComplaintInteractor> complaintInteractorProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<SupportTicketController> supportTicketControllerProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<ApiNoticeHandler> apiNoticeHandlerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<ChatTooltipsInteractor> chatTooltipsInteractorProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<CometChannelDataBinder> cometChannelDataBinderProvider,
      Provider<Resources> resourcesProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<SharedContactResources> sharedContactResourcesProvider,
      Provider<ChatMessageLinksInteractor> chatMessageLinksInteractorProvider) {
    // Each argument goes to the field of the same name. Java generics are invariant and every
    // provider type here is different, so assigning a provider to the wrong field would not
    // compile.
    this.chatMessageListInteractorProvider = chatMessageListInteractorProvider;
    this.noticeControllerProvider = noticeControllerProvider;
    this.sharedContactRepositoryProvider = sharedContactRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.complaintInteractorProvider = complaintInteractorProvider;
    this.canBlockInteractorProvider = canBlockInteractorProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.supportTicketControllerProvider = supportTicketControllerProvider;
    this.systemSettingsControllerProvider = systemSettingsControllerProvider;
    this.apiNoticeHandlerProvider = apiNoticeHandlerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.chatTooltipsInteractorProvider = chatTooltipsInteractorProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.cometChannelDataBinderProvider = cometChannelDataBinderProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.sharedContactResourcesProvider = sharedContactResourcesProvider;
    this.chatMessageLinksInteractorProvider = chatMessageLinksInteractorProvider;
  }

  /**
   * Asks each provider once, in the ViewModel's parameter order, because Java evaluates arguments
   * left to right. For example, the chat message list interactor is requested first and the links
   * interactor last, so a provider that builds its object on demand runs before the ones after it.
   * If any provider throws, get throws too and no ViewModel is created.
   */
  @Override
  public ChatScreenViewModel get() {
    return newInstance(chatMessageListInteractorProvider.get(), noticeControllerProvider.get(), sharedContactRepositoryProvider.get(), analyticsControllerProvider.get(), complaintInteractorProvider.get(), canBlockInteractorProvider.get(), contactInteractorProvider.get(), supportTicketControllerProvider.get(), systemSettingsControllerProvider.get(), apiNoticeHandlerProvider.get(), accountGatewayProvider.get(), chatTooltipsInteractorProvider.get(), chatRepositoryProvider.get(), contactRepositoryProvider.get(), cometChannelDataBinderProvider.get(), resourcesProvider.get(), sessionSettingsGatewayProvider.get(), sharedContactResourcesProvider.get(), chatMessageLinksInteractorProvider.get());
  }

  /**
   * Static entry point that only calls the constructor with the same nineteen providers in the
   * same order. Each call makes a new factory, unlike the single held instance used by the factory
   * with no dependencies.
   */
  public static ChatScreenViewModel_Factory create(
      Provider<ChatMessageListInteractor> chatMessageListInteractorProvider,
      Provider<NoticeController> noticeControllerProvider,
      Provider<SharedContactRepository> sharedContactRepositoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<ComplaintInteractor> complaintInteractorProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider,
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<SupportTicketController> supportTicketControllerProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<ApiNoticeHandler> apiNoticeHandlerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<ChatTooltipsInteractor> chatTooltipsInteractorProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<CometChannelDataBinder> cometChannelDataBinderProvider,
      Provider<Resources> resourcesProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<SharedContactResources> sharedContactResourcesProvider,
      Provider<ChatMessageLinksInteractor> chatMessageLinksInteractorProvider) {
    return new ChatScreenViewModel_Factory(chatMessageListInteractorProvider, noticeControllerProvider, sharedContactRepositoryProvider, analyticsControllerProvider, complaintInteractorProvider, canBlockInteractorProvider, contactInteractorProvider, supportTicketControllerProvider, systemSettingsControllerProvider, apiNoticeHandlerProvider, accountGatewayProvider, chatTooltipsInteractorProvider, chatRepositoryProvider, contactRepositoryProvider, cometChannelDataBinderProvider, resourcesProvider, sessionSettingsGatewayProvider, sharedContactResourcesProvider, chatMessageLinksInteractorProvider);
  }

  /**
   * Builds the ViewModel from objects that are already available, without providers. get and any
   * caller that already holds the dependencies go through the same constructor call, so this
   * argument list must stay in step with the ChatScreenViewModel constructor.
   */
  public static ChatScreenViewModel newInstance(
      ChatMessageListInteractor chatMessageListInteractor, NoticeController noticeController,
      SharedContactRepository sharedContactRepository, AnalyticsController analyticsController,
      ComplaintInteractor complaintInteractor, CanBlockInteractor canBlockInteractor,
      ContactInteractor contactInteractor, SupportTicketController supportTicketController,
      SystemSettingsController systemSettingsController, ApiNoticeHandler apiNoticeHandler,
      IAccountGateway accountGateway, ChatTooltipsInteractor chatTooltipsInteractor,
      ChatRepository chatRepository, IContactRepository contactRepository,
      CometChannelDataBinder cometChannelDataBinder, Resources resources,
      ISessionSettingsGateway sessionSettingsGateway, SharedContactResources sharedContactResources,
      ChatMessageLinksInteractor chatMessageLinksInteractor) {
    // Passes the arguments straight through in order. Nothing is checked or changed, so a null
    // argument reaches the ViewModel constructor as it is.
    return new ChatScreenViewModel(chatMessageListInteractor, noticeController, sharedContactRepository, analyticsController, complaintInteractor, canBlockInteractor, contactInteractor, supportTicketController, systemSettingsController, apiNoticeHandler, accountGateway, chatTooltipsInteractor, chatRepository, contactRepository, cometChannelDataBinder, resources, sessionSettingsGateway, sharedContactResources, chatMessageLinksInteractor);
  }
}
