package ru.lorrevio.client.v3.mvp.call.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import ru.lorrevio.client.model.api.IHangUpEvent

import unnamed.AnswerCallScreenView
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.repository_module.comet.CometLiveDataProvider
import unnamed.IAnswerCallScreenPresenter

class AnswerCallScreenPresenter(view: AnswerCallScreenView) : BaseLifecyclePresenter<AnswerCallScreenView>(view), IAnswerCallScreenPresenter {

    private val screenModel = view.getViewModel()

    /**
     * Must be assigned before ON_CREATE, since subscribeToEvents reads it then and an unset
     * lateinit throws.
     */
    lateinit var cometLiveDataProvider: CometLiveDataProvider

    private val hangUpReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            screenModel.onCallEnded()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun subscribeToEvents() {
        // End the call screen when this call is hung up, either via comet events or the heads-up notification

        cometLiveDataProvider.provideHangUp().observe(lifecycle) { hangUpEvent: IHangUpEvent ->
            if (hangUpEvent.callId == screenModel.callId) {
                screenModel.onCallEnded()
            }
        }

        val intentFilter = IntentFilter("ru.lorrevio.client.service.HeadsUpCallNotificationService")
        // Registered on create and unregistered on destroy, so this receiver stays registered
        // across a stop and restart, like the comet observer.
        view.getBroadcastManager().registerReceiver(hangUpReceiver, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unsubscribeFromEvents() {
        view.getBroadcastManager().unregisterReceiver(hangUpReceiver)
    }
}
