/*
 * Drives the album screen: navigation requests go to the injected Navigator, and while the
 * lifecycle owner is started a receiver listens for photo-upload broadcasts and asks the view
 * model to refresh by the uploaded count. Registration happens on ON_START and removal on ON_STOP,
 * so uploads that finish while the screen is stopped are not delivered to this receiver.
 */
package ru.lorrevio.client.v3.mvp.album.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import ru.lorrevio.client.navigation.Navigator

import ru.lorrevio.client.v3.mvp.album.view.IAlbumView
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.Logger

class AlbumViewPresenter(view: IAlbumView, private val navigator: Navigator) : BaseLifecyclePresenter<IAlbumView>(view), IAlbumViewPresenter {

    companion object {
        internal val TAG: String = AlbumViewPresenter::class.java.simpleName
        const val spanCount = 8
    }

    private fun modelOf() = view.viewModel

    private val uploadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug(this, "On Photos uploaded! Invalidate photos.")
            // A broadcast without the size extra yields 0, so refreshAdded(0) is still called.
            modelOf().refreshAdded(intent.getIntExtra("EXTRA_UPLOAD_SIZE", 0))
        }
    }

    override fun openUpload() {
        navigator.openUploadContent(view)
    }

    override fun openPhoto(photoId: Long) {
        navigator.openPhotoViewer(view, modelOf().getAnketaId().toLong(), photoId)
    }

    fun clearData() {

    }

    override fun onBackPressed() {
        // Back presses before start or after stop skip clearData.
        if (lifecycle.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            clearData()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun subscribeToEvents() {
        // Listen for finished photo uploads
        val intentFilter = IntentFilter("ru.lorrevio.client.service.PhotoUploadService")
        // If the view returns no broadcast manager, nothing is registered, and the stop handler
        // then skips unregistering too.
        view.getBroadcastManager()?.registerReceiver(uploadReceiver, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unsubscribeFromEvents() {
        view.getBroadcastManager()?.unregisterReceiver(uploadReceiver)
    }
}
