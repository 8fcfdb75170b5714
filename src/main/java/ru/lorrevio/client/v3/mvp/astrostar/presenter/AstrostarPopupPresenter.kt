/*
 * Presenter for the popup screen with no behaviour of its own; it hands the injected view to
 * BaseLifecyclePresenter under FragmentScope.
 */
package ru.lorrevio.client.v3.mvp.astrostar.presenter

import javax.inject.Inject
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarPopupView
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

@FragmentScope
class AstrostarPopupPresenter @Inject constructor(
        view: IAstrostarPopupView
) : BaseLifecyclePresenter<IAstrostarPopupView>(view), IAstrostarPopupPresenter
