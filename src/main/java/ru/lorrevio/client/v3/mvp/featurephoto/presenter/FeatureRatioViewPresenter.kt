/*
 * Opens the featured photos showcase when the user clicks it. On the lifecycle ON_CREATE event it
 * builds the showcase parameters from fromEvent and a fixed sales caller. A click hands the
 * lifecycle, view and those parameters to the interactor. So the create event must come before any
 * click.
 */
package ru.lorrevio.client.v3.mvp.featurephoto.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenFeaturedPhotosShowcaseInteractor
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import unnamed.IFeatureRatioView
import unnamed.IFeatureRatioViewPresenter
import ru.lorrevio.client.v3.mvp.common.presenter.OpenShowcaseParameters

class FeatureRatioViewPresenter(
        view: IFeatureRatioView,
        private val openFeaturedPhotosShowcaseInteractor: OpenFeaturedPhotosShowcaseInteractor
) : BaseLifecyclePresenter<IFeatureRatioView>(view), IFeatureRatioViewPresenter {

    /**
     * Set only in onCreate; a showcase click before ON_CREATE reads it unset and throws.
     */
    private lateinit var openShowcaseParameters: OpenShowcaseParameters
    override fun onViewCreated() {
        if (isFirstCreation()) {
            onReady()
        }
    }

    fun onReady() {}
    /**
     * Runs only if this presenter is registered as an observer of a lifecycle, through the
     * annotation.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // fromEvent is already set here, since property initializers run at construction, before
        // any lifecycle event.
        openShowcaseParameters = OpenShowcaseParameters(fromEvent, SalesCaller.EVENTS_PROMO_GETFEACHEDPHOTO)
    }

    override fun onShowcaseClick() {
        openFeaturedPhotosShowcaseInteractor.open(lifecycle, view, openShowcaseParameters)
    }

    /**
     * Tags opened showcases with the POPULARITY source for statistics.
     */
    val fromEvent: CoubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.POPULARITY)
}
