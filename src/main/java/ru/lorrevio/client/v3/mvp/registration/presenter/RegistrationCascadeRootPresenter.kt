/*
 * Presenter for the cascade root screen. A start click goes to the navigator's registration
 * opening with the view.
 */
package ru.lorrevio.client.v3.mvp.registration.presenter

import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import unnamed.RegistrationCascadeRootContract
import unnamed.RegistrationCascadeRootView

class RegistrationCascadeRootPresenter(
    view: RegistrationCascadeRootView,
    private val navigator: Navigator
) : BaseLifecyclePresenter<RegistrationCascadeRootView>(view)
    , RegistrationCascadeRootContract {

    companion object {
        /**
         * Holds the simple class name, "RegistrationCascadeRootPresenter".
         */
        private val TAG = RegistrationCascadeRootPresenter::class.java.simpleName
    }

    override fun onStartClick() {
        navigator.openRegistration(view)
    }

}
