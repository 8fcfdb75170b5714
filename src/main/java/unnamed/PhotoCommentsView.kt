package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoCommentsContract
import ru.lorrevio.client.v3.mvp.photoviewer.model.TextInputViewModel
import ru.lorrevio.client.v3.mvp.profile.model.ProfileToolbarViewModel

/**
 * The photo comments fragment as its presenter sees it: the screen's model, the profile toolbar's
 * model (complaints) and the comment input's model.
 */
interface PhotoCommentsView : IMvpLifecycleView {

    fun getViewModel(): PhotoCommentsContract

    fun getToolbarViewModel(): ProfileToolbarViewModel

    fun getInputPanelViewModel(): TextInputViewModel
}
