/*
 * Shows the feature flags held by the shared DeveloperSettingsViewModel and lets a developer
 * toggle them or reset them all. Toggles and resets are sent to the view model, and the updated
 * list comes back through observed LiveData into FeaturesAdapter. A featureChanged flag records
 * any change and survives recreation through the saved state. When the fragment is finally
 * destroyed, the flag makes it ask the hosting DeveloperSettingsActivity to show a restart dialog.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import ru.lorrevio.client.v3.mvp.settings.model.DeveloperSettingsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import unnamed.FeatureFlag
import kotlin.jvm.JvmStatic
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.FragmentV3DeveloperFeatureSettingsBinding
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.settings.developer.adapter.FeaturesAdapter
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperFeatureSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperFeatureSettingsView

class DeveloperFeatureSettingsFragment :
    MvpSimpleFragment<IDeveloperFeatureSettingsViewPresenter>(),
    IDeveloperFeatureSettingsView {

    override val viewModel: DeveloperSettingsViewModel by lazy { createViewModel() }
    private var binding: FragmentV3DeveloperFeatureSettingsBinding? = null
    private var adapter: FeaturesAdapter? = null
    /**
     * Set by any toggle or reset and never cleared, so one change is enough to trigger the restart
     * prompt.
     */
    private var featureChanged: Boolean = false

    @Inject
    lateinit var scopes: Scopes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the flag after recreation; a fresh start begins with false.
        featureChanged = savedInstanceState?.getBoolean(KEY_FEATURE_CHANGED) ?: false
        viewModel.getFeatures()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentV3DeveloperFeatureSettingsBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroy() {
        // Skipped during configuration changes such as rotation, so the prompt comes only when the
        // screen really closes.
        if (featureChanged && activity?.isChangingConfigurations != true) {
            (activity as? DeveloperSettingsActivity)?.showRestartDialog()
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved here so that onCreate can read it back after the process or activity is recreated.
        outState.putBoolean(KEY_FEATURE_CHANGED, featureChanged)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        setupRecycler()
        observeViewModel()
    }

    private fun setupRecycler() {
        binding?.run {
            list.layoutManager = LinearLayoutManager(context)
            // New rows get the vertical item animation when they are added.
            list.itemAnimator = object : DefaultItemAnimator() {
                override fun onAddStarting(holder: RecyclerView.ViewHolder?) {
                    super.onAddStarting(holder)
                    val anim = AnimationUtils.loadAnimation(
                        this@DeveloperFeatureSettingsFragment.context,
                        R.anim.item_animation_vertical
                    )
                    holder?.itemView?.startAnimation(anim)
                }

                // Returning true lets changed rows update in place on the same holder instead of
                // being animated as a swap.
                override fun canReuseUpdatedViewHolder(
                    viewHolder: RecyclerView.ViewHolder,
                    payloads: MutableList<Any>
                ): Boolean = true
            }
            adapter = FeaturesAdapter(
                LayoutInflater.from(context),
                scopes,
                object : FeaturesAdapter.ItemClickListener {
                    override fun onItemClick(flag: FeatureWrapper) {
                        // Marking the change before updating keeps the restart prompt tied to any
                        // toggle, even if the update later fails.
                        featureChanged = true
                        // A FeatureFlag is built from the wrapper's name, number and checked
                        // state.
                        viewModel.updateFeature(FeatureFlag(flag.flag, flag.flagNumber, flag.isChecked))
                    }
                }
            ).also {
                list.adapter = it
            }

            resetButton.setOnClickListener(::onRefreshClicked)
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            // Each model item is mapped to a FeatureWrapper of name, id and enabled before it is
            // handed to the adapter.
            getFeatureList().observe(getLifecycleOwner()) { list -> onFeaturesChanged(list.map { FeatureWrapper(it.name, it.id, it.enabled) }) }
            isLoading.observe(getLifecycleOwner()) { onBusyChanged(it) }
        }
    }

    private fun onFeaturesChanged(items: List<FeatureWrapper>) {
        adapter?.submitItems(items, getString(R.string.settings_developer_features))
    }

    private fun onBusyChanged(busy: Boolean) {
        binding?.run {
            // The reset button is disabled while the view model reports loading, which blocks
            // repeated refreshes.
            resetButton.isEnabled = busy.not()
        }
    }

    private fun onRefreshClicked(view: View) {
        // A reset counts as a change, so leaving the screen afterwards also asks for a restart.
        featureChanged = true
        viewModel.refreshSettings()
    }

    private fun createViewModel(): DeveloperSettingsViewModel =
        extractViewModel(DeveloperSettingsViewModel::class.java, false)

    companion object {
        val TAG: String = DeveloperFeatureSettingsFragment::class.java.simpleName
        private const val KEY_FEATURE_CHANGED = "feature_changed"

        @JvmStatic
        fun newInstance(): DeveloperFeatureSettingsFragment =
            DeveloperFeatureSettingsFragment().apply {
                arguments = Bundle()
            }
    }
}
