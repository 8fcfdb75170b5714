/*
 * Drives the account screen by passing user actions and lifecycle events to the model held by the
 * view, and to the navigator. On create it registers a broadcast receiver through the view's
 * receiver registry, and on destroy it unregisters it, so upload broadcasts that arrive in between
 * reload photos. Each start reloads the account and photos, and each resume refreshes promos. The
 * model is read from the view on every access rather than stored.
 */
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
import ru.lorrevio.client.v3.ui.account.AccountFragment
import javax.inject.Inject
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.Logger
import ru.lorrevio.client.v2.view.support.utility.PlaceCode

class AccountPresenter @Inject constructor(
    view: AccountFragment,
    private val navigator: Navigator,
    accountGateway: AccountGateway
) : BaseLifecyclePresenter<AccountView>(view),
    AccountActions {

    /**
     * Read once at construction and used for every profile and photo viewer call.
     */
    private val userId: Long = accountGateway.userId
    private val coubstatEvent = CoubstatFromEvent(CoubstatEventSource.ACCOUNT)

    private val model: AccountContract
        get() = view.viewModel

    /**
     * Runs only while registered between onCreate and onDestroy and only for intents matching the
     * filter set in onCreate.
     */
    private val uploadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.debug(this, "On Photos uploaded! Invalidate photos.")
            model.loadPhotos()
        }
    }

    override fun onPhotosChanged(mainPhotoId: Long?, deletedPhotoId: Long?) {
        // && binds tighter than ||, so this is true when a non-null deleted id equals the default
        // photo's id, or when the "more" photo's id equals deletedPhotoId.
        val isMainPhotoChanged =
            deletedPhotoId != null && model.getAccountPhotosLive().getValue()?.default?.photoWithCenter?.photoId == deletedPhotoId ||
                model.getAccountPhotosLive().getValue()?.more?.photoWithCenter?.photoId == deletedPhotoId

        // A newly chosen main photo or a removed displayed photo changes what the header shows, so
        // photos reload. Any other deletion leaves them as they are.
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
        navigator.openProfile(view, userId, PlaceCode.DIRECT)
    }

    override fun openNotice() {
        // With no notice loaded yet, the tap does nothing.
        model.getNoticeLive().getValue()?.let {
            navigator.openNoticeForm(view, it)
        }
    }

    override fun showLocationNotice() {
        // Only shows the notice when the id is known; a null id does nothing.
        NoticeId.USER_LOCATION_UPDATED.id?.let {
            model.loadNotice(it, true)
        }
    }

    override fun handleServiceResult() {
        // A service bought or changed elsewhere shows up in the account's services and promos.
        model.loadAccount()
    }

    override fun onPhotoClick() {
        // Opens the photo viewer on the main photo; without a main photo there is nothing to show.
        model.getAccountPhotosLive().getValue()?.default?.let {
            navigator.openPhotoViewer(view, userId, it.photoWithCenter.photoId)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Only broadcasts with this action reach uploadReceiver. If the registry is null, nothing
        // is registered and uploads never trigger a reload.
        val intentFilter = IntentFilter("ru.lorrevio.client.service.PhotoUploadService")
        view.getReceiverRegistry()?.registerReceiver(uploadReceiver, intentFilter)

        model.loadAccount()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        view.getReceiverRegistry()?.unregisterReceiver(uploadReceiver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // ON_RESUME repeats on every return to the screen; promos bought or passed elsewhere show
        // up on return (the model skips this until the account has loaded once).
        model.refreshPromos()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // ON_START follows ON_CREATE, so on first display loadAccount is called twice: once here
        // and once in onCreate.
        model.loadAccount()
        model.loadPhotos()
    }
}
