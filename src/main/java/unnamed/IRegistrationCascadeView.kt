package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The registration cascade activity: holds the cascade's shared view model.
 */
interface IRegistrationCascadeView : IMvpLifecycleView {
    val viewModel: IRegistrationCascadeViewModel
}
