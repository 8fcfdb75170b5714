/*
 * Presenter whose only action sends a start click to the navigator's registration opening, passing
 * the view.
 */
package ru.lorrevio.client.v3.mvp.registration.presenter

import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import unnamed.RegistrationCascadeRegistrationContract
import unnamed.RegistrationCascadeRegistrationView

class RegistrationCascadeRegistrationPresenter(
    view: RegistrationCascadeRegistrationView,
    private val navigator: Navigator
) : BaseLifecyclePresenter<RegistrationCascadeRegistrationView>(view)
    , RegistrationCascadeRegistrationContract {

    companion object {
        /**
         * Holds the simple class name, "RegistrationCascadeRegistrationPresenter".
         */
        private val TAG = RegistrationCascadeRegistrationPresenter::class.java.simpleName
    }

    override fun onStartClick() {
        navigator.openRegistration(view)
    }
}
