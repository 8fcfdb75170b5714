/*
 * Base for showcase screens shown as a Compose bottom-sheet dialog. Subclasses supply the showcase
 * type, view model, decor, result code, state rendering and action handling, and a
 * ShowcaseFragmentDelegate joins these with the injected services. Lifecycle order matters here:
 * the delegate is created in onAttach, attached in onCreate, and then used each time the body
 * composes.
 */
package ru.lorrevio.client.v3.ui.sales

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.products.showcase.IOrderPayload
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

abstract class BaseShowcaseBottomSheetFragment<
        Product : IProduct,
        ShowCase : IServiceShowcase<Product>,
        Payload : IOrderPayload,
        ShowcaseState
        > : ComposeBottomSheetDialogFragment() {

    abstract val showcaseType: GlobalScreenEventInteractor.ShowcaseType

    abstract val viewModel: BaseSaleViewModel<Product, ShowCase, Payload, ShowcaseState>

    abstract val advancedDecor: AdvancedDecor

    abstract val resultCode: String

    lateinit var showcaseDelegate: ShowcaseFragmentDelegate<Product, ShowCase, Payload, ShowcaseState>

    // Reads the injected fields and the subclass's abstract properties, so a call made before they
    // are set throws on the lateinit read. Here showFragmentAsDialog is true, and the close action
    // dismisses the dialog, doing nothing when dialog is null.
    fun createDelegate() = ShowcaseFragmentDelegate(
        fragment = this,
        noticeInteractor = noticeInteractor,
        serviceSalesController = serviceSalesController,
        globalScreenEventInteractor = globalScreenEventInteractor,
        uniNoticeRepository = uniNoticeRepository,
        saleViewModel = viewModel,
        navigator = navigator,
        showcaseArgs = ShowcaseScreenArgs(
            showcaseType = showcaseType,
            resultCode = resultCode,
            advancedDecor = advancedDecor,
            showFragmentAsDialog = true
        )
    ) { dialog?.dismiss() }

    @Inject
    lateinit var globalScreenEventInteractor: GlobalScreenEventInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var uniNoticeRepository: UniNoticeRepository

    @Inject
    lateinit var serviceSalesController: ServiceSalesController

    @Composable
    override fun ScreenBody() {
        // Collects the view model's state with lifecycle awareness and re-renders on each
        // emission, while the delegate passes side effects on to handleShowcaseAction.
        renderState(this.viewModel.getViewStateFlow().collectAsStateWithLifecycle().value)
        showcaseDelegate.ListenToSideEffects(::handleShowcaseAction)
    }

    @Composable
    abstract fun renderState(state: ShowcaseViewState<ShowcaseState>)

    abstract fun handleShowcaseAction(type: Int)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here and not at construction because it needs injected and subclass values;
        // onAttach runs before onCreate and before composition, and both of those read this field.
        showcaseDelegate = createDelegate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showcaseDelegate.attachToFragment(this)
    }
}
