/*
 * Shows a bottom-sheet dialog where the user searches and toggles tags, with state held in
 * TagsChooseViewModel and collected into Compose. The Route writes the already chosen tags and a
 * maximum count into the fragment arguments. onCreate reads them back and passes them to the view
 * model. When the view model emits a chosen tag, the fragment returns it as a CHOOSE_TAGS fragment
 * result and closes. On failure it shows an error notice instead.
 */
package ru.lorrevio.client.v3.ui.tags

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import kotlin.collections.emptyList

import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.android.CommonFragmentBundle
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.handleEvent
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType
import ru.lorrevio.client.v3.ui.tags.compose.TagItem
import ru.lorrevio.client.v3.ui.tags.compose.TagsChooseBottomSheetScreen
import ru.lorrevio.client.v3.ui.tags.compose.TagsChooseViewState
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor

class TagsChooseBottomSheetFragment : ComposeBottomSheetDialogFragment() {

    /**
     * Must be injected before a Fail event arrives, or reading this lateinit property throws.
     */
    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    /**
     * Lazy, so the provider is first asked in onCreate, once the fragment exists; a provider
     * scoped to this fragment hands back the same instance on later calls.
     */
    private val viewModel by lazy {
        createViewModel()
    }

    @Composable
    override fun ScreenBody() {
        val viewState = viewModel.viewState.collectAsState()
        val searchQuery = viewModel.searchQuery.collectAsState()

        TagsChooseBottomSheetScreen(
            searchInput = searchQuery.value,
            viewState = viewState.unwrapViewState(),
            onSearchStringInput = viewModel::setSearchQuery,
            onSearchStringClearClick = viewModel::clearSearchQuery,
            onTagClick = viewModel::toggleTag,
            onRefresh = viewModel::reloadSuggested
        )
        // Events from the view model are routed to handleEvent below, separately from the rendered
        // state.
        viewModel.events.handleEvent {
            handleEvent(it)
        }
    }

    private fun State<TagsChooseViewState>.unwrapViewState(): TagsChooseViewState {
        return this.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(CommonFragmentBundle) {
            // A missing tags argument becomes an empty list, and requireArguments throws if no
            // arguments were set, which Route.arguments always supplies.
            viewModel.setChosenTags(
                choosenTags = requireArguments().getTags()?.toList() ?: emptyList(),
                maxChooseCount = requireArguments().getMaxChooseCount()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            // The cast assumes the dialog is a BottomSheetDialog and throws otherwise.
            val bottomSheet = (it as BottomSheetDialog)
            bottomSheet.behavior.apply {
                // Opens fully expanded rather than at peek height, while dragging stays enabled so
                // the sheet can still be pulled down.
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true
            }
        }
    }

    private fun handleEvent(event: TagsChooseViewModel.Event) {
        when (event) {
            is TagsChooseViewModel.Event.TagChoosen -> {
                sendFragmentResult(
                    resultCode = FragmentResultCode.CHOOSE_TAGS,
                    bundle = Bundle().also {
                        with(CommonFragmentBundle) {
                            // The result holds just the single emitted tag, so emitting tag X
                            // gives the caller a one-element list [X].
                            it.setTags(arrayListOf(event.tag))
                        }
                    }
                )
                // Dismissed only after the result is sent, so the caller receives it before the
                // sheet closes.
                dismiss()
            }
            TagsChooseViewModel.Event.Fail -> {
                noticeInteractor.showErrorNotice(requireActivity())
            }
        }
    }

    private fun createViewModel(): TagsChooseViewModel {
        return ViewModelProvider(this, defaultViewModelProviderFactory)[TagsChooseViewModel::class.java]
    }

    class Route(
        private val choosenTags: List<TagItem>,
        private val maxChoosenCount: Int
    ) : FragmentRoute() {

        override val navigationType = NavigationType.TransparentDialog(
            FragmentTag.SELECT_TAGS_BOTTOM_SHEET
        )

        override fun createFragment() = TagsChooseBottomSheetFragment()

        /**
         * The getter builds a new Bundle on every access.
         */
        override val arguments: Bundle get() {
            return Bundle().also {
                with(CommonFragmentBundle) {
                    // The tags are copied into a new ArrayList before being stored.
                    it.setTags(ArrayList(choosenTags))
                    it.setMaxChooseCount(maxChoosenCount)
                }
            }
        }

    }

}
