/*
 * Decides whether to show the VIP trial promo notice and, if it should, loads that notice through
 * NoticeController. checkProfileAndShow checks a set of gates, then loads the profile
 * asynchronously, and calls showNotice only when that profile is real. Every terminal callback
 * clears isRequestInProgress, so the next call can run again. When checkTime is true, the show
 * time is also recorded, which enforces a once-per-day window.
 */
package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import ru.lorrevio.client.model.api.v5.Profile
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v3.domain.controller.notice.NoticeParams

class ShowVipTrialPromoInteractor @Inject constructor(
    private val accountGateway: IAccountGateway,
    private val sessionSettingsGateway: ISessionSettingsGateway,
    private val noticeController: NoticeController,
    private val profileController: ProfileController
) {
    /**
     * Set before the async profile load and cleared in each callback, so calls made while a check
     * is running return early.
     */
    private var isRequestInProgress = false

    /**
     * Passes once at least a day has elapsed since the stored time; a stored 0, written on notice
     * error, always passes.
     */
    private fun isTimeToShow() =
        System.currentTimeMillis() - sessionSettingsGateway.lastVipTrialPromoShowTime >= DAY_MILLIS

    private fun showNotice(updateSessionTime: Boolean) {
        // The time is written before loading, so a timed check made during the load is already
        // blocked; it is reset to 0 on error so the next timed check can show the notice again.
        if (updateSessionTime) {
            sessionSettingsGateway.lastVipTrialPromoShowTime = System.currentTimeMillis()
        }

        noticeController.loadNotice(
            NoticeId.VIP_TRIAL_PROMO.id,
            true,
            object : Callbacks.ObjectCallback<INotice> {
                override fun onObjectLoaded(notice: INotice) {
                    logTrace("Notice show success")
                    isRequestInProgress = false
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    logTrace("Error notice shown")

                    if (updateSessionTime) {
                        sessionSettingsGateway.lastVipTrialPromoShowTime = 0L
                    }

                    isRequestInProgress = false
                }
            },
            NoticeParams(productId = 1)
        )
    }

    /**
     * checkTime false skips the daily window and, being passed on as updateSessionTime, also
     * leaves the stored show time untouched.
     */
    fun checkProfileAndShow(checkTime: Boolean) {
        if (isRequestInProgress
            || !sessionSettingsGateway.isVipTrialPromoAvailable()
            || accountGateway.hasVip
            || (checkTime && !isTimeToShow())
        ) return

        isRequestInProgress = true

        profileController.getAnketaProfile(object : Callbacks.AnketaCallback {

            override fun onAnketaLoaded(profile: Profile?) {
                //Check current profile
                if (profile?.isReal == true) {
                    showNotice(checkTime)
                } else {
                    isRequestInProgress = false
                }
            }

            override fun onAnketaEmpty() {
                logTrace("Profile was blocked so not able to check real status")
                isRequestInProgress = false
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                logTrace("Error while loading profile to check real status")
                isRequestInProgress = false
            }

            override fun onAnketaHidden() {
                logTrace("Profile was ignored so not able to check real status")
                isRequestInProgress = false
            }
        })
    }

    companion object {
        /**
         * 86,400,000 ms; the L suffix makes the final multiplication Long.
         */
        private const val DAY_MILLIS = 1000 * 60 * 60 * 24L
    }
}
