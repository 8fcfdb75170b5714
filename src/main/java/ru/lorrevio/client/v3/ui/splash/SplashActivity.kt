package ru.lorrevio.client.v3.ui.splash

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

import javax.inject.Inject

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.android.notifications.NotificationIntentFactory
import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.interactors.splash.SplashNavigationEvent
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v3.ui.feed.adapter.FeedTab

import ru.lorrevio.client.v2.navigation.ActivityScreen as ActivityIntentBuilder
import ru.lorrevio.client.v2.analytics.AnalyticsManager
import unnamed.IntentFactory
import unnamed.IntentUtils
import unnamed.LaunchTracer
import unnamed.SplashScreenHelper
import unnamed.setContent

class SplashActivity : MvpActivity() {

    companion object

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var intentFactory: IntentFactory

    @Inject
    lateinit var notificationIntentFactory: NotificationIntentFactory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var initialized = false

    override fun isInitialized(): Boolean = initialized

    /**
     * Lazy, so the restart extra is read from the intent delivered to this instance on first use.
     */
    private val viewModel: SplashViewModel by lazy {
        provideViewModel(SplashViewModel::class.java).apply {
            shouldPreloadStream(intent.getBooleanExtra("SplashActivity_EXTRA_RESTART", false))
            maxSteps()
        }
    }

    private fun createScreenIntent(screenType: ScreenType): Intent =
        when (screenType) {
            ScreenType.PHOTOLINE -> intentFactory.createFeedIntent(FeedTab.ALL)
            // Events and streams open the same screen.
            ScreenType.EVENTS, ScreenType.STREAMS -> intentFactory.createStreamsIntent(true)
            ScreenType.SEARCH -> intentFactory.createSearchIntent(false)
            ScreenType.VOTING -> intentFactory.createVotingIntent()
            ScreenType.CONTACTS -> intentFactory.createContactsIntent(false)
            ScreenType.ACCOUNT -> intentFactory.createAccountIntent()
        }.apply {
            IntentUtils.prepare(this)
        }

    /**
     * A notification factory may turn the extras into a different target intent; with no extras,
     * or when it returns null, the original intent is used unchanged.
     */
    private fun resolveNotificationIntent(intent: Intent): Intent {
        val extras = intent.extras
        return if (extras != null) {
            notificationIntentFactory.createIntent(extras) ?: intent
        } else {
            intent
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()

        LaunchTracer.trace("SplashActivity#onContentChanged")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        // On Android 12 and later the system splash is installed before super.onCreate; its
        // keep-on-screen condition always returns true, so it stays until this activity finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenHelper.install(this).setCondition(
                object : SplashScreenHelper.Condition {
                    override fun isEnabled(): Boolean = true
                },
            )
        }

        // Edge-to-edge and the splash screen are set up before this call so they apply to the
        // first frame.
        super.onCreate(savedInstanceState)

        setContent {
        }

        LaunchTracer.trace("SplashActivity#onCreate")

        // Phones are locked to portrait; tablets keep any orientation.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Launch is tracked only on a fresh start, not when the activity is recreated with saved
        // state.
        if (savedInstanceState == null) {
            analyticsManager.trackLaunch(this)
        }

        viewModel.getNavigationEvent().observe(getLifecycleOwner()) { navigationEvent ->
            LaunchTracer.trace("[NAVIGATION] SplashActivity#navigationEventObserved")

            when (navigationEvent) {
                SplashNavigationEvent.Default -> navigator.openMainScreen(this)
                SplashNavigationEvent.Home ->
                    navigator.openMainScreen(this)
                is SplashNavigationEvent.Route -> navigationEvent.route().navigate(navigator, this)
                is SplashNavigationEvent.OpenScreen -> startActivity(createScreenIntent(navigationEvent.screenType()))
                else -> {
                    // Nothing to do.
                }
            }

            LaunchTracer.trace("[NAVIGATION] SplashActivity#finish")
            // Finishing after every observed event, including unmatched ones, removes the splash
            // from the back stack so Back never returns to it.
            finish()
        }
    }

    override fun onDestroy() {
        // Called before super so the view model is told while the activity is still valid.
        viewModel.onViewDestroyed()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        LaunchTracer.trace("SplashActivity#onResume")
        LaunchTracer.dump()

        // The view model records whether the launch intent was handled, so resuming again after
        // the work has started does not start it twice.
        if (!viewModel.isIntentConsumed()) {
            LaunchTracer.trace("[COLD_PHASE] Start initialization phase")
            viewModel.startWork(
                resolveNotificationIntent(intent)
            )
        }
    }

    override fun onStart() {
        super.onStart()

        LaunchTracer.trace("SplashActivity#onStart")
    }

    class RestartActivityIntent(private val restart: Boolean) : ActivityIntentBuilder() {

        override fun getActivityClass(): Class<SplashActivity> = SplashActivity::class.java

        override fun populateIntent(intent: Intent) {
            with(intent) {
                putExtra("SplashActivity_EXTRA_RESTART", restart)
                // Clearing the task drops every activity beneath, so the restart begins from an
                // empty back stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }
}
