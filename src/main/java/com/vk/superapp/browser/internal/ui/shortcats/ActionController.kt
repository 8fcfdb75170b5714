/*
 * Drives one post-launch suggestion for a web app: recommend it, add a home-screen shortcut, show
 * a recommendation snackbar, or switch notifications on. requestSuggestion fetches an
 * AddActionSuggestion once, and onSuggestionReceived either shows it right away or sets
 * pendingStart so the next onResume shows it. showSuggestion displays the dialog or snackbar for
 * the action, sets wasShown so later calls return early, and then reports the lifecycle event to
 * the API. The shortcut path runs from showShortcutDialog through ShortcutCallback to
 * requestAddShortcut and addShortcut; the next onResume checks whether the shortcut exists and
 * reports success or failure to the browser.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.app.Activity
import android.graphics.Bitmap
import android.widget.TextView
import com.vk.core.snackbar.VkSnackbar
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.requests.app.AddActionSuggestion
import com.vk.superapp.api.internal.requests.app.AddActionSuggestion.Action
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.js.bridge.events.EventNames
import unnamed.ActionTimer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.Browser
import unnamed.BrowserContract.ActionPresenter
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.EventData
import unnamed.EventPayloads
import unnamed.ImageSingle
import unnamed.RecommendDialogCallback
import unnamed.RecommendEvent
import unnamed.R
import unnamed.Schedulers
import unnamed.ShortcutEvent
import unnamed.ShortcutHelper
import unnamed.ShortcutInfo
import unnamed.ShortcutSupport
import unnamed.SingleTask
import unnamed.SuperAppApi
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * view supplies the activity and the disposable container; presenter and browser are internal so
 * the dialog callbacks can reach them.
 */
