/*
 * Shows the reactions offered for a chat message in a six-column grid and returns the tapped one
 * to the caller. The view model is first set up from the fragment arguments. Only its first row is
 * shown until the "more" icon expands the grid. A tapped reaction goes back as a fragment result
 * under REQUEST_KEY, and the dialog then navigates back. Grid items that are not reactions are
 * ignored.
 */
package ru.lorrevio.client.v3.ui.chat.reaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import ru.lorrevio.client.databinding.FragmentSelectChatMessageActionBinding
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Parcelable
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionGridItem
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionItem
import ru.lorrevio.client.v3.ui.common.MvpFragment

/**
 * Диалог реакций на сообщение чата; аргументы — [MessageActionsViewModel.BundleOptions].
 */
@Deprecated("")
class ChatMessageActionsFragment : MvpFragment() {

    companion object {
        /**
         * Callers listen for results under this key; the result bundle carries the chosen reaction
         * in reactionResult.
         */
        const val REQUEST_KEY = "ChatMessageActionsFragmentREQUEST_KEY"
    }

    object BundleResult {

        /**
         * Stored as a Parcelable, so it reads back null when the bundle does not hold it.
         */
        var Bundle.reactionResult: ReactionItem? by BundleExtra.Parcelable()
    }

    private val viewModel by lazy {
        extractViewModel(MessageActionsViewModel::class.java, false)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not held after it is
     * destroyed; code that runs after that must handle null.
     */
    private var binding: FragmentSelectChatMessageActionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectChatMessageActionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the adapter is built, because the adapter and the "more" check read
        // firstRowItems and gridItems.
        viewModel.init(arguments)
        val binding = binding ?: return

        // The first row is shown until "more" opens the whole grid (6 columns).
        val adapter = MessageDialogReactionsAdapter(requireContext(), viewModel.firstRowItems, ::onReactionClick)
        binding.reactionsList.layoutManager = GridLayoutManager(requireContext(), 6)
        binding.reactionsList.adapter = adapter
        // "More" shows only when the full grid has more items than the first row.
        binding.iconMore.visibility = if (viewModel.gridItems.size > viewModel.firstRowItems.size) View.VISIBLE else View.GONE
        binding.iconMore.setOnClickListener {
            // The icon hides itself once it is tapped, so the grid expands only once.
            it.visibility = View.GONE
            adapter.submitItems(viewModel.gridItems)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onReactionClick(item: ReactionGridItem) {
        // Only Reaction items produce a result; any other grid item returns without navigating.
        val reaction = (item as? ReactionGridItem.Reaction)?.reaction ?: return
        setFragmentResult(REQUEST_KEY, Bundle().apply { with(BundleResult) { reactionResult = reaction } })
        navigateBack()
    }
}
