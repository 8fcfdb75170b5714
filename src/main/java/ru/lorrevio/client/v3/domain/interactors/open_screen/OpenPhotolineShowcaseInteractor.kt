/*
 * Opens the Photoline showcase. The base interactor gets a ShowcaseAvailabilityChecker configured
 * for Photoline as its precondition checker, and openScreen runs the base logic before navigating.
 */
package ru.lorrevio.client.v3.domain.interactors.open_screen

import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.core_module.utils.Scopes

class OpenPhotolineShowcaseInteractor(
    serviceSalesController: ServiceSalesController,
    private val navigator: Navigator,
    private val scopes: Scopes
) : OpenShowcaseInteractor(
    preconditionChecker = ShowcaseAvailabilityChecker(
        showcaseType = ShowcaseAvailabilityChecker.ShowcaseType.Photoline,
        serviceSalesController = serviceSalesController,
        scopes = scopes
    ),
    navigator = navigator,
    0
) {
    override fun openScreen(startPoint: NavigationStartPoint) {
        super.openScreen(startPoint)
        // Tabs are always shown. Both account ids are read from account() on each call rather than
        // kept in fields.
        navigator.openPhotolineShowcase(
            startPoint = startPoint,
            currentAccountId = account().currentAccountId(),
            isShowTabs = true,
            absoluteUserId = account().absoluteUserId()
        )
    }
}
