/*
 * Lists feedback topics as the first step of writing feedback in the rating flow. onCreate asks
 * the shared RateAppViewModel to load topics. The view observes loadingState, which toggles the
 * progress, error and content panels, and feedbackTopics, where each list replaces the
 * RecyclerView adapter. Tapping a topic opens the second feedback screen with the event source and
 * that topic's id. The toolbar close icon and the back key both call goToFeedbackLater and pop to
 * before the rate-app screen, while the error panel's retry button loads the topics again.
 */
package ru.lorrevio.client.v3.ui.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.FragmentTag
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.databinding.FragmentRateFeedback1Binding
import ru.lorrevio.client.databinding.ItemRateProblemBinding
import ru.lorrevio.client.model.api.v6.AppFeedbackTopic
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.rate.RateAppViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.route.NavigationType

class RateFeedback1Fragment : MvpFragment() {

    class Route(private val eventSource: CoubstatEventSource) : FragmentRoute() {
        private val clearTopNavigation = NavigationType.ClearTop(FragmentTag.getRateFeedbackTag())

        override val navigationType get() = clearTopNavigation

        override val arguments get() = Bundle().apply {
            with(RateFragmentBundleOptions) { this@apply.eventSource = this@Route.eventSource }
        }

        override fun createFragment() = RateFeedback1Fragment()
    }

    private var binding: FragmentRateFeedback1Binding? = null

    private val viewModel by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before any view exists; observers added in onViewCreated receive the
        // latest value when they become active, so a result that arrived earlier is still shown.
        // This line also forces the lazy view model, which calls requireArguments, so arguments
        // must be set before onCreate.
        viewModel.loadFeedbackTopics()
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRateFeedback1Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)

        val binding = binding ?: return
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again, without piling up, each time the view is recreated.
        viewModel.loadingState.observe(viewLifecycleOwner) { updateLoadingState(binding, it) }
        // The !! throws if feedbackTopics emits null.
        viewModel.feedbackTopics.observe(viewLifecycleOwner) { updateCategories(binding, it!!) }

        // Only the layout manager is set here; the adapter arrives later from updateCategories.
        with(binding.categoryList) {
            layoutManager = LinearLayoutManager(requireContext())
        }

        binding.error.retryButton.setOnClickListener { onSubmitClicked() }
    }

    /**
     * Each state shows exactly one panel: SUCCESS shows the content, LOADING shows the progress
     * panel, and ERROR shows the error panel with its retry button.
     */
    private fun updateLoadingState(binding: FragmentRateFeedback1Binding, loadingState: LoadingState) {
        when (loadingState) {
            LoadingState.SUCCESS -> {
                binding.error.root.setGone()
                binding.progress.root.setGone()
                binding.content.show()
            }
            LoadingState.LOADING -> {
                binding.error.root.setGone()
                binding.progress.root.show()
                binding.content.setGone()
            }
            LoadingState.ERROR -> {
                binding.error.root.show()
                binding.progress.root.setGone()
                binding.content.setGone()
            }
        }

    }

    /**
     * A new adapter is built for each emitted list instead of updating the old one; an empty list
     * gives an empty list view.
     */
    private fun updateCategories(binding: FragmentRateFeedback1Binding, categories: List<AppFeedbackTopic>) {
        binding.categoryList.adapter = CategoryListAdapter(
                categories,
                ::openCategoryFeedback
        )
    }

    /**
     * Swaps the base toolbar's navigation icon for a close icon that leads to the same close as
     * the back key; when toolbar is null, neither is set.
     */
    override fun initToolbar(root: View) {
        super.initToolbar(root)
        toolbar?.setNavigationIcon(R.drawable.universal_ic_close_blue)
        toolbar?.setNavigationOnClickListener { onNavigationClicked() }
    }

    private fun createViewModel() = extractViewModel(RateAppViewModel::class.java).apply {
        setCoubstatSource(with(RateFragmentBundleOptions) { requireArguments().eventSource })
    }

    private fun handleBackPressed() = close()

    private fun onNavigationClicked() = close()

    /**
     * topicId is the id of the tapped AppFeedbackTopic, passed into the second screen's Route
     * along with the event source read from this fragment's arguments.
     */
    private fun openCategoryFeedback(topicId: Int) {
        navigationRouter?.navigateTo(RateFeedback2Fragment.Route(
                with(RateFragmentBundleOptions) { requireArguments().eventSource },
                topicId
        ))
    }

    private fun onSubmitClicked() {
        viewModel.loadFeedbackTopics()
    }

    // Leaves the whole rating flow
    private fun close() {
        viewModel.goToFeedbackLater()
        navigationRouter?.goBackToBefore(FragmentTag.getRateAppTag())
    }

    /**
     * Binds topics by position. Each row shows the topic's name, and a click reports the topic's
     * id, not its position, to onCategoryClick. The list is held as given and never changed here,
     * so showing a different list takes a new adapter.
     */
    class CategoryListAdapter(
            val topics: List<AppFeedbackTopic>,
            val onCategoryClick: (Int) -> Unit
    ) : RecyclerView.Adapter<CategoryListAdapter.ViewHolder>() {
        override fun getItemCount(): Int = topics.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val topic = topics[position]
            holder.binding.title.setText(topic.name)
            // The listener captures this row's topic, so when a recycled row is bound again the
            // listener is replaced with one for the new topic.
            holder.binding.root.setOnClickListener { onCategoryClick(topic.id) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
                ItemRateProblemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        class ViewHolder(val binding: ItemRateProblemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
