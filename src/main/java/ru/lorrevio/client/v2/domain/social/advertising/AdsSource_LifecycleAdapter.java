/*
 * Forwards lifecycle events from an observed owner to AdsSource. Only the ON_DESTROY event reaches
 * it, as a call to onCurrentActivityDestroyed, and every other event is ignored.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdsSource_LifecycleAdapter implements GeneratedAdapter {
  public final AdsSource adsSource;

  public AdsSource_LifecycleAdapter(AdsSource adsSource) {
    this.adsSource = adsSource;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // No handler here listens to every event, so the catch-all pass returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With a logger, the call runs only if the logger approves this method name with call type
      // 1. Without a logger it always runs.
      if (!hasLogger || logger.approveCall("onCurrentActivityDestroyed", 1)) {
        adsSource.onCurrentActivityDestroyed();
      }
    }
  }
}
