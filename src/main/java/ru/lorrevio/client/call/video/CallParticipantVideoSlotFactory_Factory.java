/*
 * Builds CallParticipantVideoSlotFactory objects: get() pulls a ParticipantsVideoController from
 * controllerProvider and hands it to newInstance, which calls the constructor.
 */
package ru.lorrevio.client.call.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallParticipantVideoSlotFactory_Factory implements Factory<CallParticipantVideoSlotFactory> {
  /**
   * No constructor sets this field, so it must be assigned before get() is called; get() reads it
   * at call time.
   */
  public Provider<ParticipantsVideoController> controllerProvider;

  @Override
  public CallParticipantVideoSlotFactory get() {
    return newInstance(controllerProvider.get());
  }

  /**
   * Lets callers that already hold a controller build the slot factory directly; each call returns
   * a new object.
   */
  public static CallParticipantVideoSlotFactory newInstance(ParticipantsVideoController controller) {
    return new CallParticipantVideoSlotFactory(controller);
  }
}
