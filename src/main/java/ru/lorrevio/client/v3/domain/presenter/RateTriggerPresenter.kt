/*
 * Opens a screen through navigator.openCoubstat when a RateTrigger arrives and the repository says
 * the rate dialog is due. setStartPoint must be called first: it stores the navigation start point
 * weakly, together with the event source passed on to the navigator. Triggers come either directly
 * through onRateTrigger or from an activity result that carries a RateTrigger extra.
 */
package ru.lorrevio.client.v3.domain.presenter

import android.content.Intent
import androidx.core.content.IntentCompat
import java.lang.ref.WeakReference
import javax.inject.Inject
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.repository_module.rate.RateAppRepository
import ru.lorrevio.client.v2.utils.logTrace

class RateTriggerPresenter @Inject constructor(
    private val navigator: Navigator,
    private val rateAppRepository: RateAppRepository
) {

    /**
     * Held weakly so the presenter does not keep the screen alive. Once the reference is cleared,
     * every trigger is ignored before the repository is even consulted.
     */
    private var startPointRef: WeakReference<NavigationStartPoint> = WeakReference(null)
    private var eventSource: CoubstatEventSource = CoubstatEventSource.DIRECT

    // region api ----------------------------------------------------------------------------------
    fun setStartPoint(startPoint: NavigationStartPoint, eventSource: CoubstatEventSource) {
        startPointRef = WeakReference(startPoint)
        this.eventSource = eventSource
    }

    fun onRateTrigger(trigger: RateTrigger) {
        logTrace("trigger")
        val startPoint = startPointRef.get() ?: return

        val shouldShowCoubstat = rateAppRepository.shouldShowRateDialog()
        logTrace("trigger $trigger, shouldShowRateFragment = $shouldShowCoubstat")
        if (shouldShowCoubstat) {
            // The showing is recorded before navigation starts.
            rateAppRepository.markRateShown()

            navigator.openCoubstat(startPoint, eventSource)
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logTrace("checkChatActivityResult, requestCode=$requestCode")
        // Only this request code is handled. A null Intent, or an extra that is absent or not a
        // RateTrigger, yields null and nothing happens.
        if (requestCode == 1011) {
            val trigger = data?.let {
                IntentCompat.getSerializableExtra(
                    it,
                    "RESULT_CLOSE_TRIGGER",
                    RateTrigger::class.java
                )
            }
            trigger?.let { onRateTrigger(it) }
        }
    }
    // endregion -----------------------------------------------------------------------------------
}
