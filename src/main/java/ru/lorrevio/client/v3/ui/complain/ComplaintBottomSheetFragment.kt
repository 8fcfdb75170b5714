/*
 * Shows the complaint causes for one profile in a bottom sheet. Route packs its fields into the
 * fragment arguments. onCreate reads them back and starts ComplaintViewModel with all of them
 * except the caller. It then collects the view model's output events for as long as the fragment's
 * lifecycle scope lives. The Compose body renders the view model's state and passes choices and
 * the confirm click on as UiEvent values. The caller id is used only for the success result.
 */
package ru.lorrevio.client.v3.ui.complain

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.model.api.ComplaintType
import ru.lorrevio.client.v3.ui.common.VMScope
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult

/**
 * Bottom sheet with the causes of a complaint about a profile (from encounters, contacts or
 * contact requests). A sent complaint goes back to the caller as a fragment result carrying the
 * complained contact; an unavailable complaint just closes the sheet.
 */
class ComplaintBottomSheetFragment : ComposeBottomSheetDialogFragment() {

    /**
     * Sent to viewModel.onEvent by the sheet's screen. One event marks a cause as chosen and the
     * other asks for the complaint to be sent.
     */
    sealed class UiEvent {
        data class ComplaintChoosen(val complaint: ComplaintViewState.ComplaintVO) : UiEvent()
        data object ConfirmButtonClicked : UiEvent()
    }

    /**
     * [caller] is the contact the complaint comes from (0 when none), [entityId] the complained
     * entity (a photo in encounters, 0 for the profile itself).
     */
    class Route(
        private val complaintType: ComplaintType,
        private val profileId: Long,
        private val caller: Long = 0L,
        private val entityId: Long = 0L,
        private val blockContactAvailable: Boolean = true,
    ) : FragmentRoute() {

        /**
         * A getter, so every read builds a new Bundle. onCreate reads it back under the same keys.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable(ARG_COMPLAINT_TYPE, complaintType)
                putLong(ARG_PROFILE_ID, profileId)
                putLong(ARG_CALLER, caller)
                putLong(ARG_ENTITY_ID, entityId)
                putBoolean(ARG_CAN_BLOCK, blockContactAvailable)
            }

        /**
         * The fragment gets its arguments only this way, so a fragment made without a Route has no
         * complaint type, and onCreate throws at the non-null assertion.
         */
        override fun createFragment(): ComplaintBottomSheetFragment =
            ComplaintBottomSheetFragment().apply { arguments = this@Route.arguments }
    }

    /**
     * Lazy, so the view model is first fetched in onCreate, in the fragment's own scope.
     */
    private val viewModel by lazy { getViewModel(ComplaintViewModel::class.java, VMScope.OWN) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // A missing complaint type throws here. The block flag falls back to true when it is
        // absent. The caller is not passed to the view model.
        viewModel.start(
            complaintType = BundleCompat.getSerializable(args, ARG_COMPLAINT_TYPE, ComplaintType::class.java)!!,
            profileId = args.getLong(ARG_PROFILE_ID),
            entityId = args.getLong(ARG_ENTITY_ID),
            canBlock = args.getBoolean(ARG_CAN_BLOCK, true),
        )
        // Tied to the fragment's lifecycle scope, so collection stops when the fragment is
        // destroyed.
        lifecycleScope.launch {
            viewModel.outputEvents.collect { event ->
                when (event) {
                    ComplaintViewModel.OutputEvent.ComplaintSuccess -> {
                        val result = Bundle()
                        // The caller Long is handed on through toInt. With the default caller the
                        // result carries 0.
                        CommonFragmentBundle.setComplainedContactId(result, args.getLong(ARG_CALLER).toInt())
                        sendFragmentResult(FragmentResultCode.complaintSelected, result)
                        // The result is sent before the sheet closes, so the caller receives it as
                        // part of the same event.
                        dismiss()
                    }

                    ComplaintViewModel.OutputEvent.ComplaintUnavailable -> dismiss()
                    // The event type is nullable, and a null value does nothing.
                    null -> Unit
                }
            }
        }
    }

    @Composable
    override fun ScreenBody() {
        // Each new viewState recomposes the screen. The dismiss click only closes the sheet, and
        // no result is sent.
        val state by viewModel.viewState.collectAsState()
        ComplaintBottomSheetScreen(
            state = state,
            onComplaintChosen = { viewModel.onEvent(UiEvent.ComplaintChoosen(it)) },
            onConfirmClick = { viewModel.onEvent(UiEvent.ConfirmButtonClicked) },
            onDismissClick = { dismiss() },
        )
    }

    /**
     * Private keys shared by Route, which writes the arguments, and onCreate, which reads them.
     */
    private companion object {
        const val ARG_COMPLAINT_TYPE = "ARG_COMPLAINT_TYPE"
        const val ARG_PROFILE_ID = "ARG_PROFILE_ID"
        const val ARG_CALLER = "ARG_CALLER"
        const val ARG_ENTITY_ID = "ARG_ENTITY_ID"
        const val ARG_CAN_BLOCK = "ARG_CAN_BLOCK"
    }
}
