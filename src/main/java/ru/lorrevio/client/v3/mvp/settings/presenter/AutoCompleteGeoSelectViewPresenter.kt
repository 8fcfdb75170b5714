/*
 * Ties an AutoCompleteGeoSelectView to the BaseLifecyclePresenter lifecycle and implements
 * AutoCompleteGeoSelectPresenter while holding a Navigator, but it declares no methods of its own
 * beyond a tag in its companion object.
 */
package ru.lorrevio.client.v3.mvp.settings.presenter

import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.AutoCompleteGeoSelectPresenter
import unnamed.AutoCompleteGeoSelectView

class AutoCompleteGeoSelectViewPresenter(
    view: AutoCompleteGeoSelectView,
    private val navigator: Navigator
) : BaseLifecyclePresenter<AutoCompleteGeoSelectView>(view),
    AutoCompleteGeoSelectPresenter {

    companion object {
        private val tag = AutoCompleteGeoSelectViewPresenter::class.java.simpleName
    }
}
