/*
 * Holds the onboarding background's route and any pending background change as Compose state, so
 * readers recompose when either changes. navigate only queues a ChangeBackgroundJob for the
 * target; route is changed separately through its setter.
 */
package ru.lorrevio.client.v3.ui.onboarding.screens

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.v3.ui.onboarding.OnboardingRoute

@Stable
@Parcelize
class OnboardingBackgroundState(
    private var initialRoute: OnboardingRoute
) : Parcelable {

    private val routeState: MutableState<OnboardingRoute> = mutableStateOf(initialRoute)
    private val pendingJobState: MutableState<ChangeBackgroundJob?> = mutableStateOf(null)

    /**
     * Parcelize writes only the constructor property, so keeping toRoute in initialRoute makes a
     * restored instance start with route at the last target and pendingJob null.
     */
    fun navigate(toRoute: OnboardingRoute, navigateBack: Boolean) {
        initialRoute = toRoute
        pendingJob = ChangeBackgroundJob(toRoute, navigateBack)
    }

    var pendingJob: ChangeBackgroundJob?
        get() = pendingJobState.value
        set(backgroundJob) {
            pendingJobState.value = backgroundJob
        }

    var route: OnboardingRoute
        get() = routeState.value
        set(route) {
            routeState.value = route
        }
}
