/*
 * Forwards events from an androidx Lifecycle to a StreamingInteractor. A resume event calls its
 * onResume and a pause event calls its onPause, while other events do nothing.
 */
package ru.lorrevio.client.v3.domain.interactors.stream;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class StreamingInteractor_LifecycleAdapter implements GeneratedAdapter {
  public final StreamingInteractor interactor;

  public StreamingInteractor_LifecycleAdapter(StreamingInteractor interactor) {
    this.interactor = interactor;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger panel) {
    boolean hasLogger = panel != null;
    // The catch-all pass has no handler here, so it returns before any event is checked.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // With no logger the call goes straight through; with one, approveCall must first allow this
      // name.
      if (!hasLogger || panel.approveCall("onResume", 1)) {
        interactor.onResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || panel.approveCall("onPause", 1)) {
        interactor.onPause();
      }
    }
  }
}
