/*
 * Declares a lifecycle view contract that exposes a feature photo view model and a sales caller
 * that may be null.
 */
package ru.lorrevio.client.v3.mvp.featurephoto.view

import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.featurephoto.model.IFeaturePhotoViewModel

interface IFeaturePhotoView: IMvpLifecycleView {

    fun getViewModel(): IFeaturePhotoViewModel

    fun getCaller(): SalesCaller?
}
