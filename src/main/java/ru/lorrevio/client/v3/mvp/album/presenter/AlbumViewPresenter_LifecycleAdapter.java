/*
 * Keeps AlbumViewPresenter subscribed to events only while its owner is started. ON_START calls
 * subscribeToEvents and ON_STOP calls unsubscribeFromEvents, so each stop and restart gives a
 * fresh pair. Every event also reaches the presenter's onLifecycle through the onAny pass.
 */
package ru.lorrevio.client.v3.mvp.album.presenter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter_LifecycleAdapter;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class AlbumViewPresenter_LifecycleAdapter implements GeneratedAdapter {
    public final AlbumViewPresenter albumViewPresenter;

    public AlbumViewPresenter_LifecycleAdapter(AlbumViewPresenter albumViewPresenter) {
        this.albumViewPresenter = albumViewPresenter;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            if (!hasLogger || methodCallsLogger.approveCall("onLifecycle", 4)) {
                BaseLifecyclePresenter_LifecycleAdapter.dispatchLifecycle(this.albumViewPresenter, lifecycleOwner, event);
                return;
            }
            return;
        }
        // The runtime delivers ON_START and ON_STOP alternately, so subscribeToEvents and
        // unsubscribeFromEvents alternate too. ON_CREATE, ON_RESUME, ON_PAUSE and ON_DESTROY fall
        // through both checks.
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || methodCallsLogger.approveCall("subscribeToEvents", 1)) {
                this.albumViewPresenter.subscribeToEvents();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP && (!hasLogger || methodCallsLogger.approveCall("unsubscribeFromEvents", 1))) {
            this.albumViewPresenter.unsubscribeFromEvents();
        }
    }
}
