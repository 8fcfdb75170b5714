/*
 * Shows the stream list settings as a list of fields, with data and loading state supplied by
 * StreamListSettingsViewModel. The loading state decides which one of the progress bar, the error
 * block or the list is visible. Tapping a field adds StreamListSettingsVariantFragment on top of
 * this one. That fragment returns the chosen variant through a fragment result, and this fragment
 * passes it to the view model. The view model's state goes into the instance-state bundle and is
 * restored from it in onCreate.
 */
package ru.lorrevio.client.v3.ui.streamlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.ISettingsField
import ru.lorrevio.client.model.api.ISettingsVariant
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.databinding.StreamListSettingsBinding
import unnamed.StreamListSettingsFieldsAdapter
import unnamed.StreamListSettingsViewModel
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.navigation.FragmentNavigator

class StreamListSettingsFragment : MvpFragment() {

    companion object {
        fun newInstance(): StreamListSettingsFragment {
            return StreamListSettingsFragment()
        }
    }

    /**
     * Lazy, so the view model is first looked up in onCreate, when restoreState is called.
     */
    private val viewModel by lazy {
        extractViewModel(StreamListSettingsViewModel::class.java)
    }
    private var binding: StreamListSettingsBinding? = null
    private val fragmentNavigator by lazy { FragmentNavigator(requireActivity().supportFragmentManager, getContainerId()) }

    fun onInitComponent() {
    }

    fun onReleaseComponent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with onSaveInstanceState below. After recreation, the view model gets back
        // whatever it wrote there.
        viewModel.restoreState(savedInstanceState)
        // Receives the variant picked in StreamListSettingsVariantFragment
        setFragmentResultListener(FragmentResultCode.streamListSettingsVariantKey()) { _, bundle ->
            val selectedVariant =
                bundle.getParcelable<ISettingsVariant>("12rgihrigu")
            val fieldName = bundle.getString("12rgihrigt")
            viewModel.onVariantPicked(selectedVariant, fieldName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return StreamListSettingsBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let { applyWindowInsets(it) }
        binding?.apply {
            rvSettings.layoutManager = LinearLayoutManager(requireContext())
            // The retry button inside the error block asks the view model to load again, which
            // should move the state back through LOADING.
            errorLoading.btnRefresh.setOnClickListener { viewModel.refresh() }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            binding?.apply {
                // A null state leaves the views as they were.
                if (state == null) return@apply
                // Each known state shows exactly one of the three areas. For example, ERROR shows
                // the error container with its retry button and hides both the progress bar and
                // the list.
                when (state) {
                    LoadingState.SUCCESS -> {
                        errorLoading.errorContainer.isVisible = false
                        progressLoading.pbProgress.isVisible = false
                        rvSettings.isVisible = true
                    }
                    LoadingState.LOADING -> {
                        errorLoading.errorContainer.isVisible = false
                        progressLoading.pbProgress.isVisible = true
                        rvSettings.isVisible = false
                    }
                    LoadingState.ERROR -> {
                        errorLoading.errorContainer.isVisible = true
                        progressLoading.pbProgress.isVisible = false
                        rvSettings.isVisible = false
                    }
                    else -> {
                    }
                }
            }
        }
        viewModel.settingsResponse.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            binding?.apply {
                // A new adapter is built on every emission and replaces the previous one. The
                // picked values shown come from data.settings.
                val adapter = StreamListSettingsFieldsAdapter(
                    context = requireContext(),
                    fields = data.fields,
                    pickedItems = data.settings,
                )
                adapter.setOnFieldClickListener { field ->
                    handleFieldClick(field)
                }
                rvSettings.adapter = adapter
            }
        }
    }

    private fun handleFieldClick(field: ISettingsField) {
        // The picker needs a non-null current value and removes itself without one. So if the view
        // model has no value for this field, the tap does nothing.
        val selectedVariant = viewModel.getSelectedValue(field) ?: return
        // The picker is added over this fragment rather than replacing it, so when the picker pops
        // itself, this screen and its result listener are back.
        fragmentNavigator.addNewFragment(
            "StreamListSettingsVariantFragment",
            newInstance = {
                StreamListSettingsVariantFragment.create(
                    field,
                    selectedVariant,
                )
            }
        )
    }
}
