/*
 * Presenter for the terms screen whose only action opens a fixed data protection page through the
 * injected Navigator.
 */
package ru.lorrevio.client.v3.mvp.astrostar.presenter

import javax.inject.Inject
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.astrostar.view.IAstrostarTermsView
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

@FragmentScope
class AstrostarTermsPresenter @Inject constructor(
        view: IAstrostarTermsView,
        val navigator: Navigator
) : BaseLifecyclePresenter<IAstrostarTermsView>(view), IAstrostarTermsPresenter {

    override fun openTerms() {
        // The address is a literal here, so pointing the screen at another terms page means
        // editing this string.
        navigator.openUrlView(view, "https://www.astrostar.ru/pages/zashita_dannih.html")
    }

}
