/*
 * Acts as a router that defers navigation. Each call posts a value to its own event LiveData, and
 * an observer registered in init forwards that value to the matching method of activity.router.
 * The real router therefore runs when the observer delivers the event, not at call time, and only
 * within the activity's lifecycle owner.
 */
package ru.lorrevio.client.v3.ui.navigation

import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRouter

class SafeFragmentRouter(
    val activity: BaseNavigationHostActivity,
) : FragmentRouter {
    private val routeEvents = EventLiveData<FragmentRoute>()
    private val backEvents = NoDataEventLiveData()
    private val popToTagEvents = EventLiveData<String>()
    private val removeEvents = EventLiveData<String>()
    private val replaceEvents = EventLiveData<Pair<String, FragmentRoute>>()
    private val hideEvents = EventLiveData<String>()
    private val exitEvents = NoDataEventLiveData()

    init {
        // Each stream maps to one router method. hideEvents reaches backToOrExit, removeEvents
        // reaches goBackToBefore, and goBack posts to exitEvents, whose observer calls
        // router.goBack.
        routeEvents.observe(activity.getLifecycleOwner(), { activity.router.navigateTo(it) })
        backEvents.observe(activity.getLifecycleOwner(), { activity.router.goBack() })
        popToTagEvents.observe(activity.getLifecycleOwner(), { activity.router.goBackTo(it) })
        removeEvents.observe(activity.getLifecycleOwner(), { activity.router.goBackToBefore(it) })
        replaceEvents.observe(activity.getLifecycleOwner(), { activity.router.popAndNavigateTo(it.first, it.second) })
        hideEvents.observe(activity.getLifecycleOwner(), { activity.router.backToOrExit(it) })
        exitEvents.observe(activity.getLifecycleOwner(), { activity.router.goBack() })
    }

    override fun navigateTo(route: FragmentRoute) = this.routeEvents.postValueNow(route)
    override fun goBack() = this.exitEvents.postEvent()
    /**
     * Returns true once the tag is posted, whether or not the router later finds that tag.
     */
    override fun goBackTo(fragmentTag: String) = this.popToTagEvents.postValueNow(fragmentTag).let { true }
    override fun popAndNavigateTo(existentFragmentTag: String, destFragmentRoute: FragmentRoute) =
        this.replaceEvents.postValueNow(Pair(existentFragmentTag, destFragmentRoute))

    override fun goBackToBefore(fragmentTag: String) = this.removeEvents.postValueNow(fragmentTag)
    override fun backToOrExit(fragmentTag: String) = this.hideEvents.postValueNow(fragmentTag)
}
