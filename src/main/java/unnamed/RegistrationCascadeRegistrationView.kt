package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The registration step of the cascade, as its presenter sees it.
 */
interface RegistrationCascadeRegistrationView : IMvpLifecycleView
