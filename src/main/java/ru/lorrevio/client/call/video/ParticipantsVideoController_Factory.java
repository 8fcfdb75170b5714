/*
 * Builds ParticipantsVideoController objects: get() obtains a ParticipantVideoViewManager typed to
 * TextureViewRenderer from viewManagerProvider and passes it through the static newInstance to the
 * constructor.
 */
package ru.lorrevio.client.call.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.ok.android.externcalls.sdk.ui.TextureViewRenderer;
import ru.ok.android.externcalls.sdk.video.ParticipantVideoViewManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParticipantsVideoController_Factory implements Factory<ParticipantsVideoController> {
  /**
   * Nothing in this class assigns this field, so it must be set before get() runs.
   */
  public Provider<ParticipantVideoViewManager<TextureViewRenderer>> viewManagerProvider;

  @Override
  public ParticipantsVideoController get() {
    return newInstance(viewManagerProvider.get());
  }

  /**
   * Usable without a provider when the view manager is already at hand; it builds a new controller
   * on every call.
   */
  public static ParticipantsVideoController newInstance(
      ParticipantVideoViewManager<TextureViewRenderer> viewManager) {
    return new ParticipantsVideoController(viewManager);
  }
}
