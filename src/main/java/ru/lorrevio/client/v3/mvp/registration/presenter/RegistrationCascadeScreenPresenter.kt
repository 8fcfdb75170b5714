/*
 * Presenter that, on first attach, observes the view model's navigate event and subscribes the
 * Appsflyer deeplink interactor to the view's lifecycle. A true navigate event opens the main
 * screen.
 */
package ru.lorrevio.client.v3.mvp.registration.presenter

import androidx.lifecycle.Observer
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.interactors.deeplink.AppsflyerDeeplinkInteractor
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import unnamed.RegistrationCascadeScreenContract
import unnamed.RegistrationCascadeScreenView
import unnamed.RegistrationCascadeScreenViewModel

class RegistrationCascadeScreenPresenter(
    view: RegistrationCascadeScreenView,
    private val navigator: Navigator,
    private val appsflyerDeeplinkInteractor: AppsflyerDeeplinkInteractor
) : BaseLifecyclePresenter<RegistrationCascadeScreenView>(view)
    , RegistrationCascadeScreenContract {

    companion object {
        val TAG = RegistrationCascadeScreenPresenter::class.java.simpleName
    }

    /**
     * Fetched from the view on every access.
     */
    val viewModel: RegistrationCascadeScreenViewModel
        get() = view.viewModel()

    override fun onAttach() {
        // Without this guard, each re-attach would register another observer and subscription, so
        // one event could trigger navigation more than once.
        if (isFirstAttach) {
            observeViewModel()
            appsflyerDeeplinkInteractor.subscribe(lifecycle, view)
        }
    }

    private fun observeViewModel() {
        viewModel.navigateEvent().observe(lifecycle, Observer {
            // A false event is ignored.
            if (it) {
                navigator.openMainScreen(view)
            }
        })
    }
}
