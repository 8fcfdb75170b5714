package ru.lorrevio.client.v3.mvp.sales.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentViewModel

/**
 * Интерфейс, чтобы общаться с View из Presenter'a, а так же чтобы у презентера был доступ к Bundle вью,
 * где всегда будет ее ViewModel
 */
interface IAdvancedPaymentsView : IMvpLifecycleView {
    /**
     * Presenters read this view model, which is kept in the view's Bundle.
     */
    val viewModel: IAdvancedPaymentViewModel
}
