/*
 * Launch screen that keeps the system splash up on Android 12 and later and locks portrait
 * orientation on non-tablets. On the first resume it hands the launch intent to the view model,
 * swapping in a notification-built intent when one can be made from the extras. It then waits for
 * the view model to emit a deep link, navigates there and finishes itself. RestartActivityIntent
 * relaunches this activity in a fresh task.
 */
package ru.lorrevio.client.v3.ui.splash

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import javax.inject.Inject

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.android.notifications.NotificationIntentFactory
import ru.lorrevio.client.core_module.performance.SimplePerformanceTracer
import ru.lorrevio.client.v3.ui.common.MvpActivity

import ru.lorrevio.client.v2.navigation.ActivityScreen

class SplashActivity : MvpActivity() {

    companion object

    @Inject
    lateinit var notificationIntentFactory: NotificationIntentFactory

    private var initialized = false

    /**
     * Becomes true once onResume has passed the intent to the view model.
     */
    fun isInitialized(): Boolean = initialized

    /**
     * Lazy, so the view model is created on first use, after injection.
     */
    private val viewModel: SplashViewModel by lazy {
        createViewModel(SplashViewModel::class.java)
    }

    /**
     * The factory's intent built from the extras wins; with no extras, or when the factory returns
     * null, the launch intent is used unchanged.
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

        SimplePerformanceTracer.trace("SplashActivity#onContentChanged")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The condition is always true, so the system splash stays over the window until this
            // activity finishes after navigating. installSplashScreen has to run before
            // super.onCreate.
            installSplashScreen().setKeepOnScreenCondition { true }
        }

        super.onCreate(savedInstanceState)

        // Setting even empty content triggers onContentChanged, which records its trace point.
        setContent {
        }

        SimplePerformanceTracer.trace("SplashActivity#onCreate")

        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Each emitted deep link navigates and then finishes the splash, so Back does not return
        // to it.
        viewModel.deepLinkLiveData.observe(getLifecycleOwner()) { deepLink ->
            SimplePerformanceTracer.trace("[NAVIGATION] SplashActivity#navigationEventObserved")

            deepLink.navigate(navigator, this)

            SimplePerformanceTracer.trace("[NAVIGATION] SplashActivity#finish")
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        SimplePerformanceTracer.trace("SplashActivity#onResume")

        // The launch intent is handled once, so resuming again after the work has started does
        // not start it twice.
        if (!initialized) {
            // The flag is set before handleIntent, so a resume caused by that work cannot hand the
            // intent over a second time.
            initialized = true
            SimplePerformanceTracer.trace("[COLD_PHASE] Start initialization phase")
            viewModel.handleIntent(
                resolveNotificationIntent(intent)
            )
        }
    }

    override fun onStart() {
        super.onStart()

        SimplePerformanceTracer.trace("SplashActivity#onStart")
    }

    class RestartActivityIntent(private val restart: Boolean) : ActivityScreen() {

        override fun getActivityClass(): Class<SplashActivity> = SplashActivity::class.java

        override fun populateIntent(intent: Intent) {
            with(intent) {
                putExtra("SplashActivity_EXTRA_RESTART", restart)
                // CLEAR_TASK together with NEW_TASK removes the existing task, so the restart
                // begins from this activity alone.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }
}
