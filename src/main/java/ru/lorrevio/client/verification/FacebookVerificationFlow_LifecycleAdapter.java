/*
 * Forwards lifecycle events to a FacebookVerificationFlow. Creation calls onCreated, and
 * destruction calls onDestroyInternal and then onDestroyed, in that order. The catch-all pass has
 * no handler and returns at once.
 */
package ru.lorrevio.client.verification;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class FacebookVerificationFlow_LifecycleAdapter implements GeneratedAdapter {
  public final FacebookVerificationFlow verificationFlow;

  public FacebookVerificationFlow_LifecycleAdapter(FacebookVerificationFlow verificationFlow) {
    this.verificationFlow = verificationFlow;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger panel) {
    boolean hasLogger = panel != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || panel.approveCall("onDestroyInternal", 1)) {
        verificationFlow.onDestroyInternal();
      }
      // The second destroy handler is approved under its own name, so the logger can allow it even
      // if it turned down onDestroyInternal.
      if (!hasLogger || panel.approveCall("onDestroyed", 1)) {
        verificationFlow.onDestroyed();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || panel.approveCall("onCreated", 1)) {
        verificationFlow.onCreated();
      }
    }
  }
}
