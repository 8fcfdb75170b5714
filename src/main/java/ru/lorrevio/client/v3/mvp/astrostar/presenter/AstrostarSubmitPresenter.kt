/*
 * Presenter for the order submission screen that turns an order URL into navigation through the
 * injected Navigator.
 */
package ru.lorrevio.client.v3.mvp.astrostar.presenter

import javax.inject.Inject
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarSubmitView
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

@FragmentScope
class AstrostarSubmitPresenter @Inject constructor(
        view: IAstrostarSubmitView,
        val navigator: Navigator
) : BaseLifecyclePresenter<IAstrostarSubmitView>(view), IAstrostarSubmitPresenter {

    /**
     * Passes the URL together with the view held by the base presenter to Navigator.openUrlView.
     */
    override fun openOrderUrl(url: String) {
        navigator.openUrlView(view, url)
    }

}
