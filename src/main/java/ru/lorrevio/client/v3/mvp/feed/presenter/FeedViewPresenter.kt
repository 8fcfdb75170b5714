/*
 * Routes clicks in the feed view to navigation. The add-to-photoline button opens a sales
 * showcase. A photoline post opens its author's profile. A stream item opens that stream by
 * position. It keeps no state beyond the fixed statistics source in fromEvent, and runs onReady
 * only when isFirstCreation reports true.
 */
package ru.lorrevio.client.v3.mvp.feed.presenter

import ru.lorrevio.client.model.api.IPhotolinePost
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenPhotolineShowcaseInteractor
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import unnamed.IFeedView
import unnamed.IFeedViewPresenter
import unnamed.OpenStreamInteractor
import unnamed.SalesRequest

class FeedViewPresenter(
        view: IFeedView,
        private val navigator: Navigator,
        private val openPhotolineShowcaseInteractor: OpenPhotolineShowcaseInteractor,
        private val openStreamInteractor: OpenStreamInteractor
) : BaseLifecyclePresenter<IFeedView>(view), IFeedViewPresenter {
    /**
     * Marks showcase requests from this feed with the ACTIVITY source.
     */
    val fromEvent: CoubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.ACTIVITY)

    override fun onAddToPhotolineClick() {
        // A new request is built on each click, always with the PHOTOLINE_ADDBUTTON caller.
        val showcaseParameters = SalesRequest(fromEvent, SalesCaller.PHOTOLINE_ADDBUTTON)
        openPhotolineShowcaseInteractor.openScreen(lifecycle, view, showcaseParameters)
    }

    fun onReady() {}

    override fun onViewCreated() {
        if (isFirstCreation()) {
            onReady()
        }
    }

    override fun onPhotolinePostClick(photolinePost: IPhotolinePost) {
        // The profile is picked by the post author's anketaId, and PHOTOLINE is passed as the
        // place code.
        navigator.openProfile(view, photolinePost.user.anketaId, PlaceCode.PHOTOLINE)
    }

    override fun onStreamClick(position: Int) {
        // The position is passed through as given, with no range check here.
        openStreamInteractor.openStream(view, position)
    }
}
