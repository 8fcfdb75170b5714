/*
 * Keeps a chat's photo attachment source current by refreshing it when photo uploads finish. Two
 * paths lead to the same refresh call. The first is an API notice subscription made in onAttach,
 * but only when the view is already resumed at that moment. The second is a broadcast receiver
 * that is registered on ON_START and unregistered on ON_STOP through the view's broadcast manager.
 */
package ru.lorrevio.client.v3.mvp.chat.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.mvp.chat.model.ChatPhotoAttachViewModel

import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.IPhotoAttachPresenter
import unnamed.IPhotoAttachView
import unnamed.Logger

class ChatPhotoAttachPresenter(view: IPhotoAttachView, apiNoticeListener: ApiNoticeListener) : BaseLifecyclePresenter<IPhotoAttachView>(view), IPhotoAttachPresenter {

    private val noticeListener = apiNoticeListener

    /**
     * A single receiver instance is kept so that ON_STOP unregisters the same object that ON_START
     * registered. It ignores the intent's contents.
     */
    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            Logger.i(TAG, "On Photos uploaded! Invalidate photos.")
            photoSource.refresh()
        }

    }

    /**
     * A getter rather than a stored value, so each refresh reaches whatever photo source the view
     * holds at that time.
     */
    private val photoSource: ChatPhotoAttachViewModel get() = view.photoSource

    override fun onAttach() {
        // If the view is not resumed at attach time, no notice subscription is made, and only the
        // broadcast path remains.
        if (view.isResumed()) {
            noticeListener.subscribeToNotices(view.lifecycleOwner2, listOf(NoticeId.PHOTO_UPLOAD_FINISHED)) {
                photoSource.refresh()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun subscribeToEvents() {
        // Only broadcasts with exactly this action string reach the receiver.
        val filter = IntentFilter("ru.lorrevio.client.service.PhotoUploadService")

        view.broadcastManager.registerReceiver(receiver, filter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unsubscribeFromEvents() {
        // Relies on the ON_START registration having run first, since this call is only ever
        // paired with that one.
        view.broadcastManager.unregisterReceiver(receiver)
    }

}
