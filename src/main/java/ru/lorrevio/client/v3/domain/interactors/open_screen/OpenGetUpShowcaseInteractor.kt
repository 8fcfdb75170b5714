/*
 * Opens the boost showcase once the availability check for the MakeTop service succeeds. It passes
 * on the source and caller saved from the opening parameters.
 */
package ru.lorrevio.client.v3.domain.interactors.open_screen

import javax.inject.Inject
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController

class OpenGetUpShowcaseInteractor : OpenShowcaseInteractor {

    private val navigator: Navigator
    private val serviceSalesController: ServiceSalesController
    private val scopes: Scopes

    /**
     * Builds its own checker from the same controller and scopes it keeps as fields.
     */
    @Inject
    constructor(navigator: Navigator, serviceSalesController: ServiceSalesController, scopes: Scopes)
            : super(
            checker = ShowcaseAvailabilityChecker(
                    service = ShowcaseAvailabilityChecker.Service.MakeTop,
                    salesController = serviceSalesController,
                    scopes = scopes
            ),
            navigator = navigator,
            showcasePromo = 1
    ) {
        this.navigator = navigator
        this.serviceSalesController = serviceSalesController
        this.scopes = scopes
    }

    /**
     * The base call runs first. The navigation then reads parameters, so handleOpening must
     * already have stored them, or the lateinit property throws.
     */
    override fun handleCheckerSuccess(startPoint: NavigationStartPoint) {
        super.handleCheckerSuccess(startPoint)
        navigator.openBoostShowcase(
                startPoint,
                parameters.source,
                true,
                parameters.caller
        )
    }
}
