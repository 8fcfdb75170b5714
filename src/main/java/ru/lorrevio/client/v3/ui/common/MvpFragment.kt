/*
 * Base fragment, usable as a dialog, that wires dependency injection, navigation, insets, inline
 * notices and lifecycle forwarding for the app's screens. onAttach injects the fields and sets the
 * screen level, which then serves as the container id and picks the toolbar navigation icon.
 * onCreate attaches the presenter, loads inline notices and registers the rate trigger, and
 * onViewCreated builds an insets controller that onDestroyView drops again. Restored and saved
 * state, activity results and permission results go to one shared LifecycleProxyManager, while
 * onResume and onPause set and clear the current screen on the ActiveScreenProvider. Forward
 * navigation goes through an ActivityStarter; going back uses the host's router, the fragment back
 * stack or finishing the activity.
 */
package ru.lorrevio.client.v3.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ru.lorrevio.client.R
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.navigation.ActiveScreenProvider
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.getScreenLevel
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.notice.view.NoticeViewHost
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.common.insets.ViewInsetsController
import ru.lorrevio.client.v3.ui.common.proxy.LifecycleProxyManager
import ru.lorrevio.client.v3.ui.navigation.BaseNavigationHostActivity
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRouter
import ru.lorrevio.client.v3.ui.notice.InlineNoticeRegistry
import ru.lorrevio.client.v3.ui.notice.InlineNoticeStub

/**
 * Базовый класс для всех фрагментов в приложении
 *
 * @see [MvpActivity] - базовый класс для активити в приложении
 */
