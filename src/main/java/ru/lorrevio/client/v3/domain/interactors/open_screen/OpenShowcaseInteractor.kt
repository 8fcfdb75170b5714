/*
 * Shared base for showcase openers. It accepts only OpenShowcaseParameters and keeps them in
 * parameters, where subclasses read them when their availability check succeeds. It also hands the
 * checker to the base interactor.
 */
package ru.lorrevio.client.v3.domain.interactors.open_screen

import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.mvp.common.presenter.OpenScreenInteractorBase
import ru.lorrevio.client.v3.mvp.common.presenter.OpenScreenParameters
import ru.lorrevio.client.v3.mvp.common.presenter.OpenShowcaseParameters
import ru.lorrevio.client.v3.mvp.common.presenter.ScreenAvailabilityChecker

open class OpenShowcaseInteractor : OpenScreenInteractorBase {

    companion object {
        private val TAG = OpenShowcaseInteractor::class.java.simpleName
    }

    private val navigator: Navigator
    private val showcasePromo: Int

    /**
     * Unset until handleOpening runs. Any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parameters: OpenShowcaseParameters

    constructor(
            checker: ScreenAvailabilityChecker,
            navigator: Navigator,
            showcasePromo: Int
    ) : super(checker) {
        this.navigator = navigator
        this.showcasePromo = showcasePromo
    }

    override fun handleOpening(parameters: OpenScreenParameters) {
        // A wrong parameter type fails fast here, before anything is stored.
        if (parameters !is OpenShowcaseParameters) throw IllegalArgumentException("Parameters should be OpenShowcaseParameters type")
        this.parameters = parameters
        logTrace("Start opening get up showcase...")
    }
}
