/*
 * Opens the featured photos showcase after the availability check for that service succeeds. When
 * a start point is given, a result launcher is registered at construction and its Boolean result
 * is pushed to onActivityResultEvent. Without one, success falls back to a plain navigator call.
 */
package ru.lorrevio.client.v3.domain.interactors.open_screen

import androidx.activity.result.ActivityResultLauncher
import javax.inject.Inject
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData

class OpenFeaturedPhotosShowcaseInteractor : OpenShowcaseInteractor {

    private val navigator: Navigator
    private val scopes: Scopes
    private var featurePhotoLauncher: ActivityResultLauncher<Navigator.FeaturePhotoParams>? = null

    val onActivityResultEvent: EventLiveData<Boolean> = EventLiveData()

    /**
     * Runs the injected constructor first, so the checker and fields exist before the launcher is
     * created.
     */
    internal constructor(
            startPoint: NavigationStartPoint,
            serviceSalesController: ServiceSalesController,
            navigator: Navigator,
            scopes: Scopes
    ) : this(serviceSalesController, navigator, scopes) {
        // The launcher is created once here and reused on every successful check.
        featurePhotoLauncher = navigator.createFeaturePhotoLauncher(startPoint) {
            onActivityResultEvent.setValueNow(it)
        }
    }

    @Inject
    internal constructor(
            salesController: ServiceSalesController,
            navigator: Navigator,
            scopes: Scopes
    ) : super(
            checker = ShowcaseAvailabilityChecker(
                    service = ShowcaseAvailabilityChecker.Service.FeaturedPhotos,
                    salesController = salesController,
                    scopes = scopes
            ),
            navigator = navigator,
            showcasePromo = 10
    ) {
        this.navigator = navigator
        this.scopes = scopes
    }

    override fun handleCheckerSuccess(startPoint: NavigationStartPoint) {
        super.handleCheckerSuccess(startPoint)
        // Reads parameters, which handleOpening sets. Calling this before handleOpening throws,
        // because the property is lateinit.
        if (featurePhotoLauncher != null) {
            val params = Navigator.FeaturePhotoParams(
                    parameters.source,
                    parameters.caller
            )
            featurePhotoLauncher!!.launch(params)
        } else {
            // No launcher means no result comes back, so onActivityResultEvent stays silent on
            // this path.
            navigator.openVotingShowcase(startPoint, parameters.source, caller = parameters.caller)
        }
    }
}