@FragmentScope
abstract class MvpFragment : DialogFragment(),
        HasAndroidInjector,
        IMvpLifecycleView,
        NoticeViewHost,
        NavigationStartPoint {

    /**
     * Runtime class name, so each subclass logs under its own name rather than MvpFragment's.
     */
    val logTag: String = javaClass.simpleName

    /**
     * Fixed values returned by the default isActionInProgress, getActionId and isViewReady
     * implementations, so those report true, ActionId.UNKNOWN and true unless a subclass overrides
     * them.
     */
    private val allowsNotices: Boolean = true
    private val defaultActionId: ActionId = ActionId.UNKNOWN
    private val isDismissible: Boolean = true

    @Inject
    lateinit var activeScreenProvider: ActiveScreenProvider

    /**
     * Returned from androidInjector(), so Dagger can inject child fragments that look up a
     * HasAndroidInjector parent.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var inlineNoticeProvider: InlineNoticeProvider

    @Inject
    lateinit var noticeActionExecutorFactory: NoticeActionExecutorFactory

    /**
     * Shared by getViewModel and extractViewModel to create view models for whichever owner they
     * pick.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var rateTriggerPresenter: RateTriggerPresenter

    private var actionListener: NoticeActionExecutor.ActionListener? = null
    /**
     * Created on the first getInlineNoticeRegistry call, which onCreate makes when it loads
     * notices.
     */
    private val inlineNoticeRegistryLazy = lazy { InlineNoticeRegistry(this) }
    /**
     * Stays 1 until onAttach replaces it with getScreenLevel().
     */
    private var screenLevel: Int = 1
    /**
     * Renames the generated getter on the JVM; without it, it would clash with the explicit
     * getToolbar() function below.
     */
    @get:JvmName("toolbarView")
    protected var toolbar: Toolbar? = null
        private set

    /**
     * The screen level doubles as the container id, so it is 1 before onAttach and the attached
     * level afterwards.
     */
    override fun getContainerId(): Int {
        return screenLevel
    }

    /**
     * lifecycleProxy and the three names below all refer to this one LifecycleProxyManager, so
     * callbacks forwarded through any of them reach the same manager.
     */
    private val lifecycleProxy = LifecycleProxyManager()

    private val viewLifecycleProxy = lifecycleProxy

    protected val fragmentLifecycleProxy = viewLifecycleProxy

    private val activityLifecycleProxy = fragmentLifecycleProxy

    /**
     * Контроллер инсетсов, создаётся в onViewCreated
     */
    var insetsController: ViewInsetsController? = null
        private set
    private var activeScreen: ActiveScreenProvider.Screen? = null
    /**
     * Subclasses return null to skip insets handling entirely, since setupInsets then creates no
     * controller.
     */
    protected open val insetsStrategy: InsetsStrategy? = Insets.keyboardAndSystemBarsStrategy()

    private val navigatorLazy = lazy { FragmentNavigator(requireActivity().supportFragmentManager, getContainerId()) }
    private val inlineNoticeStubLazy = lazy { InlineNoticeStub.findStub(view) }
    /**
     * Handles deep links, activity starts and fragment routes for the NavigationStartPoint methods
     * below.
     */
    private val activityStarter = ActivityStarter(this)

    override fun requestPermissions2(permissions: Array<out String>, requestCode: Int) {
        requestPermissions(permissions, requestCode)
    }

    /**
     * Null before the view is created and after it is destroyed.
     */
    override fun getNoticeView(): View? {
        return view
    }

    override fun getActionListener(): NoticeActionExecutor.ActionListener? = actionListener

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getActionId(): ActionId = defaultActionId

    override val lifecycleOwner2: LifecycleOwner
        get() = this

    fun getHostActivity(): FragmentActivity? {
        return activity
    }

    override val savedStateRegistryOwner: SavedStateRegistryOwner
        get() = this

    /**
     * Open, so subclasses see the level as soon as onAttach sets it.
     */
    open fun setScreenLevel(level: Int) {
        screenLevel = level
    }

    override fun handleDeepLink(deepLink: IDeepLink) {
        activityStarter.startDeepLink(deepLink)
    }

    override fun gotoActivity(
            intent: Intent,
            forResult: Boolean,
            requestCode: Int?,
            enterAnimations: Bundle?
    ) {
        activityStarter.startActivity(intent, forResult, requestCode, enterAnimations)
    }

    override fun navigate(route: FragmentIntentRoute) {
        activityStarter.startRoute(route)
    }

    /**
     * ViewModelProvider.get returns the instance already stored for the chosen owner or creates
     * one with viewModelFactory, so ACTIVITY shares one instance among all fragments of the
     * activity. requireActivity and requireParentFragment throw IllegalStateException when the
     * fragment is detached or has no parent fragment.
     */
    @SuppressLint("DiscouragedApi")
    fun <T : ViewModel> getViewModel(clazz: Class<T>, viewModelScope: VMScope): T = when (viewModelScope) {
        VMScope.OWN -> ViewModelProvider(this, viewModelFactory).get(clazz)
        VMScope.ACTIVITY -> ViewModelProvider(requireActivity(), viewModelFactory).get(clazz)
        VMScope.PARENT_FRAGMENT -> ViewModelProvider(requireParentFragment(), viewModelFactory).get(clazz)
    }

    /**
     * Same lookup as getViewModel, limited to this fragment (true) or its activity (false).
     */
    fun <T : ViewModel> extractViewModel(clazz: Class<T>, forFragment: Boolean = true): T {
        return if (forFragment) {
            ViewModelProvider(this, viewModelFactory).get(clazz)
        } else {
            ViewModelProvider(requireActivity(), viewModelFactory).get(clazz)
        }
    }

    /**
     * The screen passed to the rate trigger in onCreate and to activeScreenProvider in onResume
     * and onPause.
     */
    protected open fun getActiveScreen(): ActiveScreenProvider.Screen? = activeScreen

    /**
     * Null whenever the host activity is not a BaseNavigationHostActivity, or the fragment is
     * detached.
     */
    val navigationRouter: FragmentRouter?
        get() = (activity as? BaseNavigationHostActivity)?.safeFragmentRouter

    protected val activityRouter: FragmentRouter?
        get() = (activity as? BaseNavigationHostActivity)?.router

    protected fun logMessage(message: String) {
        LogHelper.logVerbose(logTag, message)
    }

    /**
     * Tries the navigation router first and falls back to the plain fragment back stack only when
     * there is no router.
     */
    open fun navigateBack() {
        val router = navigationRouter
        if (router != null) {
            router.goBack()
            return
        }
        // A detached fragment has nothing to go back from, so the call is ignored.
        val activity = activity ?: kotlin.run {
            return
        }
        val fm = activity.supportFragmentManager
        // With a back stack of 2 entries the top one is popped; with 0 entries the whole activity
        // is finished.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            activity.finish()
        }
    }

    /**
     * Subclasses override this to change how the screen closes without changing toolbar back
     * handling.
     */
    open fun closeFragment() {
        navigateBack()
    }

    /**
     * The controller wraps getInsetsTargetView() when a subclass provides one, otherwise the
     * fragment's root view.
     */
    private fun setupInsets(fragmentView: View) {
        val strategy = insetsStrategy ?: return
        val targetView = getInsetsTargetView() ?: fragmentView
        insetsController = ViewInsetsController(targetView, strategy)
    }

    /**
     * Override to apply insets to a child view rather than the whole fragment root.
     */
    open fun getInsetsTargetView(): View? = null

    /**
     * Настройка системных баров: статус и навигационный
     */
    private fun applySystemBarStyle() {
        // Only hosts that are BaseNavigationHostActivity get edge-to-edge styling; other
        // activities keep their own bars.
        val isBaseNavigationActivity = requireActivity() is BaseNavigationHostActivity
        if (!isBaseNavigationActivity) return
        // Both branches use transparent bars; auto picks icon contrast from the system dark-mode
        // setting, light always uses the light-background style.
        if (isEdgeToEdgeEnabled()) {
            requireActivity().enableEdgeToEdge(SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT), SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))
        } else {
            requireActivity().enableEdgeToEdge(SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT), SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        }
    }

    protected open fun setToolbarTitle(newTitle: CharSequence) {
        toolbar?.title = newTitle
    }

    protected fun getInlineNoticeRegistry(): InlineNoticeRegistry = inlineNoticeRegistryLazy.value

    protected fun getToolbar(): Toolbar? = toolbar

    /**
     * A layout without an R.id.toolbar view leaves the toolbar field null, and all setup below is
     * skipped.
     */
    protected open fun initToolbar(root: View) {
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
        this.toolbar = toolbar
        if (toolbar != null) {
            toolbar.logTrace("initToolbar. screenLevel: ${getContainerId()}")
            // Иконка навигации зависит от уровня экрана
            if (getContainerId() <= 1) {
                // For example, level 2 shows universal_ic_close_blue and level 3 or higher shows
                // universal_ic_back.
                toolbar.navigationIcon = null
            } else if (getContainerId() == 2) {
                toolbar.setNavigationIcon(R.drawable.universal_ic_close_blue)
            } else {
                toolbar.setNavigationIcon(R.drawable.universal_ic_back)
            }
            // Toolbar navigation always goes through navigateBack, so overriding that method
            // changes this button as well.
            toolbar.setNavigationOnClickListener { navigateBack() }
            // The title comes from the overridable getTitle, which is empty unless
            // overridden.
            setToolbarTitle(getTitle())
            MambaUiUtils.focusGroupOnly(toolbar)

        }
    }

    protected open fun getTitle(): String = ""

    /**
     * Reports the fragment's userVisibleHint.
     */
    override fun isInForeground(): Boolean = userVisibleHint

    override fun isViewReady(): Boolean = isDismissible

    override fun isActionInProgress(): Boolean = allowsNotices

    /**
     * Вызывается в onCreate для подключения презентера
     */
    open fun attachPresenter() {
    }

    /**
     * Вызывается в onDestroy для освобождения ресурсов
     */
    open fun releaseResources() {
    }

    /**
     * The default false makes applySystemBarStyle use the light bar style.
     */
    protected open fun isEdgeToEdgeEnabled(): Boolean = false

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach and before anything reads the @Inject
        // fields.
        AndroidSupportInjection.inject(this)
        setScreenLevel(getScreenLevel())

        super.onAttach(context)
        LogHelper.logLifecycle(logTag, "onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so presenters can observe a lifecycle that is already in the
        // CREATED state.
        attachPresenter()
        LogHelper.logLifecycle(logTag, "onCreate@${this.hashCode()}")

        // Needs the injected provider and executor factory, so it can only run after onAttach.
        getInlineNoticeRegistry().loadNotice(inlineNoticeProvider, noticeActionExecutorFactory)

        // Включаем единый тригер для показа ревью
        rateTriggerPresenter.setStartPoint(this, CoubstatEventSource.getByScreen(getActiveScreen()))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle is null on first creation, so the proxy only sees state that
        // onSaveInstanceState wrote earlier.
        savedInstanceState?.let {
            lifecycleProxy.onRestoreInstanceState(it)
        }
        LogHelper.logLifecycle(logTag, "onViewStateRestored")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must exist here, since the controller is bound to it or to
        // getInsetsTargetView().
        setupInsets(view)
        LogHelper.logLifecycle(logTag, "onViewCreated")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogHelper.logLifecycle(logTag, "onActivityResult")

        // The proxy receives the result first, then the rate trigger presenter.
        lifecycleProxy.onActivityResult(requestCode, resultCode, data)
        rateTriggerPresenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Subclass cleanup, such as removing presenter observers, runs while the fragment is not
        // yet destroyed.
        releaseResources()
        LogHelper.logLifecycle(logTag, "onDestroy")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        LogHelper.logLifecycle(logTag, "onDetach")
    }

    override fun onDestroyView() {
        // Cleared before the view goes away, so no controller keeps a reference to a destroyed
        // view.
        insetsController = null
        super.onDestroyView()
        LogHelper.logLifecycle(logTag, "onViewDestroyed")
    }

    override fun onStart() {
        // Runs on every start, so the bar style is reapplied when returning to this screen.
        applySystemBarStyle()
        super.onStart()
        LogHelper.logLifecycle(logTag, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogHelper.logLifecycle(logTag, "onSaveInstanceState")
        // Runs after super saves its state and writes into the same bundle that
        // onViewStateRestored later passes back.
        lifecycleProxy.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        LogHelper.logLifecycle(logTag, "onStop")
    }

    override fun onPause() {
        super.onPause()
        LogHelper.logLifecycle(logTag, "onPause")
        // Pairs with onResume: the screen is current only while the fragment is resumed.
        activeScreenProvider.clearCurrentScreen(getActiveScreen())
    }

    override fun onResume() {
        super.onResume()
        LogHelper.logLifecycle(logTag, "onResume")
        activeScreenProvider.setCurrentScreen(getActiveScreen())
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogHelper.logLifecycle(logTag, "onRequestPermissionsResult")

        // Forwarded after super, so both the fragment and the proxy receive the results.
        lifecycleProxy.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
