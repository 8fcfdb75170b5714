/*
 * Shows the user's notification subscriptions as a list, with a progress view, an error view with
 * retry, and per-item toggles. onCreate builds the adapter, and its toggle callback forwards each
 * subscription to the view model. onCreateView inflates the layout through the nested binding
 * holder and wires the RecyclerView and the retry button. onViewCreated observes the view model's
 * subscription list, which feeds the adapter, and its loading state, which chooses which of the
 * three views is visible.
 */
package ru.lorrevio.client.v3.ui.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.network.api.data.notification.subscriptions.INotificationSubscription
import ru.lorrevio.client.v2.view.settings.notifications.subscriptions.SubscriptionGroupsAdapter
import ru.lorrevio.client.v3.ui.common.MvpFragment
import unnamed.SubscriptionsViewModel
import ru.lorrevio.client.core_module.utils.Scopes

class NotificationSubscriptionsFragment : MvpFragment() {

    // Properties: -----------------------------------------------------------------------------------------------------
    private val viewModel by lazy { extractViewModel(SubscriptionsViewModel::class.java, false) }
    private lateinit var binding: SubscriptionsBinding
    private lateinit var adapter: SubscriptionGroupsAdapter

    /**
     * Read in onCreate to build the adapter, so it must be injected before super.onCreate returns;
     * otherwise the lateinit access throws.
     */
    @Inject
    lateinit var scopes: Scopes

    // Base methods: -----------------------------------------------------------------------------------------------
    fun onDetachComponents() {
    }

    fun onAttachComponents() {
    }

    companion object {

        fun createFragment(): NotificationSubscriptionsFragment = NotificationSubscriptionsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment instance and reattached to each new
        // RecyclerView in onCreateView, so it outlives view recreation.
        adapter = SubscriptionGroupsAdapter(requireContext(),
                object : SubscriptionGroupsAdapter.ToggleListener {
                    override fun onToggle(subscription: INotificationSubscription) {
                        viewModel.toggleSubscription(subscription)
                    }
                }, scopes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SubscriptionsBinding(inflater, container)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        // Returning true lets change animations rebind the existing holder instead of cross-fading
        // a copy, and each added item also plays the vertical item animation.
        binding.recyclerView.itemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = true

            override fun onAddStarting(item: RecyclerView.ViewHolder?) {
                super.onAddStarting(item)
                val animation = AnimationUtils.loadAnimation(activity, R.anim.item_animation_vertical)
                item?.itemView?.startAnimation(animation)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.errorRetryButton.setOnClickListener { this.onRetryClick(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never touch
        // a stale binding. Null emissions are skipped.
        viewModel.subscriptions.observe(viewLifecycleOwner, Observer<List<INotificationSubscription>> { it?.let { adapter.addAll(it) } })
        viewModel.loadingState.observe(viewLifecycleOwner, Observer<LoadingState> {
            it?.let {
                // Each known state shows exactly one of the error view, the list or the progress
                // view. For example, LOADING hides the list and error and shows progress. Any
                // other state leaves visibility unchanged.
                when (it) {
                    LoadingState.SUCCESS -> {
                        binding.pageErrorView.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.progressAnimView.visibility = View.GONE
                    }

                    LoadingState.LOADING -> {
                        binding.pageErrorView.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE
                        binding.progressAnimView.visibility = View.VISIBLE
                    }

                    LoadingState.ERROR -> {
                        binding.pageErrorView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.progressAnimView.visibility = View.GONE
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Retry only asks the view model to reload. The visibility change comes back through the
     * loadingState observer.
     */
    private fun onRetryClick(it: View) {
        viewModel.refresh()
    }

    /**
     * Inflates with attachToRoot false because the fragment attaches the returned root itself. The
     * lookups are resolved once, when the holder is built.
     */
    class SubscriptionsBinding constructor(inflater: LayoutInflater, parent: ViewGroup?) {
        val root: View = inflater.inflate(R.layout.notification_subscriptions_fragment, parent, false)
        val progressAnimView = root.findViewById<View>(R.id.progress_anim)
        val pageErrorView = root.findViewById<View>(R.id.page_error)
        val errorRetryButton = root.findViewById<View>(R.id.error_retry_button)
        val recyclerView = root.findViewById<RecyclerView>(R.id.notification_subscriptions_recycler_view)
    }
}
