package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The registration cascade host screen; it owns the screen's model.
 */
interface RegistrationCascadeScreenView : IMvpLifecycleView {
    fun viewModel(): RegistrationCascadeScreenViewModel
}