internal class ActionController(
    private val view: ActionView,
    internal val presenter: ActionPresenter,
    internal val browser: Browser
) {

    interface ActionView {
        val disposables: CompositeDisposable
        val activity: Activity?
    }

    /**
     * Null until fetched or built by addShortcut; while it is set, requestSuggestion does nothing.
     */
    private var suggestion: AddActionSuggestion? = null

    private val timer = ActionTimer()

    /**
     * Non-null only while a fetch is in flight, which blocks duplicate requests.
     */
    private var subscription: Disposable? = null
    /**
     * Set when a start-time suggestion arrives while paused, and consumed by the next onResume.
     */
    private var pendingStart = false
    private var isResumed = false
    /**
     * Once true, showSuggestion returns early, so each controller shows at most one suggestion.
     */
    private var wasShown = false

    private var snackbar: VkSnackbar? = null
    /**
     * Holds the id of the shortcut requested in addShortcut until onResume checks for it.
     */
    private var pendingShortcut: ShortcutPendingData? = null

    fun onResume() {
        with(presenter) {
            isResumed = true
            timer.resume()

            // canShowSuggestion is checked again because things may have changed while paused, for
            // example a shortcut added or notifications enabled.
            if (pendingStart) {
                pendingStart = false

                suggestion?.let {
                    if (it.showOnStart && canShowSuggestion()) {
                        showSuggestion(AppLifecycleEvent.ON_START)
                    }
                }
            }

            when (suggestion?.action) {
                // Sent on every resume, passing the current isRecommended value to the web app; a
                // null value is sent as false.
                Action.RECOMMEND -> browser.sendEventSuccess(
                    EventNames.Recommend,
                    RecommendEvent(
                        data = RecommendEvent.Params(
                            getApp().isRecommended ?: false
                        )
                    )
                )

                Action.ADD_TO_MAIN_SCREEN -> {
                    // A missing activity leaves payload null, and that case is reported as a
                    // failure just like a shortcut that was not found.
                    if (pendingShortcut?.id != null) {

                        val payload: Boolean? = view.activity?.applicationContext?.let {
                            ShortcutHelper.isShortcutAdded(
                                it,
                                appId,
                                pendingShortcut!!.id
                            )
                        }

                        if (payload == true) {
                            // The analytics flag is true only for shortcuts requested through the
                            // suggestion, not through the bridge.
                            analytics?.trackShortcutAdded(pendingShortcut?.source == ShortcutPendingData.ShortcutSource.REQUEST)
                            browser.sendEventSuccess(
                                EventNames.AddToHomeScreen,
                                ShortcutEvent(
                                    data = ShortcutEvent.Params(
                                        true
                                    ))
                            )
                        } else {
                            browser.sendEventFailed(
                                EventNames.AddToHomeScreen,
                                EventData(data = EventPayloads.createError(EventNames.AddToHomeScreen, browser))
                            )
                        }

                        // Both are cleared so the result is reported once and a later
                        // requestSuggestion can fetch again.
                        pendingShortcut = null
                        suggestion = null
                    }
                }

                else -> {}
            }
        }
    }

    fun onPause() {
        isResumed = false
        // The timer pauses and resumes with the screen, which affects the elapsed time used by
        // dismissSuggestion.
        timer.pause()
        // A snackbar from the notification recommendation does not stay on screen after the page
        // is left.
        snackbar?.dismiss()
    }

    private fun onSuggestionReceived(suggestion: AddActionSuggestion) {
        this.suggestion = suggestion
        // Shown at once when resumed; otherwise it is deferred to onResume through pendingStart.
        if (suggestion.showOnStart && canShowSuggestion()) {
            if (isResumed) {
                pendingStart = false
                showSuggestion(AppLifecycleEvent.ON_START)
            } else {
                pendingStart = true
            }
        }
    }

    /**
     * Можно ли показать предложение для текущего действия
     */
    private fun canShowSuggestion(): Boolean {
        val action = suggestion?.action
        // RECOMMEND and RECOMMENDATION_FROM_NOTIFICATION always qualify. ADD_TO_MAIN_SCREEN needs
        // an activity, shortcut support and no existing shortcut for this appId.
        // NOTIFICATIONS_AUTO_PERMISSION needs notifications to be off. NONE and any other action
        // give false.
        return action == Action.RECOMMEND ||
                (action == Action.ADD_TO_MAIN_SCREEN && view.activity.run {
                    this != null && ShortcutSupport.isSupported(this) && !ShortcutHelper.hasShortcut(this, presenter.appId)
                }) ||
                action == Action.RECOMMENDATION_FROM_NOTIFICATION ||
                (action == Action.NOTIFICATIONS_AUTO_PERMISSION && !presenter.isNotificationsEnabled)
    }

    private fun requestSuggestion() {
        if (suggestion != null) return
        if (subscription != null) return

        // doOnSubscribe sets the in-flight guard before any result arrives, and doFinally clears
        // it. An error is only logged, so suggestion stays null and a later call can retry.
        SuperAppApi.getApi().getApp()
            .getAddActionSuggestion(presenter.appId, presenter.ref)
            .doOnSubscribe(::storeSubscription)
            .doFinally(::clearSubscription)
            .subscribe(::onSuggestionReceived, WebLogger::logThrowable)
    }

    /**
     * Результат отправки события не используется
     */
    private fun onResultReceived(used: Boolean?) {
    }

    //#region Shortcuts
    private fun addShortcut(source: ShortcutPendingData.ShortcutSource, context: Activity, shortcut: ShortcutInfo) {
        // This built suggestion replaces any fetched one, so the ADD_TO_MAIN_SCREEN branch of
        // onResume runs when the user returns.
        suggestion = AddActionSuggestion(
            false,
            false,
            0L,
            Action.ADD_TO_MAIN_SCREEN, ""
        )
        // A fresh random id tags this shortcut so onResume can ask ShortcutHelper about this exact
        // request.
        pendingShortcut = ShortcutPendingData(UUID.randomUUID().toString(), source)
        ShortcutHelper.addShortcut(context, shortcut, pendingShortcut?.id)
    }

    private fun loadAppIcon(app: WebApiApplication, context: Activity): ImageSingle {
        // The icon variant is chosen for the launcher icon size of this context before it is
        // loaded and turned into ShortcutInfo.
        val imageUrl = app.icon.getImageByWidth(ShortcutHelper.getIconSize(context)).getUrl()

        return SuperAppApi.getImage().getLoader().load(imageUrl).map {
            createShortcutInfo(app, it)
        }
    }

    private fun createShortcutInfo(app: WebApiApplication, bitmapIcon: Bitmap): ShortcutInfo {
        return ShortcutHelper.createShortcutInfo(bitmapIcon, app)
    }

    private fun isShortcutAllowed(): Boolean {
        val app = presenter.getOptionalApp()
        // Allowed when the app is known and either needs no install or is already installed.
        return app != null && (!app.isInstallRequired || app.isInstalled)
    }

    private fun showShortcutDialog(activity: Activity, source: ShortcutPendingData.ShortcutSource) {
        // Games and apps get different strings; the title argument is null when no app is loaded.
        val title = if (presenter.isHtmlGame) {
            activity.getString(R.string.vk_apps_add_game_to_home_screen_shortcut_title, presenter.getOptionalApp()?.getTitle())
        } else {
            activity.getString(R.string.vk_apps_add_app_to_home_screen_shortcut_title, presenter.getOptionalApp()?.getTitle())
        }

        val message = if (presenter.isHtmlGame) {
            activity.getString(R.string.vk_apps_add_game_to_home_screen_shortcut_subtitle)
        } else {
            activity.getString(R.string.vk_apps_add_app_to_home_screen_shortcut_subtitle)
        }

        // A 72dp icon is used for the dialog; the URL is empty when there is no app or icon.
        val url = presenter.getOptionalApp()?.icon?.getImageByWidth(Screen.dp(72))?.getUrl().orEmpty()

        val dialog = SuperappUiRouterBridge.Dialog.AddToHomeScreen(url, title, message)
        SuperAppApi.getRouter().showDialog(
            dialog,
            ShortcutCallback(
                source = source,
                controller = this
            )
        )
    }
    //#endregion

    //#region Other
    fun requestAddShortcut(source: ShortcutPendingData.ShortcutSource) {
        // Without an activity the request is dropped and no event is sent to the web app.
        val activity = view.activity ?: return

        val app = presenter.getApp()
        // defer runs the icon lookup and loading on the io scheduler, and addShortcut runs on the
        // main thread. The disposable is held by the view so the work stops with it.
        view.disposables.add(SingleTask.defer { loadAppIcon(app, activity) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ addShortcut(source, activity, it) }, WebLogger::logThrowable))
    }

    fun dismissSuggestion(onDismiss: (() -> Unit)?) {
        val suggestion = suggestion ?: run {
            onDismiss?.invoke()
            return
        }

        // Nothing is offered on close if shortcuts can't be used or one already exists for this
        // app.
        if (suggestion.action == Action.ADD_TO_MAIN_SCREEN && view.activity.run { this == null || !ShortcutSupport.isSupported(this) || ShortcutHelper.hasShortcut(this, presenter.appId) }) {
            // Ярлык не поддерживается или уже добавлен
            onDismiss?.invoke()
        } else {
            val elapsedMillis = timer.elapsedMillis()
            // Example: with timeoutMillis 30000, 45000 ms elapsed shows the close suggestion,
            // while 20000 ms calls onDismiss directly. showSuggestion invokes onDismiss only on
            // its early-return paths.
            if (suggestion.showOnClose && suggestion.timeoutMillis <= elapsedMillis) {
                showSuggestion(AppLifecycleEvent.ON_CLOSE, onDismiss)
            } else {
                onDismiss?.invoke()
            }
        }
    }

    fun showSuggestion(event: AppLifecycleEvent, onFinish: (() -> Unit)? = null) {
        val activity = view.activity

        // No activity, an earlier display or no suggestion all finish at once without reporting.
        if (activity == null || wasShown || suggestion == null) {
            onFinish?.invoke()
            return
        }

        val isRecommendationFromNotification = suggestion?.action == Action.RECOMMEND ||
                suggestion?.action == Action.RECOMMENDATION_FROM_NOTIFICATION
        // Both recommendation actions are skipped when the app is already recommended.
        if (isRecommendationFromNotification && presenter.getOptionalApp()?.isRecommended == true) {
            onFinish?.invoke()
            return
        }

        when (suggestion?.action) {
            // On start, the recommendation dialog is skipped while another modal is shown;
            // wasShown is still set and the event is still sent.
            Action.RECOMMEND -> if (event != AppLifecycleEvent.ON_START || !presenter.getView().isModalShown()) {

                val title = activity.getString(R.string.vk_apps_recommendation_dialog_title)
                val message = activity.getString(R.string.vk_apps_recommendation_dialog_subtitle)

                val dialog = SuperappUiRouterBridge.Dialog.Recommendation(title, message)
                SuperAppApi.getRouter().showDialog(
                    dialog,
                    RecommendDialogCallback(this)
                )
            }

            // Nothing appears unless snackbarText is present; the snackbar is kept so onPause can
            // dismiss it.
            Action.RECOMMENDATION_FROM_NOTIFICATION -> suggestion?.snackbarText?.let { message ->
                val layout = activity
                    .layoutInflater
                    .inflate(R.layout.vk_recommendation_request_snackbar, null)
                    ?.apply {
                        findViewById<TextView>(R.id.tv_title).text = message
                    }

                val snackbar = VkSnackbar.Builder(activity).apply {
                    setView(layout)
                    // Ten seconds, from TIMEOUT_MILLIS.
                    setDuration(TIMEOUT_MILLIS)
                    setMargin(Screen.dp(8))
                }.build().show(activity.window)

                this.snackbar = snackbar
            }

            Action.ADD_TO_MAIN_SCREEN -> {
                showShortcutDialog(activity, ShortcutPendingData.ShortcutSource.REQUEST)
            }

            Action.NOTIFICATIONS_AUTO_PERMISSION -> {
                // Notifications are switched on directly, with no dialog for the user.
                presenter.getApp().setNotificationsAllowed(true)
                presenter.getView().onNotificationsAllowed(presenter.isHtmlGame)
            }

            Action.NONE -> {
                // NONE finishes without marking the suggestion shown and without reporting.
                onFinish?.invoke()
                return
            }

            else -> {}
        }

        // Set before the report is sent so any later showSuggestion call returns early.
        wasShown = true

        // The result is ignored by onResultReceived; errors are only logged.
        SuperAppApi.getApi()
            .getApp()
            .sendAddActionEvent(
                presenter.appId,
                event,
                suggestion!!.action.value
            )
            .subscribe(::onResultReceived, WebLogger::logThrowable)
            .also(view.disposables::add)
    }

    private fun storeSubscription(subscription: Disposable) {
        this.subscription = subscription
        // Added to the view's container so an unfinished fetch is disposed with the view.
        view.disposables.add(subscription)
    }

    private fun clearSubscription() {
        subscription = null
    }
    //#endregion

    fun requestSuggestionInBackground() {
        // Posted to the main thread, where the in-flight guard and suggestion are checked and set.
        ThreadUtils.runOnMainThread {
            requestSuggestion()
        }
    }

    fun requestSuggestionIfAllowed() {
        ThreadUtils.runOnMainThread {
            // Only apps that are known and installed, or need no install, get a suggestion.
            if (isShortcutAllowed()) {
                requestSuggestion()
            }
        }
    }

    fun stopTimer() {
        timer.stop()
    }

    fun requestShortcutFromBridge() {
        ThreadUtils.runOnMainThread {
            val activity = view.activity
            if (activity != null) {
                // The BRIDGE source skips confirm analytics and reports the shortcut to onResume
                // as not requested.
                showShortcutDialog(
                    activity = activity, source = ShortcutPendingData.ShortcutSource.BRIDGE
                )
            }
        }
    }

    private companion object {
        @Deprecated("")
        val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10)
    }
}
