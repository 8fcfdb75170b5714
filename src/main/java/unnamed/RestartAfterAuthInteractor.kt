package unnamed

import android.content.Context
import javax.inject.Inject
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v3.ui.splash.SplashActivity

/**
 * After signing in or registering, starts the app again from the splash screen on a cleared task,
 * so that it comes up for the signed-in user.
 */
class RestartAfterAuthInteractor @Inject constructor(private val context: Context) {

    fun restart(startPoint: NavigationStartPoint) {
        startPoint.gotoActivity(SplashActivity.RestartActivityIntent(true).createIntent(context))
    }
}
