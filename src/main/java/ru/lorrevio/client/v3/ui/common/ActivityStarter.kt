package ru.lorrevio.client.v3.ui.common

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v3.ui.navigation.BaseNavigationHostActivity
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute

/**
 * Класс-обёртка для безопасного старта нового Activity из Fragment
 */
class ActivityStarter(val fragment: Fragment) {

    /**
     * Открывает переданный intent. Если forResult и код requestCode != null - запускает
     * экран на результат, иначе запускает экран обычным образом.
     *
     * @param bundle - опции запуска экрана
     * */
    fun startActivity(intent: Intent, forResult: Boolean, requestCode: Int?, bundle: Bundle?) {
        // A fragment that is not attached has no host to start from, so the call is dropped with
        // only a debug log.
        if (!fragment.isAdded) {
            fragment.logDebug("Can not start activity, fragment is not added")
            return
        }
        val activity = fragment.activity
        if (activity is BaseNavigationHostActivity) {
            // Both a true forResult and a non-null requestCode are needed; if either is missing
            // the screen starts without a result.
            if (forResult && requestCode != null) {
                activity.startActivityForResult(intent, requestCode, bundle)
            } else {
                activity.startActivity(intent, bundle)
            }
        } else {
            // For hosts that are not BaseNavigationHostActivity, the fragment starts the screen
            // itself, so any result comes back to this fragment.
            if (forResult && requestCode != null) {
                fragment.startActivityForResult(intent, requestCode, bundle)
            } else {
                fragment.startActivity(intent, bundle)
            }
        }
    }

    /**
     * Передаёт диплинк на обработку активити, если она является точкой старта навигации.
     *
     * @param deepLink - диплинк
     * */
    fun startDeepLink(deepLink: IDeepLink) {
        if (!fragment.isAdded) {
            fragment.logDebug("Can not start activity, fragment is not added")
            return
        }
        // When the fragment has no activity, the current application activity is used instead.
        val activity = fragment.activity ?: MambaApplication.getCurrentActivity()
        // Activities that are not NavigationStartPoint ignore the deep link and nothing is logged.
        if (activity is NavigationStartPoint) {
            activity.handleDeepLink(deepLink)
        }
    }

    /**
     * Метод для перехода на новую фичу, аналогичен методу [startActivity2]
     *
     * @param route - маршрут назначения приложения
     * */
    fun startRoute(route: FragmentIntentRoute) {
        if (!fragment.isAdded) {
            fragment.logDebug("Can not start activity, fragment is not added")
            return
        }
        // Same fallback as for deep links: when the fragment has no activity, the current
        // application activity is used.
        val activity = fragment.activity ?: MambaApplication.getCurrentActivity()
        if (activity is BaseNavigationHostActivity) {
            activity
                .router
                .navigateTo(route)
        } else {
            // The route becomes a plain intent here, never started for a result; a null activity
            // means nothing is started.
            activity?.let { startActivity(intent = route.createIntent(it), false, null, null) }
            return
        }
    }
}
