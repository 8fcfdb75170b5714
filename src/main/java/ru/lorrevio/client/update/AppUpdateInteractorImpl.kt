/*
 * When a notice is opened, a click statistic for that notice id is sent, and then Play Core is
 * asked for update info. If an update is available and the immediate type is allowed, the
 * immediate in-app update flow is started from the start point's activity. Otherwise the navigator
 * opens the app page. The update check is started right after sendUniNoticeClickStatistics
 * returns, not from its callback, so the statistic's outcome never affects it.
 */
package ru.lorrevio.client.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.update.AppUpdateInteractor

@Singleton
internal class AppUpdateInteractorImpl @Inject constructor(
    private val appUpdateManager: AppUpdateManager,
    private val analyticsManager: AnalyticsManager,
    private val navigator: Navigator
) : AppUpdateInteractor {

    /**
     * The analytics callback only logs at verbose or debug level, so a failed send is not surfaced
     * to the caller or retried here.
     */
    override fun openNotice(startPoint: NavigationStartPoint, noticeId: String) {
        analyticsManager.sendUniNoticeClickStatistics(
            noticeId = noticeId,
            callback = object : Callbacks.ApiCallback {
                override fun onSuccess(successMessage: String) {
                    LogHelper.logVerbose(TAG, "Coubstat event successfully sent")
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    LogHelper.logDebug(TAG, "Failed to send coubstat event")
                }
            }
        )
        checkForUpdate(startPoint)
    }


    private fun checkForUpdate(startPoint: NavigationStartPoint) {
        // Only a success listener is attached, so a failed info task does nothing. The when has a
        // single branch, so every other availability value is ignored without any navigation.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            when (appUpdateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    // When an update exists but the immediate type is not allowed, the user is
                    // sent to the app page instead of an in-app flow.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        startUpdateFlow(appUpdateInfo, startPoint)
                    } else {
                        navigator.openAppPage(startPoint)
                    }
                }
            }
        }
    }

    private fun startUpdateFlow(
        appUpdateInfo: AppUpdateInfo,
        startPoint: NavigationStartPoint
    ) {
        // If the start point yields no activity, neither the update flow nor the app-page fallback
        // runs.
        startPoint.getActivity()?.let { activity ->
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                REQUEST_CODE_IMMEDIATE
            )
        }
    }

    companion object {
        private val TAG = javaClass.simpleName

        /**
         * Passed as the request code to startUpdateFlowForResult. Any activity-result handling for
         * this flow has to match this value.
         */
        private const val REQUEST_CODE_IMMEDIATE = 10066
    }
}
