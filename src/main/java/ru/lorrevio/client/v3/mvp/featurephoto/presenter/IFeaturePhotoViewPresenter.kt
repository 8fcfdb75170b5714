/*
 * Declares the calls the featured-photo view makes into its presenter: product and photo
 * selection, purchase attempts with standard or advanced payment, showcase reload and delivery of
 * the advanced payment result.
 */
package ru.lorrevio.client.v3.mvp.featurephoto.presenter

import android.content.Intent
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

interface IFeaturePhotoViewPresenter : ILifecyclePresenter {

    val currentGender : Gender

    fun onProductSelected(productModel: ShowcaseProductPaymentViewModel)

    fun tryFeaturePhoto()

    fun tryAnotherPayment()

    fun onPhotoSelected(index: Long)

    fun reloadShowcase()

    fun processAdvancedPaymentResult(data: Intent?)
}
