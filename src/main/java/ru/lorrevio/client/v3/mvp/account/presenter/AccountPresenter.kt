package ru.lorrevio.client.v3.mvp.account.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.mvp.account.model.AccountContract
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario

import unnamed.AccountActions
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import unnamed.AccountView
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.Logger
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor

class AccountPresenter(
    view: AccountView,
    private val navigator: Navigator,
    private val photoUploadInteractor: PhotoUploadInteractor,
    accountGateway: AccountGateway
) : BaseLifecyclePresenter<AccountView>(view),
    AccountActions {

    private val userId: Int = accountGateway.userId
    private val coubstatEvent = CoubstatFromEvent(CoubstatEventSource.ACCOUNT)

    private val model: AccountContract
        get() = view.getAccountViewModel()

    /**
     * Any broadcast from the photo upload service reloads the photos, so the account screen shows
     * newly uploaded ones.
     */
    private val uploadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug(this, "On Photos uploaded! Invalidate photos.")
            model.loadPhotos()
        }
    }

    override fun onPhotosChanged(mainPhotoId: Long?, deletedPhotoId: Long?) {
        // Main photo counts as changed when the deleted photo was the default one, or when
        // deletedPhotoId equals the id of the last loaded photo.
        val isMainPhotoChanged =
            deletedPhotoId != null && model.getAccountPhotosLive().getValue()?.default?.id == deletedPhotoId ||
                model.getAccountPhotosLive().getValue()?.getLastLoaded()?.id == deletedPhotoId

        // A new main photo id, or losing the current one, forces a photo reload; other deletions
        // leave the list as is.
        if (mainPhotoId != null || isMainPhotoChanged) {
            model.loadPhotos()
        }
    }

    override fun onDatingFieldsChanged(fields: List<DatingField>) {
        model.onDatingFieldsUpdated(fields)
    }

    override fun onRefresh() {
        model.loadAccount()
    }

    override fun openProfile() {
        navigator.openProfile(view, userId)
    }

    override fun openNotice() {
        model.getNoticeLive().getValue()?.let {
            navigator.openNoticeForm(view, it)
        }
    }

    override fun onUserLocationUpdated() {
        // Only closes the notice when the id is known; a null id does nothing.
        NoticeId.USER_LOCATION_UPDATED.id?.let {
            model.closeNotice(it, true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        view.initViews()

        val intentFilter = IntentFilter("ru.lorrevio.client.service.PhotoUploadService")
        // Registered in ON_CREATE and unregistered in ON_DESTROY so the receiver lives exactly as
        // long as the presenter's view.
        view.getReceiverRegistry()?.registerReceiver(uploadReceiver, intentFilter)

        model.loadAccount()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        view.getReceiverRegistry()?.unregisterReceiver(uploadReceiver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // ON_RESUME repeats on every return to the screen; the check keeps the upload interactor
        // from being started twice.
        if (!photoUploadInteractor.isStarted()) {
            photoUploadInteractor.start()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Runs on every ON_START, so data changed on other screens is refreshed when the user
        // comes back.
        model.loadAccount()
        model.loadPhotos()
    }

    override fun subscribe() {
        // Observers need the view's lifecycle owner, so nothing is subscribed without an attached
        // view.
        if (!isViewAttached()) return
        model.getRatingData().observe(lifecycle) { rating ->
            rating ?: return@observe
            model.setRating(rating)
        }

        // A null online value is shown as offline.
        model.getOnlineData().observe(lifecycle) { isOnline ->
            model.setOnline(isOnline ?: false)
        }

        photoUploadInteractor.getUploadRequestEvent().observe(lifecycle) {
            navigator.openUploadContent(view, UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY)
        }
    }
}
