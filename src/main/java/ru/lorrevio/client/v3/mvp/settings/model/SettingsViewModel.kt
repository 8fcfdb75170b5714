/*
 * Backs a settings screen by gathering thirteen separate values and folding them into one list of
 * setting items, each marked ACTIVE or INACTIVE from the account's current settings. Each value is
 * fetched through a controller, gateway or interactor callback and wrapped in its own loader
 * created from DataLoaders. The companion's bind functions turn those callback results into a
 * Boolean or a messenger filter object, and substitute a fallback on errors so every loader still
 * delivers a value. The combined loader reads all results, builds the item list and publishes it
 * through categoriesLiveData, while load() marks the screen as loading and starts that combined
 * loader. Separately, construction fetches the date when profile removal becomes allowed, and the
 * class also handles logout and switching on developer mode.
 */
package ru.lorrevio.client.v3.mvp.settings.model

import android.app.NotificationManager
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.mamba.lite.R
import java.util.Date
import kotlinx.coroutines.launch
import ru.lorrevio.client.android.notifications.NotificationChannelsController
import ru.lorrevio.client.model.api.graphql.settings.DndMode
import ru.lorrevio.client.model.api.v6.MainPhotoChangingMode
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.domain.settings.SearchVisibility
import ru.lorrevio.client.v2.network.api.data.IMainPhotoChangingMode
import ru.lorrevio.client.v2.network.api.data.IMessengerFilterSettings
import ru.lorrevio.client.v2.network.api.data.IMyIncognito
import ru.lorrevio.client.v2.network.api.data.IRemoveProfileAllowedResponse
import ru.lorrevio.client.v2.network.api.data.ISearchVisibilityStatus
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscriptionGroups
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationInfo
import ru.lorrevio.client.v2.network.api.data.verification.VerificationStatus
import ru.lorrevio.client.v3.domain.controller.GdprController
import ru.lorrevio.client.v3.domain.controller.NotificationSubscriptionsController
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.ui.settings.adapter.SettingCategory
import ru.lorrevio.client.v3.ui.settings.adapter.SettingItemState
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import ru.lorrevio.client.v3.mvp.common.model.loader.LiveDataLoader
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.GdprStatusCallback
import ru.lorrevio.client.v3.mvp.common.model.loader.DataLoaders
import unnamed.Logger
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.LogOutCallback
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.MessengerFilterSettings
import androidx.core.app.NotificationManagerCompat
import unnamed.OptionalResultCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.NullSafetyObjectCallback
import ru.lorrevio.client.core_module.ApiResult
import unnamed.ResultCallback
import unnamed.SettingItemModel
import unnamed.SettingItems
import ru.lorrevio.client.v3.domain.controller.SettingsQlController
import unnamed.StateFlowBool
import ru.lorrevio.client.v3.mvp.common.model.loader.Loader
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.AllowedMethodsCallback

/**
 * The companion functions and nested callbacks reach the private dependencies through the model
 * reference they receive, which Kotlin allows for nested and companion code.
 */
