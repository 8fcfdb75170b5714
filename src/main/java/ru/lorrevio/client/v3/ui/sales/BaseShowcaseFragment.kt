/*
 * Base for showcase screens that are not dialogs: an MvpFragment with Compose content whose
 * delegate is built with showFragmentAsDialog set to false and closes by navigating back.
 * Subclasses provide the same abstract members as in the bottom-sheet variant. The fragment draws
 * edge to edge and hands its base class the default insets strategy. The delegate is created in
 * onAttach and attached in onCreate, and the Compose content built in onCreateView then uses it.
 */
package ru.lorrevio.client.v3.ui.sales

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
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
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

abstract class BaseShowcaseFragment<
        Product : IProduct,
        ShowCase : IServiceShowcase<Product>,
        Payload : IOrderPayload,
        ShowcaseState
        > : MvpFragment() {

    abstract val showcaseType: GlobalScreenEventInteractor.ShowcaseType

    abstract val viewModel: BaseSaleViewModel<Product, ShowCase, Payload, ShowcaseState>

    abstract val advancedDecor: AdvancedDecor

    abstract val resultCode: String

    lateinit var showcaseDelegate: ShowcaseFragmentDelegate<Product, ShowCase, Payload, ShowcaseState>

    // Wires the same pieces as the dialog variant, but closes through navigateBack. It reads
    // lateinit injected fields, so a call made before they are set throws.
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
            showFragmentAsDialog = false
        )
    ) { this.navigateBack() }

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

    // Turns on edge-to-edge drawing, which works together with the insetsStrategy override at the
    // end of the class.
    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeView {
        // Collects the view state only while the lifecycle is at least started and re-renders on
        // each emission; side effects go through the delegate to handleShowcaseAction.
        renderState(viewModel.getViewStateFlow().collectAsStateWithLifecycle().value)
        showcaseDelegate.ListenToSideEffects(::handleShowcaseAction)
    }

    @Composable
    abstract fun renderState(state: ShowcaseViewState<ShowcaseState>)

    abstract fun handleShowcaseAction(type: Int)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must be set before onCreate and onCreateView, which both read showcaseDelegate.
        showcaseDelegate = createDelegate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showcaseDelegate.attachToFragment(this)
    }

    // Resolved once when the fragment is constructed
    private val defaultInsetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    // Returns the value cached when the fragment was constructed, so Insets.defaultStrategy() runs
    // once per instance, not on each read; a null result passes through as it is.
    override val insetsStrategy: InsetsStrategy? get() = defaultInsetsStrategy
}
