/*
 * Picks an app store, either from a developer setting or the build default, and opens its review
 * page with a new-task intent through the given start point. Each store is tried first as an
 * intent bound to the store app's package, then as a plain web link. Only when neither can be
 * handled does it rerun the whole sequence with Google Play.
 */
package ru.lorrevio.client.v3.domain.interactors.open_screen

import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import ru.lorrevio.client.StoresBuild
import ru.lorrevio.client.android.SystemCalls
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSetting
import ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingVariant

class OpenAppStoreReviewInteractor @Inject constructor(
        private val systemCalls: SystemCalls,
        private val appSettingsGateway: IAppSettingsGateway
) {
    fun openAppStore(startPoint: NavigationStartPoint) {
        val buildToOpenDetected: StoresBuild
        // A non-default setting variant must match a StoresBuild constant by its exact name. When
        // none matches, the method returns and nothing is opened.
        appSettingsGateway.getDeveloperSettingVariant(DeveloperSetting.RATE_INTENT_STORE)
                .let { settingVariant ->
                    buildToOpenDetected = if (settingVariant != DeveloperSettingVariant.DEFAULT) {
                        StoresBuild.values().firstOrNull { it.name == settingVariant.value } ?: return
                    } else {
                        StoresBuild.default
                    }
                }
        openWithFallback(buildToOpenDetected, startPoint)
    }

    // Falls back to Google Play when the chosen store can't be opened
    private fun openWithFallback(store: StoresBuild, startPoint: NavigationStartPoint) {
        // Short-circuiting stops the URI attempt from running once the package intent has
        // launched. The store check ends the recursion, so Google Play is tried at most once.
        if (!openByPackage(store, startPoint)
                && !openByUri(store, startPoint)
                && store != StoresBuild.GOOGLE_PLAY) {
            openWithFallback(StoresBuild.GOOGLE_PLAY, startPoint)
        }
    }

    private fun openByUri(
            store: StoresBuild,
            startPoint: NavigationStartPoint
    ): Boolean {
        // Returns true only when some activity can handle the intent and it has been started.
        // Otherwise nothing is launched and the result is false.
        return Intent(Intent.ACTION_VIEW, Uri.parse(store.storeHttpLink))
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                .takeIf { systemCalls.canHandleIntent(it) }
                ?.also { startPoint.gotoActivity(it) }
                ?.let { true }
                ?: false
    }

    private fun openByPackage(
            store: StoresBuild,
            startPoint: NavigationStartPoint
    ): Boolean {
        return Intent(Intent.ACTION_VIEW)
                .apply {
                    data = Uri.parse(store.rateIntentUri)
                    setPackage(store.storeAppPackageName)
                }
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                .takeIf { systemCalls.canHandleIntent(it) }
                ?.also { startPoint.gotoActivity(it) }
                ?.let { true }
                ?: false
    }
}
