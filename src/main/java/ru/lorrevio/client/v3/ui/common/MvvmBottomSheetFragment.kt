/*
 * Base for bottom-sheet dialogs that get their dependencies from Dagger Android at attach time and
 * build view models through the injected factory. Requests to open activities, routes and deep
 * links all go to one ActivityStarter created with this fragment. The container id reported to
 * navigation starts at 1 and is replaced by getScreenLevel() on each attach.
 */
package ru.lorrevio.client.v3.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.getScreenLevel
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute

abstract class MvvmBottomSheetFragment : BottomSheetDialogFragment(), HasAndroidInjector, NavigationStartPoint {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val activityStarter = ActivityStarter(this)

    private var containerId: Int = 1

    override fun requestPermissions2(permissions: Array<out String>, requestCode: Int) =
        requestPermissions(permissions, requestCode)

    override fun getContainerId() = containerId

    fun getHostActivity(): FragmentActivity? = activity

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    /**
     * With forFragment true, the view model lives in this fragment's own store and survives its
     * configuration changes. With false, it comes from the host activity's store, so every
     * fragment of that activity gets the same instance. Call this only after onAttach, because
     * viewModelFactory is lateinit, and the activity branch throws when the sheet is detached.
     */
    fun <T : ViewModel> obtainViewModel(clazz: Class<T>, forFragment: Boolean = true): T {
        return if (forFragment)
            ViewModelProvider(this, viewModelFactory).get(clazz)
        else
            ViewModelProvider(requireActivity(), viewModelFactory).get(clazz)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle code reads them. The container id is then overwritten with getScreenLevel()
        // each time the sheet attaches.
        AndroidSupportInjection.inject(this)
        setContainerId(getScreenLevel())
        super.onAttach(context)
    }

    override fun gotoActivity(intent: Intent, forResult: Boolean, requestCode: Int?, bundle: Bundle?) {
        activityStarter.startActivity(intent, forResult, requestCode, bundle)
    }

    override fun navigate(route: FragmentIntentRoute) {
        activityStarter.startRoute(route)
    }

    override fun handleDeepLink(deepLink: IDeepLink) {
        activityStarter.startDeepLink(deepLink)
    }

    open fun setContainerId(containerId: Int) {
        this.containerId = containerId
    }
}
