/*
 * Base for screens that inject dependencies at attach time, build view models through the injected
 * factory and load inline notices once in onCreate. Each lifecycle callback is logged under
 * logTag. The activity-result, permission-result, save and restore callbacks are also passed to
 * one LifecycleProxyManager, which subclasses reach through three aliases. Navigation goes through
 * a single ActivityStarter, and the navigation button of an optional toolbar pops the back stack
 * or finishes the activity. Subclasses must implement injectDependencies and releaseResources,
 * which run in onCreate and onDestroy.
 */
package ru.lorrevio.client.v3.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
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
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.getScreenLevel
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutor
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.notice.view.NoticeViewHost
import ru.lorrevio.client.v3.ui.common.proxy.LifecycleProxyManager
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.v3.ui.notice.InlineNoticeRegistry
import ru.lorrevio.client.v3.ui.notice.InlineNoticeStub

@FragmentScope
abstract class MvvmFragment : Fragment(), HasAndroidInjector, IMvpLifecycleView, NoticeViewHost, NavigationStartPoint {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Тэг, отображается в логах
     */
    val logTag = this::class.java.simpleName

    /**
     * ActionListener, ответственный за действия, инициированные [NoticeActionExecutor].
     * По-умолчанию не проинициализирован, для переопределения/установки надо унаследоваться/определить метод в конкретном подклассе.
     */
    private var actionListener: NoticeActionExecutor.ActionListener? = null

    /**
     * Returns null in this class, because actionListener is never assigned here; a subclass
     * supplies a listener by overriding this method.
     */
    override fun getActionListener(): NoticeActionExecutor.ActionListener? = actionListener

    /**
     * Идентификатор отслеживаемого действия. По умолчанию не отслеживается.
     * @see [ActionId]
     */
    override fun getActionId(): ActionId = ActionId.UNKNOWN

    /**
     * lifecycleOwner2, getLifecycleOwner and savedStateRegistryOwner all return the fragment
     * itself, not viewLifecycleOwner, so anything bound through them lasts until onDestroy rather
     * than onDestroyView.
     */
    override val lifecycleOwner2: LifecycleOwner
        get() = this

    override fun getLifecycleOwner(): LifecycleOwner = this

    override val savedStateRegistryOwner: SavedStateRegistryOwner
        get() = this

    private val useInlineNotices: Boolean = true

    @Inject
    lateinit var inlineNoticeProvider: InlineNoticeProvider

    @Inject
    lateinit var noticeActionExecutorFactory: NoticeActionExecutorFactory

    private val showsNotices: Boolean = true

    /**
     * Ленивый делегат инициализации [InlineNoticeRegistry]
     */
    private val inlineNoticeRegistryLazy = lazy { InlineNoticeRegistry(this) }

    /**
     * Результат инициализации [InlineNoticeRegistry] в методе [onCreate]
     */
    val inlineNoticeRegistry: InlineNoticeRegistry get() = inlineNoticeRegistryLazy.value

    /**
     * Stays 1 until onAttach replaces it with getScreenLevel().
     */
    private var containerId = 1

    // Все ссылки ниже указывают на один и тот же менеджер
    private val lifecycleProxyManager = LifecycleProxyManager()

    /**
     * Because these aliases share one instance, a proxy registered through any of them receives
     * the forwarded activity-result, permission-result, save and restore callbacks.
     */
    val viewProxyManager: LifecycleProxyManager = lifecycleProxyManager

    internal val contentProxyManager: LifecycleProxyManager = viewProxyManager

    val stateProxyManager: LifecycleProxyManager = contentProxyManager

    /**
     * The lookup runs on first access with whatever view exists at that moment, and the result is
     * cached for the rest of the fragment's life.
     */
    protected val inlineNoticeStubLazy = lazy { InlineNoticeStub.findStub(view) }

    /**
     * gotoActivity, navigate and handleDeepLink all delegate to this one starter.
     */
    private val activityStarter = ActivityStarter(this)

    override fun requestPermissions2(permissions: Array<out String>, requestCode: Int) =
        requestPermissions(permissions, requestCode)

    override fun getNoticeView(): View? = view

    override fun getContainerId() = containerId

    fun getHostActivity(): FragmentActivity? = activity

    private var toolbar: Toolbar? = null

    protected fun getToolbar(): Toolbar? = toolbar

