/*
 * Shows the super like showcase as a bottom sheet that opens fully expanded and offers to buy a
 * super like. Route puts the user id, optional photo id and source into the fragment's arguments
 * through the BundleOptions properties, and builds the matching navigation URI from the same
 * values. On attach, the fragment passes the user id, plus the caller and event source held by the
 * showcase delegate, to its own view model. The Compose screen renders that view model's state
 * flow. A send click reads the photo id and source back from the arguments and asks the view model
 * to make the purchase.
 */
package ru.lorrevio.client.v3.ui.superlike

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeOrderPayload
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeProduct
import ru.lorrevio.client.core_module.products.showcase.superlike.ISuperLikeShowcase
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Int
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.mvp.sales.view.ResultNotices
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.sales.AdvancedDecor
import ru.lorrevio.client.v3.ui.sales.BaseShowcaseBottomSheetFragment
import ru.lorrevio.client.v3.ui.sales.ShowcaseFragmentDelegate
import ru.lorrevio.client.v3.ui.sales.ShowcaseViewState
import ru.lorrevio.client.v3.ui.superlike.SuperLikeShowcaseFragment.BundleOptions.bndlPhotoId
import ru.lorrevio.client.v3.ui.superlike.SuperLikeShowcaseFragment.BundleOptions.bndlSource
import ru.lorrevio.client.v3.ui.superlike.SuperLikeShowcaseFragment.BundleOptions.bndlUserId

class SuperLikeShowcaseFragment : BaseShowcaseBottomSheetFragment<ISuperLikeProduct, ISuperLikeShowcase, ISuperLikeOrderPayload, SuperLikeViewState>() {

    /**
     * Created lazily on first access, which happens in onAttach.
     */
    override val viewModel: SuperLikeShowcaseViewModel by lazy {
        getViewModel(SuperLikeShowcaseViewModel::class.java, VMScope.OWN)
    }

    override val resultCode: String = FragmentResultCode.SUPER_LIKE_SHOWCASE

    override val showcaseType: GlobalScreenEventInteractor.ShowcaseType = GlobalScreenEventInteractor.ShowcaseType.SUPERLIKE

    override fun handleShowcaseAction(type: Int) {
        // Nothing to handle for the super like showcase
    }

    /**
     * Typed Bundle extension properties: Route writes them and the fragment reads them back, so
     * keys stay consistent on both sides.
     */
    object BundleOptions {
        var Bundle.bndlUserId: Long? by BundleExtra.Long()
        var Bundle.bndlPhotoId: Long? by BundleExtra.Long()
        var Bundle.bndlSource: Int? by BundleExtra.Int()
    }

    class Route(
        private val userId: Long,
        private val photoId: Long?,
        private val source: Int,
        caller: SalesCaller?,
        eventSource: CoubstatFromEvent = CoubstatFromEvent.default(),
        supportsInlineMode: Boolean = false,
        resultNotices: ResultNotices? = null
    ) : ShowcaseFragmentDelegate.BaseShowcaseRoute(eventSource, caller, resultNotices, supportsInlineMode) {

        override val navigationType = NavigationType.TransparentDialog(FragmentTag.SUPER_LIKE_SHOWCASE)

        /**
         * Recomputed on each access from the same values that go into arguments.
         */
        override val uri get() = NavigationUri.SuperLikeShowcase(
            userId,
            photoId,
            source,
            caller,
            supportsInlineMode)

        override fun createFragment(): SuperLikeShowcaseFragment = SuperLikeShowcaseFragment()

        /**
         * Adds the fragment-specific values on top of the base route bundle; onAttach reads the
         * user id, and the click handler reads the photo id and source.
         */
        override val arguments: Bundle get() = super.arguments.apply {
            bndlUserId = userId
            bndlPhotoId = photoId
            bndlSource = source
        }
    }

    /**
     * Built on each access from string resources, so it needs the fragment to be attached.
     */
    override val advancedDecor: AdvancedDecor
        get() = AdvancedDecor(
            title= getString(R.string.superlike_advanced_screen_title),
            action = getString(R.string.button_buy)
        )

    @Composable
    override fun renderState(state: ShowcaseViewState<SuperLikeViewState>) {
        // The screen collects the view model's flow only while the lifecycle is at least started;
        // button clicks go to onSendSuperLikeClick.
        SuperLikeShowcaseScreen(viewState = viewModel.getViewStateFlow().collectAsStateWithLifecycle(), onSendSuperLikeClick = ::onSendSuperLikeClick)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Without a user id in the arguments, initialize is skipped and onAttach just returns
        // after the super call.
        viewModel.initialize(this, showcaseDelegate.caller, arguments?.bndlUserId ?: return, showcaseDelegate.eventSource)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Expansion is applied from the show listener, once the dialog is actually shown.
            setOnShowListener { dialog -> expandBottomSheet(dialog) }
        }
    }

    /**
     * The cast requires the base class to build a BottomSheetDialog; any other type throws
     * ClassCastException.
     */
    private fun expandBottomSheet(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).behavior?.let {
            // Skipping the collapsed state before the state change; the sheet is then forced fully
            // expanded instead of opening at its peek height.
            it.skipCollapsed = true
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Sends a super like using the photo and source passed in the arguments
     */
    private fun onSendSuperLikeClick() {
        // The photo id may be null and is passed on as is.
        val photoId = arguments?.bndlPhotoId
        // Without a source there is no purchase call at all.
        val source = arguments?.bndlSource ?: return

        viewModel.purchaseSuperLike(photoId, source, false)
    }
}
