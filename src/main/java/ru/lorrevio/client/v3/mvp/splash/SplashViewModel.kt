/*
 * Runs splash startup once and publishes the resulting deep link through initState. It also
 * records a "SplashInit" performance trace that notes whether this is a restart and whether
 * background work is restricted. setRestart should be called before traceOnCreate, or the trace
 * reports the default false.
 */
package ru.lorrevio.client.v3.mvp.splash

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v2.view.ifSdkAtLeast
import ru.lorrevio.client.v3.domain.interactors.splash.SplashInitInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v2.analytics.IPerformanceTracer

class SplashViewModel(
    private val tracer: IPerformanceTracer,
    private val splashInitInteractor: SplashInitInteractor
) : BaseViewModel() {

    /**
     * Once this flag is set, it makes startInitializing ignore every later call on this ViewModel
     * instance.
     */
    private var initStarted: Boolean = false
    private var restartSet: Boolean = false
    private var restart: Boolean = false

    fun isStarted() = initStarted
    val initState = EventLiveData<IDeepLink>()

    /**
     * Only the first call counts. Later calls are ignored, so restart keeps whatever value it was
     * given first.
     */
    fun setRestart(value: Boolean) {
        if (restartSet) return
        restartSet = true
        restart = value
    }

    fun startInitializing(intent: Intent) {
        if (initStarted) return

        initStarted = true
        // This work runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and
        // no result is dispatched after that.
        viewModelScope.launch {
            val initResult = splashInitInteractor.start(intent)
            initState.dispatch(initResult)
        }
    }

    fun traceOnCreate() {
        tracer.startTrace("SplashInit")
        tracer.putAttribute("SplashInit", "Restart", restart.toString())
        // A null result from the block, for example when the system service is not an
        // ActivityManager, is recorded as "false".
        tracer.putAttribute("SplashInit", "backgroundRestricted", (ifSdkAtLeast(28) {
            (MambaApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isBackgroundRestricted
        } ?: false).toString()
        )
    }

    /**
     * This closes the trace opened in traceOnCreate. The name must match "SplashInit" exactly.
     */
    fun traceEnd() {
        tracer.stopTrace("SplashInit")
    }
}