    /**
     * Finds the screen's toolbar (if its layout has one); its navigation button goes back and its
     * menu is set up by setupToolbarMenu.
     */
    protected open fun initToolbar(root: View) {
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
        this.toolbar = toolbar
        // A layout without R.id.toolbar leaves toolbar null, so getToolbar returns null and
        // setupToolbarMenu is not called.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener { navigateBack() }
            setupToolbarMenu()
        }
    }

    /**
     * Hook called from initToolbar only when a toolbar was found; it does nothing by default.
     */
    protected open fun setupToolbarMenu() {
    }

    /**
     * Pops the fragment back stack; with an empty back stack the activity is finished. A detached
     * fragment does nothing.
     */
    open fun navigateBack() {
        val activity = activity ?: return
        val fm = activity.supportFragmentManager
        // For example, with two back-stack entries one is popped and the screen below is shown
        // again; with zero entries the whole activity closes.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            activity.finish()
        }
    }

    /**
     * Same scoping as in the bottom-sheet base: true gives a fragment-scoped instance, while false
     * gives the instance shared through the host activity. It needs viewModelFactory, which is
     * injected in onAttach, and the false branch throws when the fragment is detached.
     */
    fun <T : ViewModel> extractViewModel(clazz: Class<T>, forFragment: Boolean = true): T {
        return if (forFragment) {
            ViewModelProvider(this, viewModelFactory).get(clazz)
        } else {
            ViewModelProvider(requireActivity(), viewModelFactory).get(clazz)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    abstract fun injectDependencies()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, by which point the @Inject fields were already filled in
        // onAttach.
        injectDependencies()
        LogHelper.logLifecycle(logTag, "onCreate@${this.hashCode()}")

        // This first read of inlineNoticeRegistry creates the registry. Loading needs
        // inlineNoticeProvider and noticeActionExecutorFactory, which are lateinit and set only by
        // the injection in onAttach.
        inlineNoticeRegistry.loadNotice(inlineNoticeProvider, noticeActionExecutorFactory)
    }

    /**
     * showsNotices is a private constant true, so this always reports the view as ready.
     */
    override fun isViewReady(): Boolean = showsNotices

    abstract fun releaseResources()

    override fun isInForeground(): Boolean = this.userVisibleHint

    override fun isActionInProgress(): Boolean {
        return useInlineNotices
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogHelper.logLifecycle(logTag, "onActivityResult")
        // Proxies receive the result after the base Fragment has handled it, whichever alias they
        // were registered through.
        lifecycleProxyManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the fields are ready for onCreate. The
        // container id is reset from getScreenLevel() on every attach.
        AndroidSupportInjection.inject(this)
        setContainerId(getScreenLevel())
        super.onAttach(context)
        LogHelper.logLifecycle(logTag, "onAttach")
    }

    override fun onDestroy() {
        // Subclass cleanup runs before super.onDestroy and before the log line.
        releaseResources()
        LogHelper.logLifecycle(logTag, "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogHelper.logLifecycle(logTag, "onViewDestroyed")
    }

    override fun onDetach() {
        super.onDetach()
        LogHelper.logLifecycle(logTag, "onDetach")
    }

    override fun onPause() {
        super.onPause()
        LogHelper.logLifecycle(logTag, "onPause")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogHelper.logLifecycle(logTag, "onRequestPermissionsResult")
        lifecycleProxyManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        LogHelper.logLifecycle(logTag, "onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogHelper.logLifecycle(logTag, "onSaveInstanceState")
        // Proxies write into the same outState after the fragment's own state has been saved.
        lifecycleProxyManager.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        LogHelper.logLifecycle(logTag, "onStart")
    }

    override fun onStop() {
        super.onStop()
        LogHelper.logLifecycle(logTag, "onStop")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restore is passed on only when a saved bundle exists, so proxies are not called on a
        // fresh creation. It happens here, after the view exists, rather than in onCreate.
        savedInstanceState?.let { lifecycleProxyManager.onRestoreInstanceState(it) }
        LogHelper.logLifecycle(logTag, "onViewStateRestored")
    }

    override fun gotoActivity(intent: Intent, forResult: Boolean, requestCode: Int?, bundle: Bundle?) {
        activityStarter.startActivity(intent, forResult, requestCode, bundle)
    }

    override fun handleDeepLink(deepLink: IDeepLink) {
        activityStarter.startDeepLink(deepLink)
    }

    /**
     * Called from onAttach before super.onAttach, so an override runs before the fragment counts
     * as attached.
     */
    open fun setContainerId(containerId: Int) {
        this.containerId = containerId
    }

    override fun navigate(route: FragmentIntentRoute) {
        activityStarter.startRoute(route)
    }
}
