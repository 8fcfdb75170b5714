package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The featured-photo ratio screen as its screen presenter sees it.
 */
interface IFeatureRatioScreenView : IMvpLifecycleView
