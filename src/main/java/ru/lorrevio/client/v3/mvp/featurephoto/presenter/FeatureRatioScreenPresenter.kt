/*
 * Presents the feature ratio screen, calling onReady from onViewCreated only when isFirstCreation
 * reports true, so other creations skip it.
 */
package ru.lorrevio.client.v3.mvp.featurephoto.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import unnamed.IFeatureRatioScreenPresenter
import unnamed.IFeatureRatioScreenView

class FeatureRatioScreenPresenter(view: IFeatureRatioScreenView) : BaseLifecyclePresenter<IFeatureRatioScreenView>(view),
    IFeatureRatioScreenPresenter {
    fun onReady() {}

    /**
     * The base onViewCreated is not called here, unlike presenters that call super first.
     */
    override fun onViewCreated() {
        if (isFirstCreation()) {
            onReady()
        }
    }

    companion object {
        val TAG: String = FeatureRatioScreenPresenter::class.java.simpleName
    }
}
