/*
 * Hosts fragment navigation for an activity and coordinates the launch splash with deep link
 * handling. onCreate does several things in order: it installs the system splash on API 31+ and
 * keeps it up while the splash view model's launcher flag is set, registers a local broadcast
 * receiver, restores splash state and observes deep links. On a first start it then passes the
 * launch intent to the view model, swapped for a notification-built intent when one can be made. A
 * deep link that arrives while the flag is set is stored by handleDeepLink and played by
 * proceedAfterSplash, either at once or when the splash animation broadcast arrives. A link that
 * arrives after the flag is cleared navigates directly. The router and view model are created on
 * first access.
 */
package ru.lorrevio.client.v3.ui.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.Lazy
import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.android.PerformanceClassProvider
import ru.lorrevio.client.android.notifications.NotificationIntentFactory
import ru.lorrevio.client.databinding.ActivityFragmentContainerBinding
import ru.lorrevio.client.navigation.HostFragmentManager
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.view.support.utility.WindowUtility
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRouter
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRouterImpl
import ru.lorrevio.client.v3.ui.splash.SplashAnimationActivity
import ru.lorrevio.client.v3.ui.splash.SplashViewModel

abstract class BaseNavigationHostActivity : MvpActivity() {

    companion object {
        /**
         * While the launcher flag is set, the link goes through handleDeepLink, which stores it
         * until the splash ends. Otherwise it navigates right away with the activity's navigator.
         */
        private fun onDeepLinkReceived(activity: BaseNavigationHostActivity, deepLink: IDeepLink) {
            // if launcher flag, then send to splash received deep link
            if (activity.splashViewModel.launcherFlag) {
                activity.handleDeepLink(deepLink)
            } else {
                deepLink.navigate(activity.navigator, activity)
            }
        }

        /**
         * Serves as the system splash keep-on-screen condition, so the splash stays until
         * proceedAfterSplash clears the launcher flag.
         */
        private fun isSplashReady(activity: BaseNavigationHostActivity): Boolean = activity.splashViewModel.launcherFlag

        private fun createSplashViewModel(activity: BaseNavigationHostActivity): SplashViewModel =
            activity.createViewModel(SplashViewModel::class.java)

        /**
         * The router manages R.id.fragment_container in supportFragmentManager. isInitWithRoot is
         * false only in single-fragment mode, as in SupportNavigationHostActivity.
         */
        private fun createFragmentRouter(activity: BaseNavigationHostActivity): FragmentRouterImpl {
            val fragmentManger = activity.supportFragmentManager
            val hostFragmentManager = HostFragmentManager(
                fragmentManger,
                R.id.fragment_container
            )
            val isInitWithRoot = !activity.isSingleFragmentMode
            return FragmentRouterImpl(activity, hostFragmentManager, isInitWithRoot)
        }
    }

    /**
     * Built while the activity is constructed, and its init block registers observers on the
     * activity's lifecycle owner.
     */
    val safeFragmentRouter: SafeFragmentRouter = SafeFragmentRouter(this)

    open val router: FragmentRouter
        get() = routerLazy.value

    /**
     * Subclasses override this flag. It decides whether the router starts with a root, and it sets
     * the value passed to splashViewModel.restoreState.
     */
    open val isSingleFragmentMode: Boolean
        get() = false

    private lateinit var binding: ActivityFragmentContainerBinding
    private val routerLazy = lazy { createFragmentRouter(this) }
    private val splashViewModelLazy = lazy { createSplashViewModel(this) }
    internal val splashViewModel: SplashViewModel
        get() = splashViewModelLazy.value

    /**
     * Registered in onCreate for the local "SPLASH_ANIMATION_BORDER_ACTION" broadcast. This is how
     * a deep link stored before starting SplashAnimationActivity finally gets navigated.
     */
    private val splashAnimationBorderReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            proceedAfterSplash()
        }
    }

    @Inject
    lateinit var notificationIntentFactory: Lazy<NotificationIntentFactory>

    @Inject
    lateinit var performanceClassProvider: Lazy<PerformanceClassProvider>
    /**
     * Holds at most one pending deep link between handleDeepLink and proceedAfterSplash; a second
     * link arriving before then replaces the first.
     */
    private var deepLink: IDeepLink? = null

    /**
     * Used for both launch and new intents. The view model's deep link output comes back through
     * deepLinkLiveData.
     */
    open fun handleIntent2(intent: Intent) = splashViewModel.handleIntent(resolveNotificationIntent(intent))

    /**
     * Clearing the flag releases the system splash. The pending link is read and nulled before
     * navigating, so a repeated call, such as a late broadcast, does not navigate twice.
     */
    fun proceedAfterSplash() {
        splashViewModel.clearLauncherFlag()
        window.setBackgroundDrawableResource(android.R.color.white)

        val deepLinkLocal = deepLink
        deepLink = null
        deepLinkLocal?.navigate(navigator, this)
    }

    /**
     * An intent without extras passes through unchanged. Otherwise the factory may build a
     * replacement from the extras, and a null result keeps the original.
     */
    private fun resolveNotificationIntent(intent: Intent): Intent {
        val extras = intent.extras ?: return intent
        val navigatorIntent = notificationIntentFactory.get().createIntent(extras)
        return navigatorIntent ?: intent
    }

    /**
     * An IndexOutOfBoundsException during touch dispatch is logged and swallowed, and the event is
     * reported as consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IndexOutOfBoundsException) {
            logDebug(this, "SCROLL: Inconsistent scroll")
            true
        }
    }

    override fun handleDeepLink(deepLink: IDeepLink) {
        this.deepLink = deepLink

        // On devices the provider rates as average, the splash animation activity runs first.
        // Everywhere else, navigation proceeds immediately.
        if (performanceClassProvider.get().isAverage()) {
            // the deep link is handled once the splash animation broadcast arrives
            startActivity(SplashAnimationActivity.createIntent(this))
        } else {
            proceedAfterSplash()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also forwarded to fragments through sendActivityResultProxy.
        this.sendActivityResultProxy(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate and setContentView, and only on API 31 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splashScreen = installSplashScreen()
            splashScreen.setKeepOnScreenCondition { isSplashReady(this) }
        }

        WindowUtility.logScreenSize(this)
        super.onCreate(savedInstanceState)

        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // Unregistered in onDestroy, so the receiver lives as long as this activity.
        localBroadcastManager.registerReceiver(splashAnimationBorderReceiver, IntentFilter("SPLASH_ANIMATION_BORDER_ACTION"))

        splashViewModel.restoreState(!isSingleFragmentMode, this)
        splashViewModel.deepLinkLiveData.observe(this) { onDeepLinkReceived(this, it) }

        // Phones are locked to portrait; tablets keep the default orientation.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        if (savedInstanceState == null) {
            // first start: handle the launch intent (possibly from a notification)
            handleIntent2(intent)
        } else {
            // recreated by the system: show the regular window background
            window.setBackgroundDrawableResource(android.R.color.white)
        }
    }

    override fun onDestroy() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(splashAnimationBorderReceiver)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see this intent; it is then handled the same way
        // as a launch intent.
        setIntent(intent)
        handleIntent2(intent)
    }

}
