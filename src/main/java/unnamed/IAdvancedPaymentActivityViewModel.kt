package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel

/**
 * Presenter of the advanced payment screen: a close request and the payment result posted by the
 * payment fragment.
 */
interface IAdvancedPaymentActivityViewModel : ILifecyclePresenter {
    fun onCloseRequested()

    fun onPaymentResources(result: IAdvancedPaymentResultViewModel.PaymentResult)
}
