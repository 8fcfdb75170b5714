/*
 * Contract for the charge-account showcase view, exposing who started the sale, its view model and
 * an int payment type.
 */
package ru.lorrevio.client.v3.mvp.topup.view

import kotlin.annotation.AnnotationRetention
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.topup.model.ChargeAccountShowcaseViewModel

interface IChargeAccountShowcaseView : IMvpLifecycleView {

  val caller: SalesCaller

  val viewModel: ChargeAccountShowcaseViewModel

  @PaymentType
  val paymentType: Int

  companion object {
    /**
     * With SOURCE retention the annotation only marks which ints are intended and is gone at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PaymentType
  }
}
