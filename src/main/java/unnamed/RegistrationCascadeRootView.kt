package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.registration.model.RegistrationCascadeViewModel

/**
 * The root registration cascade screen, which holds the cascade's shared model.
 */
interface RegistrationCascadeRootView : IMvpLifecycleView {
    val cascadeViewModel: RegistrationCascadeViewModel
}
