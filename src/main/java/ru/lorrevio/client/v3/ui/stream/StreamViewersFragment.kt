/*
 * Shows the viewers of one stream as a paged list, with loading, error and empty states. The
 * stream id and share URL travel in the arguments bundle. onCreate passes the id to the view model
 * and builds an adapter whose profile-click and load-more callbacks route back to this fragment.
 * onViewCreated observes the view model's loading state and viewer pages to switch which views are
 * visible. The binding is created in onCreateView, so both observers and every view access rely on
 * that step having run first.
 */
package ru.lorrevio.client.v3.ui.stream

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.IStreamUserProfileFull
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.ui.common.MvpFragment
import unnamed.ProfileOpener
import unnamed.StreamViewersAdapter
import unnamed.StreamViewersViewModel
import ru.lorrevio.client.ui.applyWindowInsets
import javax.inject.Inject

class StreamViewersFragment : MvpFragment() {

    companion object {
        private const val KEY_STREAM_ID = "d2r944rrrrhhiubhhub"
        private const val KEY_SHARE_URL = "13333ff3fcds2defd2e"
        /**
         * A null shareUrl is stored as is; the fragment reads it only when the share button is
         * pressed.
         */
        fun newInstance(streamId: Int, shareUrl: String?) =
            StreamViewersFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_STREAM_ID, streamId)
                    putString(KEY_SHARE_URL, shareUrl)
                }
            }
    }

    /**
     * The view model is obtained on first access, which happens in onCreate through setStreamId.
     */
    val viewModel: StreamViewersViewModel
            by lazy { extractViewModel(StreamViewersViewModel::class.java) }

    @Inject
    lateinit var navigator: Navigator

    private lateinit var adapter: StreamViewersAdapter

    private lateinit var binding: ViewersBinding

    val shareUrlLazy: String? by lazy {
        arguments?.getString(KEY_SHARE_URL)
    }

    override fun getTitle(): String = getString(R.string.stream_viewers_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing or lack the key, the stream id falls back to 0.
        viewModel.setStreamId(arguments?.getInt(KEY_STREAM_ID, 0) ?: 0)
        // The adapter is built once per fragment instance rather than per view. onCreateView
        // attaches this same adapter to each newly inflated list.
        adapter = StreamViewersAdapter(requireContext()).apply {
            setOnProfileClickListener(this@StreamViewersFragment::onViewerSelected)
            setOnLoadMoreListener(this@StreamViewersFragment::onLoadMore)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding replaces the old one each time the view is recreated.
        binding = ViewersBinding(inflater, container).apply {
            viewersList.layoutManager = LinearLayoutManager(requireContext())
            viewersList.adapter = adapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(binding.root)
        binding.retryButton.setOnClickListener(::onRetryClick)
        binding.shareButton.setOnClickListener(::onShareClick)
        // Tied to the view lifecycle, so updates stop once the view is destroyed. Null states and
        // any state other than the three listed leave the visibility unchanged.
        viewModel.loadingState.observe(viewLifecycleOwner, { loadingState ->
            loadingState ?: return@observe
            when (loadingState) {
                LoadingState.LOADING -> {
                    binding.errorPage.isVisible = false
                    binding.progressView.isVisible = true
                    binding.mainContent.isVisible = false
                }

                LoadingState.SUCCESS -> {
                    binding.errorPage.isVisible = false
                    binding.progressView.isVisible = false
                    binding.mainContent.isVisible = true
                }

                LoadingState.ERROR -> {
                    binding.errorPage.isVisible = true
                    binding.progressView.isVisible = false
                    binding.mainContent.isVisible = false
                }

                else -> {
                }
            }
        })
        // An empty page only swaps the list for the empty stub. The adapter keeps its previous
        // items, hidden behind the stub.
        viewModel.viewersPage.observe(viewLifecycleOwner, { pageData ->
            if (pageData.viewers.isEmpty()) {
                binding.viewersList.isVisible = false
                binding.emptyStub.isVisible = true
            } else {
                // the list is replaced with the latest page contents
                adapter.clear()
                adapter.addItems(pageData.viewers)
                // The adapter receives the hasMore flag alongside its load-more listener, which
                // calls onLoadMore.
                adapter.setHasMore(pageData.hasMore)
                binding.viewersList.isVisible = true
                binding.emptyStub.isVisible = false
            }
        })
    }

    fun onFragmentReady() {

    }

    fun onDataRefresh() {

    }

    private fun onViewerSelected(streamUserProfile: IStreamUserProfileFull) {
        // Clicks on the viewer's own profile are ignored. Other profiles open only if the host
        // activity implements ProfileOpener; otherwise the click does nothing.
        if (streamUserProfile.profile.id == viewModel.currentProfileId) {
            // current profile was selected, do nothing
            return
        }
        (requireActivity() as? ProfileOpener)?.openProfile(streamUserProfile.profile.id)
    }

    private fun onLoadMore() {
        viewModel.loadMore()
    }

    /**
     * The result of the retry reaches the screen through the loadingState observer.
     */
    private fun onRetryClick(@Suppress("UNUSED_PARAMETER", "UNUSED") view: View) {
        viewModel.retry()
    }

    private fun onShareClick(@Suppress("UNUSED_PARAMETER", "UNUSED") view: View) {
        // Builds a plain-text send intent whose text is the share string resource formatted with
        // the share URL. The navigator then presents it from this fragment.
        navigator.shareContent(this, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.stream_share_url, shareUrlLazy)))
    }

    /**
     * Each view is looked up by id once, at inflation. The root is inflated unattached, because it
     * is returned from onCreateView for the fragment to attach.
     */
    private class ViewersBinding(inflater: LayoutInflater, parent: ViewGroup?) {
        val root = inflater.inflate(R.layout.stream_viewers_fragment, parent, false)
        val rootView: LinearLayout = root.findViewById(R.id.root_view)
        val viewersList: RecyclerView = root.findViewById(R.id.viewers_list)
        val mainContent: View = root.findViewById(R.id.main_content)
        val errorPage: View = root.findViewById(R.id.page_error_v2)
        val progressView: View = root.findViewById(R.id.progress_anim)
        val emptyStub: View = root.findViewById(R.id.empty_stub)
        val retryButton: Button = root.findViewById(R.id.error_retry_button)
        val shareButton: View = root.findViewById(R.id.stream_share)
    }
}
