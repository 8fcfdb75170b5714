/*
 * Turns an AppsFlyer deep-link attribution into in-app navigation. subscribe stores weak
 * references to a lifecycle owner and navigation start point and observes the repository's
 * attribution LiveData. Each non-null value is processed on the main scope, and then the
 * repository is cleared on the IO dispatcher. Unsubscribing happens explicitly or on the owner's
 * ON_DESTROY.
 */
package ru.lorrevio.client.v3.domain.interactors.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.utils.initialization.deeplink.RedirectionFactory
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import unnamed.AppsFlyerDeepLinkInfo
import unnamed.AppsFlyerDeepLinkRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import unnamed.Logger
import ru.lorrevio.client.core_module.utils.Scopes
import androidx.lifecycle.Observer

class AppsflyerDeeplinkInteractor(
    private val appsFlyerDeepLinkRepository: AppsFlyerDeepLinkRepository,
    private val redirectionFactory: RedirectionFactory,
    private val navigator: Navigator,
    private val accountGateway: IAccountGateway,
    private val scopes: Scopes
) : LifecycleObserver {

    /**
     * Weak references keep this interactor from holding the owner or start point alive;
     * unsubscribe resets both.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner> = WeakReference(null)
    private var startPointRef: WeakReference<NavigationStartPoint> = WeakReference(null)

    /**
     * Null values are ignored. The clear runs after processDeepLink returns whether or not it
     * navigated, so an attribution rejected for authorization is discarded too.
     */
    private val observer = object : Observer<AppsFlyerDeepLinkInfo?> {
        override fun onChanged(attribution: AppsFlyerDeepLinkInfo?) {
            attribution?.let {
                scopes.mainScope.launch {
                    Logger.logWithTag(this, "DEEPLINK", "Recieved AppsFLyer Attribution: $attribution; deeplink=${it.redirection}")
                    processDeepLink(attribution)
                    // Clear the handled attribution
                    withContext(scopes.ioDispatcher) {
                        appsFlyerDeepLinkRepository.clear()
                    }
                }
            }
        }
    }

    /**
     * Fetched once at construction, so observe and removeObserver act on the same LiveData
     * instance.
     */
    private val attributionLiveData = appsFlyerDeepLinkRepository.getAttribution()

    private suspend fun processDeepLink(attribution: AppsFlyerDeepLinkInfo) {
        // If the start point was collected or unsubscribe ran, nothing navigates.
        val startPoint = startPointRef.get() ?: return
        val deepLink = redirectionFactory.createDeepLink(attribution.uri) ?: return

        if (!accountGateway.isAuthorized && deepLink.needsAuthorization()) {
            Logger.log(this, "Can not redirect because user is not authorized.")
            return
        }

        // Navigation happens only when prepare reports true.
        if (deepLink.prepare()) {
            deepLink.navigate(navigator, startPoint)
        }
    }

    fun subscribe(lifecycleOwner: LifecycleOwner, startPoint: NavigationStartPoint) {
        Logger.log(this, "Subscribe")
        // Registering this object lets onDestroy run on the owner's ON_DESTROY and unsubscribe
        // automatically.
        lifecycleOwner.lifecycle.addObserver(this)
        lifecycleOwnerRef = WeakReference(lifecycleOwner)
        startPointRef = WeakReference(startPoint)
        attributionLiveData.observe(lifecycleOwner, observer)
    }

    fun unsubscribe() {
        Logger.log(this, "Unsubscribe")
        // This runs before the reference is cleared, because the lifecycle is reached only through
        // it.
        lifecycleOwnerRef.get()?.lifecycle?.removeObserver(this)
        attributionLiveData.removeObserver(observer)
        lifecycleOwnerRef.clear()
        startPointRef.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        unsubscribe()
    }
}
