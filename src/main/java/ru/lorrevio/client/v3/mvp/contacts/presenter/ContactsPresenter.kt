/*
 * Drives the contacts list screen by turning view actions and activity results into navigation,
 * notice popups and analytics, and by keeping the view's models in step with each other. Control
 * enters through the ContactsContract overrides and the resume hook. On first attach, onViewReady
 * may show the push popup and then subscribes observers. From then on, folder, selection, filter
 * and photo-upload events update the contacts model or open screens. Observers are bound to the
 * presenter's lifecycle, and the photo-upload interactor is started on resume whenever it is not
 * already running.
 */
package ru.lorrevio.client.v3.mvp.contacts.presenter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import ru.lorrevio.client.android.notifications.NotificationChannelsController
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.PushPopupInteractor
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenFeaturedPhotosShowcaseInteractor
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenGetUpShowcaseInteractor
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenPhotolineShowcaseInteractor
import ru.lorrevio.client.v3.mvp.contacts.model.contacts.ContactsViewModel
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.ContactsContract
import unnamed.ContactsView
import unnamed.Folder
import unnamed.Logger
import androidx.lifecycle.Observer
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor
import unnamed.PromoParams

class ContactsPresenter(
    view: ContactsView,
    private val accountGateway: AccountGateway,
    private val notificationChannelsController: NotificationChannelsController,
    private val openGetUpShowcaseInteractor: OpenGetUpShowcaseInteractor,
    private val openPhotolineShowcaseInteractor: OpenPhotolineShowcaseInteractor,
    private val openFeaturedPhotosShowcaseInteractor: OpenFeaturedPhotosShowcaseInteractor,
    private val photoUploadInteractor: PhotoUploadInteractor,
    private val pushPopupInteractor: PushPopupInteractor,
    private val navigator: Navigator,
    private val analyticsManager: AnalyticsManager
) : BaseLifecyclePresenter<ContactsView>(view), ContactsContract {

    /**
     * One source tag for the contacts list, shared by every VIP, featured-photo, get-up and
     * photoline showcase opened from this presenter.
     */
    private val coubstatEvent = CoubstatFromEvent(CoubstatEventSource.CONTACTS_LIST)

    override fun openOwnProfile() {
        // The own user id comes from the account gateway rather than from the caller.
        navigator.openMyProfile(view, accountGateway.userId)
    }

    override fun openUserProfile(userId: Int) {
        navigator.openProfile(view, userId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The channel sync runs before the result check, so it happens even when this request
        // comes back cancelled.
        if (requestCode == 10036) {
            notificationChannelsController.syncChannels(null)
        }
        // Any non-OK result is logged and ends handling here, so no message or reload event
        // follows.
        if (resultCode != Activity.RESULT_OK) {
            log("Result from activity with code $requestCode is not OK !")
            return
        }

        val appMessage = when (requestCode) {
            // The message is read from a bundle stored under the same key it is read with; a
            // missing key gives an empty default, which the isEmpty check below drops.
            10000 -> intent?.getBundleExtra("out_bundleKey_message")?.getString("out_bundleKey_message", "")
            10046 -> intent?.getStringExtra("EXTRA_PUBLISH_PHOTO_MESSAGE")
            10069 -> {
                // This request yields no message; it only fires the notice reload event.
                view.getNoticeViewModel().getReloadEvent().call();
                null
            }

            else -> {
                null
            }
        }

        // показываем попап с сообщением из результата
        if (!TextUtils.isEmpty(appMessage)) {
            // TextUtils.isEmpty is true for both null and empty text, so only a real message is
            // logged and posted; the let only narrows the nullable type.
            Logger.log(getTag(), appMessage)
            appMessage?.let { view.getNoticeViewModel().getMessageEvent().post(it) }
        }
    }

    /**
     * Подписка на изменения данных моделей экрана
     */
    private fun observeViewModel() {
        // Options depend on the API folder, so every change of it rebuilds them.
        view.getFoldersViewModel().getApiFolder().observe(lifecycle, Observer { updateOptions() })
        view.getFoldersViewModel().getFolders().observe(lifecycle, Observer { setFolders(it) })
        view.getContactsViewModel().getSelectionBridge().getSelected().observe(lifecycle, object : Observer<Boolean?> {
            override fun onChanged(b1: Boolean?) {
                // Only true switches selection mode on; false and null do nothing here.
                if (b1 == null) return else if (b1) view.getSelectionViewModel().setSelectionMode(true)
            }
        })
        // The filter picked in the contacts model is passed on to the folders model.
        view.getContactsViewModel().getFilterSelected().observe(lifecycle, Observer { filter ->
            view.getFoldersViewModel().setFilter(filter.getFilter())
        })
        // Открываем загрузку фото по событию интерактора
        val eventSource = photoUploadInteractor.getUploadPhotoEvent()
        // Each upload-photo event from the interactor opens the upload screen in the
        // popularity-only scenario.
        eventSource.observe(lifecycle, Observer { navigator.openUploadContent(view, UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY) })
    }

    fun openPromo(promoType: Int) {
        // The caller's promo number goes straight to the VIP showcase, with analytics source
        // "Messages" and the contacts VIP sales caller fixed.
        navigator.openVipShowcase(
            view, promoType, coubstatEvent,
            analyticsSource = "Messages", isFromPromo = true, salesCaller = SalesCaller.CONTACTS_PROMO_VIP
        )
    }

    fun setFolders(folders: List<Folder>) {
        view.getContactsViewModel().updateFolders(folders)
    }

    /**
     * Обновление опций в соответствии с текущими папками
     */
    private fun updateOptions() {
        // The selection bridge is reset first so that a selection does not outlive a folder
        // change.
        view.getContactsViewModel().getSelectionBridge().reset()
        val folderApi = view.getFoldersViewModel().getApiFolder().value
        val folderFavorites = view.getFoldersViewModel().getFavoritesFolder()
        val folderIgnored = view.getFoldersViewModel().getIgnoredFolder()
        val folderOrdinary = view.getFoldersViewModel().getOrdinaryFolder()
        val mr = view.getContactsViewModel().getFilterSelected().value
        // Options are set only when all four folders are known; if any is null, the previous
        // options stay. A null filter counts as inactive, so the options get false.
        if (folderApi != null &&
            folderFavorites != null && folderIgnored != null && folderOrdinary != null
        ) {
            view.getContactsViewModel().setOptions(
                ContactsViewModel.Options(
                    folderApi, if (mr == null) false else mr.isActive(),
                    folderFavorites, folderIgnored, folderOrdinary
                )
            )
        }
    }

    override fun onPromoClick(promoType: PromoType) {
        // Each VIP promo type maps to a fixed number for openPromo, and the like and status types
        // share one. Unlisted types fall through and do nothing.
        when (promoType) {
            PromoType.PROMO_TYPE_ADD_PHOTO -> {
                navigator.openUploadContent(view)
                // The add-photo click is reported under the same "Messages" source that openPromo
                // uses.
                analyticsManager.sendAddPhotoClick("Messages")
            }

            PromoType.PROMO_TYPE_BUY_VIP_LIMITS -> openPromo(8)
            PromoType.PROMO_TYPE_BUY_VIP_INVISIBLE -> openPromo(6)
            PromoType.PROMO_TYPE_BUY_VIP_FAVORITES -> openPromo(13)
            PromoType.PROMO_TYPE_BUY_VIP_SEARCH -> openPromo(4)
            PromoType.PROMO_TYPE_BUY_VIP_STICKERS -> openPromo(7)
            PromoType.PROMO_TYPE_FEATURE_PHOTO -> {
                // Showcase promos go through their interactors with the presenter lifecycle, the
                // shared source tag and a sales caller specific to each promo.
                val promoParams = PromoParams(coubstatEvent, SalesCaller.CONTACTS_PROMO_FCHDPHOTO)
                openFeaturedPhotosShowcaseInteractor.openShowcase(lifecycle, view, promoParams)
            }
            PromoType.PROMO_TYPE_GET_UP -> {
                val promoParams = PromoParams(coubstatEvent, SalesCaller.CONTACTS_PROMO_MAKETOP)
                openGetUpShowcaseInteractor.openShowcase(lifecycle, view, promoParams)
            }
            PromoType.PROMO_TYPE_RIDE_ON_PHOTOLINE -> {
                val promoParams = PromoParams(coubstatEvent, SalesCaller.CONTACTS_PROMO_PHOTOLINE)
                openPhotolineShowcaseInteractor.openShowcase(lifecycle, view, promoParams)
            }
            PromoType.PROMO_TYPE_BUY_VIP_LIKE, PromoType.PROMO_TYPE_BUY_VIP_STATUS -> openPromo(9)
            else -> {}
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Runs on every resume; the isStarted check keeps a second resume from starting the
        // interactor again.
        if (!photoUploadInteractor.isStarted())
            photoUploadInteractor.start()
    }

    override fun onViewReady() {
        // Guarded by the first attach, so later attaches neither show the popup again nor add a
        // second set of observers.
        if (isFirstAttach) {
            pushPopupInteractor.showPopupIfNeeded(view, getViewScope(), object : PushPopupInteractor.PushPopupCallback {
                override fun onAlreadyEnabled() {
                    // When notifications are already enabled, the user is sent to the notification
                    // settings screen instead.
                    navigator.openNotificationSettings(view)
                }

                override fun onSkipped() {
                    // ничего не делаем
                }
            })
            observeViewModel()
        }
    }
}
