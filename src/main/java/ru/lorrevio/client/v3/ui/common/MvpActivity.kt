/*
 * Base activity for the app's screens: it injects its dependencies with dagger-android, reads a
 * screen level from the launch intent and uses that level to pick enter and exit animations and
 * the toolbar navigation icon. It forwards activity results, permission results and saved state to
 * a LifecycleProxyManager, so helper components can react without overriding callbacks. It also
 * acts as the notice and navigation host, returning itself as activity, lifecycle owner and
 * saved-state owner. onCreate runs a fixed order (inject, level, transition, edge-to-edge, super,
 * onPrepare, intent, notices); insets are set up in onPostCreate, and a local payment-update
 * receiver lives between onStart and onStop.
 */
package ru.lorrevio.client.v3.ui.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.savedstate.SavedStateRegistryOwner

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NotificationController
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.push.PushPurchaseServiceType
import ru.lorrevio.client.navigation.ActiveScreenProvider
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.navigation.getScreenLevel
import ru.lorrevio.client.navigation.hasNewTaskFlag
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway
import ru.lorrevio.client.v2.injection.scope.ActivityScope
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v2.view.support.utility.ViewUtility
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.notice.view.NoticeViewHost
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.common.insets.ViewInsetsController
import ru.lorrevio.client.v3.ui.common.proxy.LifecycleProxyManager
import ru.lorrevio.client.v3.ui.navigation.BaseNavigationHostActivity
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.notice.InlineNoticeRegistry

/**
 * Subclasses customise it through the open hooks (onPrepare, initToolbar, setLevel,
 * getFragmentContainerId, onReleaseResources) and by setting insetsStrategy before onPostCreate
 * runs.
 */
