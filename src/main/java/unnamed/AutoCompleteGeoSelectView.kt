package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The place search screen of the geo choice as its presenter sees it; it adds nothing to the
 * lifecycle view.
 */
interface AutoCompleteGeoSelectView : IMvpLifecycleView