class SettingsViewModel(
    private val appSettingsGateway: AppSettingsGateway,
    private val accountGateway: AccountGateway,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val manager: NotificationManager,
    private val verificationController: VerificationController,
    private val notificationSubscriptionsController: NotificationSubscriptionsController,
    private val channelsController: NotificationChannelsController,
    private val loginController: LogoutInteractor,
    private val settingsController: SettingsController,
    private val biometricSettingsInteractor: BiometricSettingsInteractor,
    private val settingsQlController: SettingsQlController,
    private val gdprController: GdprController
) : BaseViewModel() {

    /**
     * Each bind function matches the shape a loader expects: it receives the view model and a
     * Loader.Callback, starts the fetch, and reports its value through onLoaded, either right away
     * or when the controller answers.
     */
    companion object {
        /**
         * Answers at once from the stored developer-mode flag, with no network call;
         * combinedLoader uses this value to decide whether the developer item is inserted.
         */
        private fun bindProfileFlag(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            callback.onLoaded(model.appSettingsGateway.isDeveloperModeEnabled)
        }

        /**
         * Returns immediately; the value arrives later from the coroutine launched in
         * viewModelScope, so the request is cancelled together with the view model.
         */
        private fun bindDndMode(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            model.viewModelScope.launch {
                model.dndLoader(callback)
            }
        }

        /**
         * Reports true when at least one of the ten verification methods has status CONFIRMED, so
         * for example a confirmed phone alone gives true; a missing info object or an error both
         * give false, which shows the VERIFICATION item as INACTIVE.
         */
        private fun bindVerification(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            val verifyCallback = object : AllowedMethodsCallback {
                override fun onAllowedMethodsLoaded(verificationInfo: IVerificationInfo?) {
                    if (verificationInfo != null) {
                        callback.onLoaded(
                            verificationInfo.emailVerification?.status == VerificationStatus.CONFIRMED ||
                                verificationInfo.whatsAppVerification?.status == VerificationStatus.CONFIRMED ||
                                verificationInfo.viberVerification?.status == VerificationStatus.CONFIRMED ||
                                verificationInfo.telegramVerification?.status == VerificationStatus.CONFIRMED ||
                                verificationInfo.vkVerification?.status == VerificationStatus.CONFIRMED ||
                                verificationInfo.photoVerification?.status == VerificationStatus.CONFIRMED ||
                                verificationInfo.facebookVerification?.status == VerificationStatus.CONFIRMED ||
                                verificationInfo.phoneVerification?.status == VerificationStatus.CONFIRMED ||
                                verificationInfo.vkConnectVerification?.status == VerificationStatus.CONFIRMED ||
                                verificationInfo.yandexVerification?.status == VerificationStatus.CONFIRMED
                        )
                    } else {
                        callback.onLoaded(false)
                    }
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    callback.onLoaded(false)
                }
            }

            model.verificationController.getVerificationInfo(verifyCallback)
        }

        /**
         * Unlike the other loaders this one carries the filter settings object itself, because
         * combinedLoader checks two of its options to set the MESSAGE_FILTER item.
         */
        private fun bindMessengerFilter(model: SettingsViewModel, callback: Loader.Callback<IMessengerFilterSettings>) {
            model.settingsController.getMessengerFilterSettings(
                MessengerFilterCallback(
                    callback = callback
                )
            )
        }

        private fun bindMainPhoto(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            model.settingsController.getMainPhotoSettings(
                MainPhotoModeCallback(callback)
            )
        }

        /**
         * The callback needs the model as well, since deciding whether pushes are on means
         * checking the device's notification channels for each push subscription.
         */
        private fun bindSubscriptions(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            model.notificationSubscriptionsController.loadSubscriptionGroups(
                false,
                NotificationGroupsCallback(
                    callback = callback,
                    model = model
                )
            )
        }

        /**
         * Reports whether biometric protection is currently active, straight from the interactor
         * without waiting; whether biometrics are available at all is checked separately when the
         * list is built.
         */
        private fun bindHidden(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            callback.onLoaded(model.biometricSettingsInteractor.isBiometricActive())
        }

        private fun bindIncognito(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            model.settingsController.getIncognitoSettings(
                IncognitoCallback(callback)
            )
        }

        private fun bindSearchVisibility(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            model.settingsController.getSearchVisibilitySettings(
                SearchVisibilityCallback(callback)
            )
        }

        /**
         * The hide-age answer goes through AccountFlagCallback, which turns a false result into
         * true; combinedLoader then shows HIDE_AGE as INACTIVE for that true, so a hide setting
         * answered as off appears inactive.
         */
        private fun bindAccountFlag(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            model.settingsController.getHideAgeSettings(
                AccountFlagCallback(
                    callback = callback,
                    model = model
                )
            )
        }

        /**
         * A removal date in the GDPR status becomes true; no date, an empty status or an error
         * give false, and false removes the PERSONAL item from the list.
         */
        private fun bindGdpr(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            model.gdprController.getStatus(
                RemoveDateCallback(
                    callback = callback
                )
            )
        }

        /**
         * The hide-online answer feeds the HIDE_ONLINE item, with the same mapping as the hide-age
         * answer above.
         */
        private fun bindDeleteFlag(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            model.settingsController.getHideOnlineSettings(
                DeleteFlagCallback(
                    callback = callback,
                    model = model
                )
            )
        }

        /**
         * The hide-visits answer feeds the HIDE_VISITS item, with the same mapping as the hide-age
         * answer above.
         */
        private fun bindNotificationFlag(model: SettingsViewModel, callback: Loader.Callback<Boolean>) {
            model.settingsController.getHideVisitsSettings(
                NotificationFlagCallback(
                    callback = callback,
                    model = model
                )
            )
        }
    }

    /**
     * load() sets STATE_LOADING and combinedLoader sets STATE_IDLE once every value is present.
     */
    enum class SettingsState {
        STATE_LOADING,
        STATE_IDLE,
        STATE_ERROR
    }

    /**
     * Only the visibility value ALL yields true, so the HIDE_IN_SEARCH item is ACTIVE when the
     * profile is visible to everyone; any narrower visibility or an error yields false.
     */
    class SearchVisibilityCallback(
        private val callback: Loader.Callback<Boolean>
    ) : NullSafetyObjectCallback<ISearchVisibilityStatus?> {
        override fun onObjectLoaded(data: ISearchVisibilityStatus) {
            callback.onLoaded(data.getSearchVisibility() == SearchVisibility.ALL)
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            callback.onLoaded(false)
        }
    }

    class IncognitoCallback(
        private val callback: Loader.Callback<Boolean>
    ) : ResultCallback<IMyIncognito?> {
        /**
         * True when the incognito object is missing or reports off; only a non-null object whose
         * isOn() is true gives false. combinedLoader shows HIDE_PHOTO as ACTIVE for true.
         */
        override fun onSuccess(data: IMyIncognito?) {
            callback.onLoaded(data?.isOn() != true)
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            callback.onLoaded(false)
        }
    }

    class MessengerFilterCallback(
        private val callback: Loader.Callback<IMessengerFilterSettings>
    ) : ResultCallback<IMessengerFilterSettings?> {
        override fun onSuccess(data: IMessengerFilterSettings?) {
            // A missing result is reported as the default settings, every filter option off.
            callback.onLoaded(data ?: MessengerFilterSettings())
        }

        /**
         * An error yields the same default object as a null result, so combinedLoader never
         * receives a missing filter from this loader.
         */
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            callback.onLoaded(MessengerFilterSettings())
        }
    }

    class MainPhotoModeCallback(
        private val callback: Loader.Callback<Boolean>
    ) : ResultCallback<IMainPhotoChangingMode?> {
        /**
         * True only when the mode is AUTO; any other mode, a null result or an error give false,
         * and false shows MAIN_PHOTO as INACTIVE.
         */
        override fun onSuccess(data: IMainPhotoChangingMode?) {
            callback.onLoaded(data?.getMode() == MainPhotoChangingMode.AUTO)
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            callback.onLoaded(false)
        }
    }

    class NotificationGroupsCallback(
        private val callback: Loader.Callback<Boolean>,
        private val model: SettingsViewModel
    ) : NullSafetyObjectCallback<INotificationSubscriptionGroups> {
        /**
         * Pushes count as enabled when any subscription in the push group maps to a channel that
         * isChannelEnabled accepts. The loop visits every subscription without stopping early; a
         * null or empty push group, or an error, gives false.
         */
        override fun onObjectLoaded(subscriptionGroups: INotificationSubscriptionGroups) {
            var isPushEnabled = false

            val pushGroup = subscriptionGroups.getPushGroup()
            if (pushGroup != null) {
                for (subscription in pushGroup) {
                    val channelId = model.channelsController.getChannelIdForPush(subscription.getId())

                    if (model.isChannelEnabled(channelId)) {
                        isPushEnabled = true
                    }
                }
            }

            callback.onLoaded(isPushEnabled)
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            callback.onLoaded(false)
        }
    }

    class AccountFlagCallback(
        private val callback: Loader.Callback<Boolean>,
        private val model: SettingsViewModel
    ) : ResultCallback<Boolean?> {
        /**
         * Only an explicit false becomes true; true or null become false.
         */
        override fun onSuccess(data: Boolean?) {
            callback.onLoaded(data == false)
        }

        /**
         * Without an answer the value falls back to the account: true unless hasVip is true, so a
         * VIP account gets false and a null hasVip counts as not VIP.
         */
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            callback.onLoaded(model.accountGateway.hasVip != true)
        }
    }

    /**
     * Same mapping as AccountFlagCallback, applied to the hide-online answer.
     */
    class DeleteFlagCallback(
        private val callback: Loader.Callback<Boolean>,
        private val model: SettingsViewModel
    ) : ResultCallback<Boolean?> {
        override fun onSuccess(data: Boolean?) {
            callback.onLoaded(data == false)
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            callback.onLoaded(model.accountGateway.hasVip != true)
        }
    }

    /**
     * Same mapping as AccountFlagCallback, applied to the hide-visits answer.
     */
    class NotificationFlagCallback(
        private val callback: Loader.Callback<Boolean>,
        private val model: SettingsViewModel
    ) : ResultCallback<Boolean?> {
        override fun onSuccess(data: Boolean?) {
            callback.onLoaded(data == false)
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            callback.onLoaded(model.accountGateway.hasVip != true)
        }
    }

    class RemoveDateCallback(
        private val callback: Loader.Callback<Boolean>
    ) : GdprStatusCallback {
        override fun onGdprStatusEmpty() {
            callback.onLoaded(false)
        }

        /**
         * Any non-null date counts as true whatever its value; the date itself is not passed on.
         */
        override fun onGdprStatusLoaded(date: Date?) {
            callback.onLoaded(date != null)
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            callback.onLoaded(false)
        }
    }

    /**
     * STATE_LOADING comes from load(), STATE_IDLE from combinedLoader once every value is present.
     */
    val stateLiveData = StateFlowBool<SettingsState>()
    /**
     * Holds the item list built by combinedLoader; refreshCategories later changes that same list
     * in place.
     */
    val categoriesLiveData = StateFlowBool<ArrayList<SettingItemModel>>()
    /**
     * Holds the willBeAllowedAt() text of the removal status, or null when the status is empty or
     * missing.
     */
    val removeDateLiveData = StateFlowBool<String>()

    /**
     * Runs during construction after the three holders above exist, since its callback writes
     * removeDateLiveData; placed above them, a callback answering synchronously would find that
     * property not yet set. The loaders declared below are not needed by it.
     */
    init {
        loadDeleteStatus()
    }

    private val flowFactory = DataLoaders

    /**
     * Each lambda captures this and forwards the loader's receiver to a companion bind function,
     * which calls it with the result.
     */
    val profileFlagFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindProfileFlag(this, receiver) })
    val verificationFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindVerification(this, receiver) })
    val subscriptionsFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindSubscriptions(this, receiver) })
    val hiddenFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindHidden(this, receiver) })
    val mainPhotoFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindMainPhoto(this, receiver) })
    val messengerFilterFlow: LiveDataLoader<IMessengerFilterSettings> = flowFactory.createLoader({ receiver -> bindMessengerFilter(this, receiver) })
    val incognitoFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindIncognito(this, receiver) })
    val searchVisibilityFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindSearchVisibility(this, receiver) })
    val accountFlagFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindAccountFlag(this, receiver) })
    val deleteFlagFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindDeleteFlag(this, receiver) })
    val notificationFlagFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindNotificationFlag(this, receiver) })
    /**
     * bindDndMode launches a coroutine and returns before the value is known; the receiver gets
     * the value later.
     */
    val dndFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindDndMode(this, receiver); Unit })
    val gdprFlow: LiveDataLoader<Boolean> = flowFactory.createLoader({ receiver -> bindGdpr(this, receiver) })

    // Builds the category list once every loader has delivered its value
    val combinedLoader: LiveDataLoader<Boolean> =
        flowFactory.createAsyncLoader(
            *arrayOf(
                profileFlagFlow,
                verificationFlow,
                subscriptionsFlow,
                hiddenFlow,
                mainPhotoFlow,
                messengerFilterFlow,
                incognitoFlow,
                searchVisibilityFlow,
                accountFlagFlow,
                deleteFlagFlow,
                notificationFlagFlow,
                dndFlow,
                gdprFlow
            )
        ) {
            // The state is published only when every value is present, and it is always
            // STATE_IDLE.
            var state = SettingsState.STATE_IDLE

            // The casts below read results by position, so this argument order must match the
            // indices used there; adding a loader means adding it to the array above, here and as
            // a new index.
            val resultList = Logger.allNotNull(
                profileFlagFlow.liveData.value,
                verificationFlow.liveData.value,
                subscriptionsFlow.liveData.value,
                hiddenFlow.liveData.value,
                mainPhotoFlow.liveData.value,
                messengerFilterFlow.liveData.value,
                incognitoFlow.liveData.value,
                searchVisibilityFlow.liveData.value,
                accountFlagFlow.liveData.value,
                deleteFlagFlow.liveData.value,
                notificationFlagFlow.liveData.value,
                dndFlow.liveData.value,
                gdprFlow.liveData.value
            )

            // When resultList is null nothing is published, so the previous list and state stay as
            // they were.
            if (resultList != null) {
                val developerModeFlag = resultList[0] as Boolean
                val verificationFlag = resultList[1] as Boolean
                val subscriptionsFlag = resultList[2] as Boolean
                val hiddenFlag = resultList[3] as Boolean
                val mainPhotoFlag = resultList[4] as Boolean
                val messengerFilter = resultList[5] as IMessengerFilterSettings
                val incognitoFlag = resultList[6] as Boolean
                val searchVisibilityFlag = resultList[7] as Boolean
                val accountFlag = resultList[8] as Boolean
                val deleteFlag = resultList[9] as Boolean
                val notificationFlag = resultList[10] as Boolean
                val dndFlag = resultList[11] as Boolean
                val gdprFlag = resultList[12] as Boolean

                stateLiveData.setValue(state)

                // Starts from the default items; later steps remove, restate or insert items in
                // this list.
                var categories = SettingItems.createDefault()

                // Items are removed before states are set, so the BIOMETRIC state set below finds
                // nothing and is skipped when that item is gone.
                if (!biometricSettingsInteractor.isBiometricAvailable()) {
                    categories.firstOrNull { it.category() == SettingCategory.BIOMETRIC }?.let { categories.remove(it) }
                }
                // Without a removal date the PERSONAL item is dropped, which also moves the
                // PAYMENT item to the front, see addPaymentCategory.
                if (!gdprFlag) {
                    categories.firstOrNull { it.category() == SettingCategory.PERSONAL }?.let { categories.remove(it) }
                }

                setCategoryState(categories, SettingCategory.VERIFICATION,
                    if (verificationFlag) {
                        SettingItemState.ACTIVE
                    } else {
                        SettingItemState.INACTIVE
                    }
                )
                setCategoryState(categories, SettingCategory.NOTIFICATIONS,
                    if (subscriptionsFlag) {
                        SettingItemState.ACTIVE
                    } else {
                        SettingItemState.INACTIVE
                    }
                )
                setCategoryState(categories, SettingCategory.BIOMETRIC,
                    if (hiddenFlag) {
                        SettingItemState.ACTIVE
                    } else {
                        SettingItemState.INACTIVE
                    }
                )
                setCategoryState(categories, SettingCategory.MAIN_PHOTO,
                    if (mainPhotoFlag) {
                        SettingItemState.ACTIVE
                    } else {
                        SettingItemState.INACTIVE
                    }
                )
                // The filter counts as active when either the verified-by-photo option or the
                // liked-only option is on; both off gives INACTIVE.
                setCategoryState(categories, SettingCategory.MESSAGE_FILTER,
                    if (messengerFilter.isOnlyFromVerifiedByPhoto() || messengerFilter.isOnlyLiked()) {
                        SettingItemState.ACTIVE
                    } else {
                        SettingItemState.INACTIVE
                    }
                )
                // IGNORED is always ACTIVE, independent of any loaded value.
                setCategoryState(categories, SettingCategory.IGNORED, SettingItemState.ACTIVE)
                setCategoryState(categories, SettingCategory.HIDE_PHOTO,
                    if (incognitoFlag) {
                        SettingItemState.ACTIVE
                    } else {
                        SettingItemState.INACTIVE
                    }
                )
                setCategoryState(categories, SettingCategory.HIDE_IN_SEARCH,
                    if (searchVisibilityFlag) {
                        SettingItemState.ACTIVE
                    } else {
                        SettingItemState.INACTIVE
                    }
                )
                // The last four checks are inverted, so a true flag gives INACTIVE. For example a
                // hide-age answer of false becomes accountFlag true and the item shows INACTIVE,
                // and DND mode ALWAYS gives dndFlag true and also INACTIVE.
                setCategoryState(categories, SettingCategory.HIDE_AGE,
                    if (accountFlag) {
                        SettingItemState.INACTIVE
                    } else {
                        SettingItemState.ACTIVE
                    }
                )
                setCategoryState(categories, SettingCategory.HIDE_ONLINE,
                    if (deleteFlag) {
                        SettingItemState.INACTIVE
                    } else {
                        SettingItemState.ACTIVE
                    }
                )
                setCategoryState(categories, SettingCategory.HIDE_VISITS,
                    if (notificationFlag) {
                        SettingItemState.INACTIVE
                    } else {
                        SettingItemState.ACTIVE
                    }
                )
                setCategoryState(categories, SettingCategory.DND,
                    if (dndFlag) {
                        SettingItemState.INACTIVE
                    } else {
                        SettingItemState.ACTIVE
                    }
                )

                // Order matters: PAYMENT goes after PERSONAL, then DELETE is appended last, and
                // only then is the developer item inserted, whose position counts from the end so
                // it lands just before the last two items, the final one being DELETE.
                addPaymentCategory(categories)
                addDeleteCategory(categories)
                if (developerModeFlag) {
                    addDeveloperCategory(categories)
                }

                // The same list instance is stored; refreshCategories later edits it in place.
                categoriesLiveData.setValue(categories)
            }

            // The loader's result is true whether or not the list was built.
            true
        }

    val loadingLiveData: LiveData<Boolean> = combinedLoader.liveData

    /**
     * Returns the developer-mode flag from appSettingsGateway, the same value profileFlagFlow
     * delivers.
     */
    fun isIncognito(): Boolean = appSettingsGateway.isDeveloperModeEnabled

    /**
     * Suspends on the settings query. An error gives false, and on success only DND mode ALWAYS
     * gives true; a null payload, null dndSettings or any other mode give false, which shows DND
     * as ACTIVE.
     */
    private suspend fun dndLoader(callback: Loader.Callback<Boolean>) {
        val response = settingsQlController.getSettings()

        when (response) {
            is ApiResult.Error -> callback.onLoaded(false)
            is ApiResult.Success -> callback.onLoaded(response.data?.dndSettings?.mode == DndMode.ALWAYS)
        }
    }

    /**
     * Only logs the outcome: completion, failure and error each end in a log line, and no state of
     * this view model changes.
     */
    fun logout(startPoint: NavigationStartPoint) {
        Logger.log(this, "Log out")
        loginController.logOutAndUnregisterPush(
            startPoint,
            object : LogOutCallback {
                // Inside the anonymous object, this is the callback object and not the view model,
                // so these log lines are tagged with the callback.
                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    Logger.log(this, "Log out failed")
                }

                override fun onLogOutFailed(message: String) {
                    Logger.log(this, "Log out error: $message")
                }

                override fun onLogOutCompleted(message: String?) {
                    Logger.log(this, "On Logout complete: $message")
                }
            }
        )
    }

    /**
     * Writes the current value back unchanged, so a value that was changed in place, such as the
     * category list, is set again; a null value is set again as null.
     */
    fun <T> refreshLiveData(liveData: StateFlowBool<T>) {
        val value = liveData.value
        liveData.setValue(value)
    }

    /**
     * Changes only the first item with that category; when no item matches, for example a removed
     * BIOMETRIC, the call does nothing.
     */
    private fun setCategoryState(
        list: ArrayList<SettingItemModel>,
        category: SettingCategory,
        state: SettingItemState
    ) {
        list.firstOrNull { it.category() == category }?.setState(state)
    }

    /**
     * Appends DELETE at the end; combinedLoader calls it after PAYMENT is placed and before the
     * developer item, whose position relies on DELETE being last.
     */
    private fun addDeleteCategory(list: ArrayList<SettingItemModel>) {
        list += SettingItemModel(
            SettingCategory.DELETE,
            R.string.settings_category_remove,
            null,
            R.drawable.ic_delete_active,
            SettingItemState.INACTIVE
        )
    }

    /**
     * Inserts at lastIndex - 1, so in [A, B, C, D, DELETE] the item goes to index 3, ahead of D
     * and DELETE. The list needs at least two items, since a shorter list gives a negative index
     * and add throws.
     */
    private fun addDeveloperCategory(list: ArrayList<SettingItemModel>) {
        list.add(
            list.lastIndex - 1,
            SettingItemModel(
                SettingCategory.DEVELOPER_MODE,
                R.string.settings_category_developer_mode,
                null,
                R.drawable.ic_developer_mode_active,
                SettingItemState.INACTIVE
            )
        )
    }

    /**
     * Inserts right after the last PERSONAL item, so with PERSONAL at index 2 PAYMENT goes to
     * index 3. When PERSONAL was removed, personal is null, indexOf returns -1, the index becomes
     * 0 and PAYMENT becomes the first item.
     */
    private fun addPaymentCategory(list: ArrayList<SettingItemModel>) {
        val personal = list.findLast { it.category() == SettingCategory.PERSONAL }
        list.add(
            list.indexOf(personal) + 1,
            SettingItemModel(
                SettingCategory.PAYMENT,
                R.string.setting_payment,
                R.drawable.ic_purse_active,
                R.drawable.ic_purse_active,
                SettingItemState.NORMAL
            )
        )
    }

    /**
     * Decides whether one push channel can show notifications. From Android O the app-wide switch
     * must be on and the channel must exist with a non-zero importance; before O there are no
     * channels, so only the app-wide switch counts.
     */
    private fun isChannelEnabled(channelId: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Checked first, so a disabled app-wide switch gives false whatever the channel
            // reports.
            if (!notificationManagerCompat.areNotificationsEnabled()) {
                return false
            }
            // Importance 0 is IMPORTANCE_NONE, meaning the user turned this channel off. A channel
            // the manager does not know returns null here and is treated as turned off.
            !TextUtils.isEmpty(channelId) && (manager.getNotificationChannel(channelId)?.importance ?: 0) != 0
        } else {
            notificationManagerCompat.areNotificationsEnabled()
        }
    }

    /**
     * Asks once, at construction, whether profile removal is allowed, with no retry. A result
     * stores its willBeAllowedAt() text, which may itself be null, an empty result stores null,
     * and an error only logs, leaving the holder as it was.
     */
    private fun loadDeleteStatus() {
        settingsController.getRemoveProfileStatus(object : OptionalResultCallback<IRemoveProfileAllowedResponse> {
            override fun onResult(deleteAvailDate: IRemoveProfileAllowedResponse?) {
                removeDateLiveData.setValue(deleteAvailDate?.willBeAllowedAt())
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.e(this, "Error while getting profile removing status")
            }

            override fun onEmptyResult() = removeDateLiveData.setValue(null)
        })
    }

    /**
     * Turns developer mode on in the stored settings and, if a list was already built, inserts the
     * developer item into that list in place and sets the holder again; before the first build
     * only the stored setting changes.
     */
    fun refreshCategories() {
        appSettingsGateway.enableDeveloperMode()
        categoriesLiveData.value?.also {
            addDeveloperCategory(it)
            refreshLiveData(categoriesLiveData)
        }
    }

    /**
     * Marks the screen as loading before starting combinedLoader, which sets STATE_IDLE once all
     * thirteen values are present.
     */
    fun load() {
        stateLiveData.setValue(SettingsState.STATE_LOADING)
        combinedLoader.load()
    }
}