@ActivityScope
abstract class MvpActivity : AppCompatActivity(),
    HasAndroidInjector,
    IMvpLifecycleView,
    NoticeViewHost {

    /**
     * Returned from androidInjector, so fragments hosted here are injected from this activity's
     * component.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Shared by provideViewModel and createViewModel to build every ViewModel of this activity.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var activeScreenProvider: ActiveScreenProvider

    @Inject
    lateinit var notificationController: NotificationController

    @Inject
    internal lateinit var inlineNoticeProvider: InlineNoticeProvider

    @Inject
    internal lateinit var noticeActionExecutorFactory: NoticeActionExecutorFactory

    @Inject
    internal lateinit var sessionSettingsGateway: ISessionSettingsGateway

    @Inject
    internal lateinit var rateTriggerPresenter: RateTriggerPresenter

    /**
     * Results of this request come back through onRequestPermissionsResult, which hands them on to
     * primaryProxyManager.
     */
    override fun requestPermissions2(permissions: Array<out String>, requestCode: Int) {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }


    /**
     * Uses the runtime subclass name, so lifecycle log lines name the concrete screen rather than
     * this base class.
     */
    protected val logTag: String = javaClass.simpleName

    private val keepAlive = true

    /**
     * Created on first access, which happens in onCreate when the inline notice is loaded; the
     * registry is bound to this activity.
     */
    private val noticeRegistry by lazy { createNoticeRegistry() }

    private val actionId: ActionId = ActionId.UNKNOWN

    override fun getActionId(): ActionId = actionId

    override fun getActivity(): MvpActivity = this

    private var actionListener: NoticeActionExecutor.ActionListener? = null

    override fun getActionListener(): NoticeActionExecutor.ActionListener? = actionListener

    override fun getNoticeView(): View? = findViewById(android.R.id.content)

    override fun isActionInProgress(): Boolean = isVisibleFlag

    /**
     * Returns the screen level, not a view id: 1 by default, 2 for a screen shown with a close
     * cross and bottom slide, 3 or more for back-arrow screens sliding from the right.
     */
    override fun getContainerId(): Int = level

    override fun isViewReady(): Boolean = true

    /** The view the screens' fragments are placed in. */
    protected open fun getFragmentContainerId(): Int = R.id.fragment_container

    /**
     * Optional action which is executed in [onCreate] of the activity,
     * after dependency injection and the super call
     */
    protected open fun onPrepare() {
    }

    protected open fun initViews() {
    }

    override val lifecycleOwner2: LifecycleOwner
        get() = this

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped before the framework stores it, so resource and
        // configuration lookups of this activity go through the wrapper.
        super.attachBaseContext(BaseContextWrapper.wrap(newBase))
    }

    override fun finish() {
        super.finish()
        // overridePendingTransition has to run right after finish to replace the closing
        // animation; the animation is chosen by level as in applyExitTransition.
        applyExitTransition()
    }

    override fun isInForeground(): Boolean = keepAlive

    override fun gotoActivity(intent: Intent,
                              forResult: Boolean,
                              requestCode: Int?,
                              options: Bundle?
    ) {
        startIntent(intent, forResult, requestCode, options)
    }

    override fun handleDeepLink(deepLink: IDeepLink) {
        deepLink.navigate(navigator, this)
    }

    override val savedStateRegistryOwner: SavedStateRegistryOwner
        get() = this

    override fun navigate(route: FragmentIntentRoute) {
        // Screens hosted by a navigation activity switch fragments through its router; any other
        // activity turns the route into an Intent and starts it as a plain activity.
        val navigationActivity = (this as? BaseNavigationHostActivity)
        if (navigationActivity != null) {
            navigationActivity.router.navigateTo(route)
        } else {
            val activityIntent = route.createIntent(this)
            startIntent(activityIntent, false, null, null)
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner = this

    /**
     * The provider is scoped to this activity's ViewModel store, so repeated calls with the same
     * class return one instance that survives configuration changes.
     */
    fun <T : ViewModel> provideViewModel(clazz: Class<T>): T =
        ViewModelProvider(this, viewModelFactory).get(clazz)

    protected fun handleIntent(intent: Intent) {
        // Called from both onCreate and onNewIntent, so a notification tap is checked whether the
        // activity is freshly created or reused.
        notificationController.checkNotificationTap(intent)
    }

    protected open fun initToolbar() {
        // The toolbar is optional; when the layout has no R.id.toolbar the toolbar stays null and
        // titles fall back to the framework in setTitle.
        toolbar = findViewById(R.id.toolbar)
        toolbar?.let { toolbar ->
            toolbarTitle = toolbar.findViewById(R.id.toolbar_title)
            toolbar.setNavigationOnClickListener { onNavigationClick(it) }
            // Level 2 closes with a cross, deeper levels go back
            if (getContainerId() == 2) {
                toolbar.setNavigationIcon(R.drawable.universal_ic_close_blue)
            } else if (getContainerId() >= 3) {
                toolbar.setNavigationIcon(R.drawable.universal_ic_back)
            }

            MambaUiUtils.focusGroupOnly(toolbar)
        }
        // Assigning title goes through the overridden setTitle, which copies the activity title
        // into the custom title view or the toolbar.
        title = getTitle()
    }

    open fun findRootView(): View? {
        // Prefers the decor view's root when it is a ViewGroup and falls back to the content view
        // otherwise.
        return window.decorView.rootView as? ViewGroup ?: findViewById(android.R.id.content)
    }

    /**
     * Read once in initInsets during onPostCreate, so it must be set before then to have any
     * effect.
     */
    open var insetsStrategy: InsetsStrategy? = null

    var insetsController: ViewInsetsController? = null

    private fun onNavigationClick(view: View) {
        // Going through finish means the level-based exit animation also runs for the toolbar's
        // navigation button.
        finish()
    }

    private val isVisibleFlag = true

    protected var toolbar: Toolbar? = null

    private var toolbarTitle: TextView? = null
    /**
     * Set in onCreate from the new-task flag; when true both the enter and the exit animations
     * keep the system default.
     */
    private var transitionsDisabled = false

    // Level 2 slides from the bottom, deeper levels from the right
    private fun applyEnterTransition() {
        // Example: level 1 matches neither branch and keeps the default animation, level 2 slides
        // in from the bottom, level 4 slides in from the right.
        if (!transitionsDisabled) {
            when {
                getContainerId() == 2 -> {
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out)
                }
                getContainerId() >= 3 -> {
                    overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out)
                }
            }
        }
    }

    private fun applyExitTransition() {
        if (!transitionsDisabled) {
            when {
                getContainerId() == 2 -> {
                    overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom)
                }
                getContainerId() >= 3 -> {
                    overridePendingTransition(R.anim.fade_in, R.anim.slide_out_right)
                }
            }
        }
    }

    /**
     * Stays 1 until onCreate reads the level from the intent.
     */
    private var level: Int = 1

    protected open fun setLevel(value: Int) {
        level = value
    }

    /**
     * Helper manager which holds the lifecycle proxies
     * (saved instance state, intercepting onActivityResult, onRequestPermissionsResult etc.)
     */
    protected val primaryProxyManager = LifecycleProxyManager()

    /**
     * Helper extension point, which is not used right now but might be helpful to avoid conflict
     * when one screen contains multiple components, which should be added as lifecycle proxies.
     */
    protected val secondaryProxyManager = primaryProxyManager

    /**
     * Helper extension point, which is not used right now but might be helpful to avoid conflict
     * when one screen contains multiple components, which should be added as lifecycle proxies.
     */
    protected val tertiaryProxyManager = secondaryProxyManager

    /**
     * Helper extension point, which is not used right now but might be helpful to avoid conflict
     * when one screen contains multiple components, which should be added as lifecycle proxies.
     */
    protected val quaternaryProxyManager = tertiaryProxyManager

    /**
     * Proxies receive the result first; the secondary to quaternary managers are the same object
     * as primaryProxyManager, so any proxy added through them is called here too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        primaryProxyManager.onActivityResult(requestCode, resultCode, data)

        // The rate presenter gets its start point from the screen that is active now, before it
        // inspects the result.
        rateTriggerPresenter.setStartPoint(this, CoubstatEventSource.getByScreen(activeScreenProvider.currentScreen))
        rateTriggerPresenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to precede super.onCreate, because fragments restored inside
        // super.onCreate ask this activity's injector for their dependencies.
        AndroidInjection.inject(this)

        // The level must be known before applyEnterTransition, which reads it through
        // getContainerId.
        setLevel(intent.getScreenLevel())
        transitionsDisabled = intent.hasNewTaskFlag()

        // Calling overridePendingTransition during onCreate replaces the opening animation of this
        // activity.
        applyEnterTransition()

        // Both system bars become transparent and content is drawn behind them; padding for the
        // bars is left to the insets controller set up in onPostCreate.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Disable the scrim behind the navigation bar on Android 10+.
            window.isNavigationBarContrastEnforced = false
        }

        super.onCreate(savedInstanceState)
        LogHelper.logLifecycle(logTag, "onCreate")

        // Runs after super.onCreate, so the fragment manager and any restored state are already
        // available to the hook.
        onPrepare()

        handleIntent(intent)

        // Loads the inline notice for this screen through the registry, using the injected
        // provider and executor factory.
        noticeRegistry.loadNotice(inlineNoticeProvider, noticeActionExecutorFactory)
    }

    override fun onDestroy() {
        LogHelper.logLifecycle(logTag, "onDestroy")
        // Subclass cleanup runs before super.onDestroy, while the activity's views and state still
        // exist.
        onReleaseResources()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogHelper.logLifecycle(logTag, "onNewIntent")
        handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's home button closes the screen like the toolbar's navigation button, so
        // the exit animation applies.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        LogHelper.logLifecycle(logTag, "onPause")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // onPostCreate follows the subclass's onCreate, so the content view is set and
        // findRootView can find it.
        initInsets()
    }

    override fun onPostResume() {
        super.onPostResume()
        LogHelper.logLifecycle(logTag, "onPostResume")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the results of requestPermissions2 calls to the registered proxies.
        primaryProxyManager.onRequestPermissionsResult(requestCode, permissions, grantResults)

        LogHelper.logLifecycle(logTag, "onRequestPermissionsResult")
    }

    override fun onRestart() {
        super.onRestart()
        LogHelper.logLifecycle(logTag, "onRestart")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Proxies restore their own values from the same Bundle the framework restores from.
        primaryProxyManager.onRestoreInstanceState(savedInstanceState)

        LogHelper.logLifecycle(logTag, "onRestoreInstanceState")
    }

    override fun onResume() {
        super.onResume()
        LogHelper.logLifecycle(logTag, "onResume")
    }

    /**
     * The persistable variant delegates to the one-argument overload, where proxies save state.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)

        LogHelper.logLifecycle(logTag, "onSaveInstanceState")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Proxies add their values to the Bundle after the framework has written its own state.
        primaryProxyManager.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        LogHelper.logLifecycle(logTag, "onStart")
        // The payment receiver is registered in onStart and unregistered in onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(mPaymentUpdateReceiver,
                PAYMENT_UPDATE_FILTER)
    }

    override fun onStop() {
        super.onStop()
        LogHelper.logLifecycle(logTag, "onStop")
        // Pairs with the registration in onStart, so payment updates are handled only while the
        // activity is started.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPaymentUpdateReceiver)
    }

    private fun createNoticeRegistry(): InlineNoticeRegistry {
        return InlineNoticeRegistry(this)
    }

    /**
     * Same lookup as provideViewModel, so both return the same instance for a given class.
     */
    protected fun <T : ViewModel> createViewModel(clazz: Class<T>): T {
        return ViewModelProvider(this, viewModelFactory).get(clazz)
    }

    protected fun initInsets() {
        // Does nothing without a strategy or root view; a second call builds a new controller and
        // replaces the old one.
        insetsStrategy?.let { strategy ->
            findRootView()?.let {
                insetsController = ViewInsetsController(it, strategy)
            }
        }
    }

    /**
     * Handles onDestroy lifecycle call. Everything that has to be performed in this method
     * should vanish as the activity object should be released from memory.
     */
    protected open fun onReleaseResources() {
    }

    override fun setTitle(title: CharSequence) {
        // With a toolbar the title goes to the custom title view when it exists, otherwise to the
        // toolbar itself; without a toolbar the framework sets the title.
        toolbar?.let { toolbar ->
            if (toolbarTitle != null) {
                toolbarTitle?.text = title
            } else {
                toolbar.title = title
            }
        } ?: super.setTitle(title)
    }

    /**
     * Listens for local broadcasts matching PAYMENT_UPDATE_FILTER and, when asked, shows the
     * message they carry.
     */
    private val mPaymentUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                val showMessage = it.getBooleanExtra("show_message", false)
                val message = it.getStringExtra("message")
                val paymentService = it.getStringExtra("payment_service")
                LogHelper.logInfo(logTag, String.format("On payment info update. Service: %s, message: %s", paymentService, message))
                // Example: show_message false with a non-empty message only logs it; show_message
                // true with an empty or missing message shows nothing.
                if (showMessage && !TextUtils.isEmpty(message)) {
                    ViewUtility.showMessage(this@MvpActivity, message)
                }

                val args = Bundle()
                if (!TextUtils.isEmpty(paymentService)) {
                    args.putString("extra_payment_service_type",
                            PushPurchaseServiceType.getProductService(paymentService))
                }
            }
        }
    }

    protected fun startIntent(intent: Intent,
                              forResult: Boolean,
                              requestCode: Int?,
                              options: Bundle?
    ) {
        // When forResult is true but requestCode is null this falls back to startActivity, so no
        // result will reach onActivityResult.
        if (forResult && requestCode != null)
            startActivityForResult(intent, requestCode, options)
        else
            startActivity(intent, options)
    }


    companion object {
        /**
         * Matches the payment-update action; because the receiver is registered through
         * LocalBroadcastManager, only broadcasts sent inside this app's process reach it.
         */
        private val PAYMENT_UPDATE_FILTER = IntentFilter("api.method.payment.update.action")
    }
}
