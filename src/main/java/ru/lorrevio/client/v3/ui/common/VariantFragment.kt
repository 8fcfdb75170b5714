/*
 * Lists the variants of one settings field passed in the arguments and marks the currently
 * selected value. The picked variant goes back to the parent fragment manager as a fragment
 * result. Both back presses and the toolbar navigation button simply pop the parent back stack.
 */
package ru.lorrevio.client.v3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import ru.lorrevio.client.databinding.FragmentListSettingsVariantsBinding
import ru.lorrevio.client.model.api.ISettingsField

class VariantFragment : MvpFragment() {

    companion object {

        private val TAG: String = VariantFragment::class.java.simpleName

        /**
         * With TAG equal to the class simple name, these keys read VariantFragment_extra_variants
         * and VariantFragment_selected_variant_value, so callers must build the arguments with
         * these constants.
         */
        val EXTRA_VARIANTS_KEY = "${TAG}_extra_variants"
        val SELECTED_VARIANT_KEY = "${TAG}_selected_variant_value"
    }

    private var binding : FragmentListSettingsVariantsBinding? = null

    override fun releaseResources() = Unit

    override fun attachPresenter() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // The callback is registered with the fragment as its owner, so it is active only while
        // the fragment is started and is removed on destroy. While active, it consumes back
        // presses so they do not reach the activity.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack()
            }
        }
        dispatcher.addCallback(this@VariantFragment, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the root to the container
        // itself.
        return FragmentListSettingsVariantsBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        // Cleared so the binding does not outlive the view; setupAdapter reaches it only through
        // safe calls.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)
        setupAdapter()
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.run {
            title = ""
            // Replaces any navigation listener set by the inherited setup with a pop of the parent
            // back stack.
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }
    }

    private fun setupAdapter() {
        // Missing arguments or a missing key give null parameters, and the adapter then receives
        // null variants and a null label. selectedId can be null the same way.
        val parameters = arguments?.let {
            BundleCompat.getParcelable(it, EXTRA_VARIANTS_KEY, ISettingsField::class.java)
        }
        val selectedId = arguments?.getString(SELECTED_VARIANT_KEY)
        // Builds no list when the fragment is already detached.
        val activity = this.activity ?: return
        binding?.variantsList?.layoutManager = LinearLayoutManager(activity)
        SettingsVariantsAdapter(activity, parameters?.variants, parameters?.label).run {
            setSelectedValue(selectedId)
            // Inside run, this is the adapter, so setFragmentResult resolves to the fragment
            // extension and posts on parentFragmentManager. The result is set before popping so
            // that a listener for RESULT_REQUEST_SELECTED gets the variant under
            // RESULT_ARG_SELECTED.
            setListener { variant ->
                setFragmentResult(
                    "RESULT_REQUEST_SELECTED",
                    bundleOf("RESULT_ARG_SELECTED" to variant)
                )
                parentFragmentManager.popBackStack()
            }
            binding?.variantsList?.adapter = this
        }
    }
}
