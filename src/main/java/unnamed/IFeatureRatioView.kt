package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The featured-photo ratio view; it is also the start point of the showcase it opens.
 */
interface IFeatureRatioView : IMvpLifecycleView
