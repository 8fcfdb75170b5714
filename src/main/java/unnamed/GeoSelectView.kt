package unnamed

import android.content.Context
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectContract

/**
 * The geo choice screen as its presenter sees it: its model, its context and its loader.
 */
interface GeoSelectView : IMvpLifecycleView {

    val viewModel: GeoSelectContract

    val hostContext: Context?

    fun showLoader()

    fun hideLoader()
}
