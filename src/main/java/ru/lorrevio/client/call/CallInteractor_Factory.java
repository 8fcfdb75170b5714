/*
 * Supplies CallInteractor instances for dependency injection from twelve providers. They cover
 * seven call use cases (camera switch, sound output, hang-up, mute, video start, incoming-call
 * cancel and busy), the conversation creator, the current conversation, two conversation audio
 * controllers and a Scopes object. No scope is recorded, so each get() produces a new interactor,
 * and whether the underlying dependencies are shared between interactors depends only on how each
 * provider is bound. Providers are stored unresolved, fetched together in get() and passed
 * positionally to newInstance().
 */
package ru.lorrevio.client.call;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.call.conversation.ConversationCreator;
import ru.lorrevio.client.call.conversation.CurrentConversation;
import ru.lorrevio.client.call.device.ConversationAudioController;
import ru.lorrevio.client.call.usecase.CallIsBusyUseCase;
import ru.lorrevio.client.call.usecase.CancelIncomingCallUseCase;
import ru.lorrevio.client.call.usecase.ChangeCameraUseCase;
import ru.lorrevio.client.call.usecase.ChangeSoundOutputUseCase;
import ru.lorrevio.client.call.usecase.HangUpUseCase;
import ru.lorrevio.client.call.usecase.MuteUseCase;
import ru.lorrevio.client.call.usecase.StartVideoUseCase;
import ru.lorrevio.client.core_module.utils.Scopes;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallInteractor_Factory implements Factory<CallInteractor> {
  public final Provider<ChangeCameraUseCase> changeCameraUseCaseProvider;

  public final Provider<ChangeSoundOutputUseCase> changeSoundOutputUseCaseProvider;

  public final Provider<HangUpUseCase> hangUpUseCaseProvider;

  public final Provider<MuteUseCase> muteUseCaseProvider;

  public final Provider<StartVideoUseCase> startVideoUseCaseProvider;

  public final Provider<CancelIncomingCallUseCase> cancelIncomingCallUseCaseProvider;

  public final Provider<CallIsBusyUseCase> callIsBusyUseCaseProvider;

  public final Provider<ConversationCreator> conversationCreatorProvider;

  public final Provider<CurrentConversation> currentConversationProvider;

  // This is the first of the two ConversationAudioController providers; it fills the tenth
  // constructor argument.
  public final Provider<ConversationAudioController> conversationAudioControllerProvider;

  // This second provider of the same type fills the eleventh argument. Because both providers have
  // the same type, the compiler cannot detect a swap anywhere between create(), the constructor,
  // get() and newInstance(). Position alone decides which controller the interactor receives in
  // which role.
  public final Provider<ConversationAudioController> otherConversationAudioControllerProvider;

  public final Provider<Scopes> scopesProvider;

  // The constructor only stores references and queries no provider, so constructing the factory
  // creates none of the twelve dependencies.
  public CallInteractor_Factory(Provider<ChangeCameraUseCase> changeCameraUseCaseProvider,
      Provider<ChangeSoundOutputUseCase> changeSoundOutputUseCaseProvider,
      Provider<HangUpUseCase> hangUpUseCaseProvider, Provider<MuteUseCase> muteUseCaseProvider,
      Provider<StartVideoUseCase> startVideoUseCaseProvider,
      Provider<CancelIncomingCallUseCase> cancelIncomingCallUseCaseProvider,
      Provider<CallIsBusyUseCase> callIsBusyUseCaseProvider,
      Provider<ConversationCreator> conversationCreatorProvider,
      Provider<CurrentConversation> currentConversationProvider,
      Provider<ConversationAudioController> conversationAudioControllerProvider,
      Provider<ConversationAudioController> otherConversationAudioControllerProvider,
      Provider<Scopes> scopesProvider) {
    this.changeCameraUseCaseProvider = changeCameraUseCaseProvider;
    this.changeSoundOutputUseCaseProvider = changeSoundOutputUseCaseProvider;
    this.hangUpUseCaseProvider = hangUpUseCaseProvider;
    this.muteUseCaseProvider = muteUseCaseProvider;
    this.startVideoUseCaseProvider = startVideoUseCaseProvider;
    this.cancelIncomingCallUseCaseProvider = cancelIncomingCallUseCaseProvider;
    this.callIsBusyUseCaseProvider = callIsBusyUseCaseProvider;
    this.conversationCreatorProvider = conversationCreatorProvider;
    this.currentConversationProvider = currentConversationProvider;
    this.conversationAudioControllerProvider = conversationAudioControllerProvider;
    this.otherConversationAudioControllerProvider = otherConversationAudioControllerProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public CallInteractor get() {
    // Arguments are evaluated left to right, so get() is called on the providers in declaration
    // order, from the camera use case through to Scopes. An exception from one provider aborts the
    // rest, and no interactor is created.
    return newInstance(changeCameraUseCaseProvider.get(), changeSoundOutputUseCaseProvider.get(), hangUpUseCaseProvider.get(), muteUseCaseProvider.get(), startVideoUseCaseProvider.get(), cancelIncomingCallUseCaseProvider.get(), callIsBusyUseCaseProvider.get(), conversationCreatorProvider.get(), currentConversationProvider.get(), conversationAudioControllerProvider.get(), otherConversationAudioControllerProvider.get(), scopesProvider.get());
  }

  // Keeps the same twelve-provider order as the constructor. It returns a new factory on each
  // call, unlike the holder-based create() of a factory with no dependencies.
  public static CallInteractor_Factory create(
      Provider<ChangeCameraUseCase> changeCameraUseCaseProvider,
      Provider<ChangeSoundOutputUseCase> changeSoundOutputUseCaseProvider,
      Provider<HangUpUseCase> hangUpUseCaseProvider, Provider<MuteUseCase> muteUseCaseProvider,
      Provider<StartVideoUseCase> startVideoUseCaseProvider,
      Provider<CancelIncomingCallUseCase> cancelIncomingCallUseCaseProvider,
      Provider<CallIsBusyUseCase> callIsBusyUseCaseProvider,
      Provider<ConversationCreator> conversationCreatorProvider,
      Provider<CurrentConversation> currentConversationProvider,
      Provider<ConversationAudioController> conversationAudioControllerProvider,
      Provider<ConversationAudioController> otherConversationAudioControllerProvider,
      Provider<Scopes> scopesProvider) {
    return new CallInteractor_Factory(changeCameraUseCaseProvider, changeSoundOutputUseCaseProvider, hangUpUseCaseProvider, muteUseCaseProvider, startVideoUseCaseProvider, cancelIncomingCallUseCaseProvider, callIsBusyUseCaseProvider, conversationCreatorProvider, currentConversationProvider, conversationAudioControllerProvider, otherConversationAudioControllerProvider, scopesProvider);
  }

  // This is the direct construction path for callers that hold concrete objects. It performs no
  // checks on the arguments and hands them straight to the CallInteractor constructor in the same
  // order, including the two audio controllers.
  public static CallInteractor newInstance(ChangeCameraUseCase changeCameraUseCase,
      ChangeSoundOutputUseCase changeSoundOutputUseCase, HangUpUseCase hangUpUseCase,
      MuteUseCase muteUseCase, StartVideoUseCase startVideoUseCase,
      CancelIncomingCallUseCase cancelIncomingCallUseCase, CallIsBusyUseCase callIsBusyUseCase,
      ConversationCreator conversationCreator, CurrentConversation currentConversation,
      ConversationAudioController conversationAudioController,
      ConversationAudioController otherConversationAudioController, Scopes scopes) {
    return new CallInteractor(changeCameraUseCase, changeSoundOutputUseCase, hangUpUseCase, muteUseCase, startVideoUseCase, cancelIncomingCallUseCase, callIsBusyUseCase, conversationCreator, currentConversation, conversationAudioController, otherConversationAudioController, scopes);
  }
}
