/*
 * A search screen for picking a place. Typed text of two or more characters goes to the view
 * model's search, and the results fill a RecyclerView. Tapping a result publishes it as a fragment
 * result and hides the keyboard. The arguments bundle carries the variant and the hint: onCreate
 * hands it to viewModel.initWith, and initView reads the hint back. The binding and the adapter
 * live only between onCreateView and onDestroyView, so every use of them goes through a null-safe
 * call.
 */
package ru.lorrevio.client.v3.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.v2.view.hideView
import ru.lorrevio.client.v2.view.onTextChanged
import ru.lorrevio.client.v2.view.showView
import ru.lorrevio.client.v3.mvp.settings.model.AutoCompleteGeoSelectViewModel
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectViewModel
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.settings.adapter.AutoCompleteAdapter
import unnamed.AutoCompleteGeoSelectPresenter
import unnamed.AutoCompleteGeoSelectView
import unnamed.GeoSelectViewModelContract
import ru.lorrevio.client.util.MambaUiUtils
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.FragmentV3AutoCompleteGeoSelectBinding

class AutoCompleteGeoSelectFragment : MvpSimpleFragment<AutoCompleteGeoSelectPresenter>(), AutoCompleteGeoSelectView {

    companion object {

        val TAG: String = AutoCompleteGeoSelectFragment::class.java.simpleName

        /**
         * Stores the variant through VariantArgs. A null args bundle makes this a no-op, so
         * nothing is stored.
         */
        fun putVariant(args: Bundle?, variant: GeoSelectViewModel.VariantItem?) {
            args?.let {
                AutoCompleteGeoSelectViewModel.VariantArgs.put(it, variant)
            }
        }

        /**
         * Creates the fragment with the given search field hint and variant.
         */
        fun newInstance(hintName: String?, variant: GeoSelectViewModel.VariantItem):
                AutoCompleteGeoSelectFragment {
            val fragment = AutoCompleteGeoSelectFragment().apply {
                // The same bundle later reaches viewModel.initWith whole, so the variant and the
                // "ARG_NAME" hint must both be in it.
                arguments = Bundle().apply {
                    putVariant(this, variant)
                    putString("ARG_NAME", hintName)
                }
            }
            return fragment
        }
    }

    /**
     * No injection annotation here, so this must be assigned before initView runs; otherwise
     * building the adapter throws UninitializedPropertyAccessException.
     */
    lateinit var scopes: Scopes

    /**
     * Resolved on first access, which is the initWith call in onCreate.
     */
    val viewModel: GeoSelectViewModelContract by lazy {
        extractViewModel(AutoCompleteGeoSelectViewModel::class.java)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window every binding?. call
     * does nothing.
     */
    private var binding: FragmentV3AutoCompleteGeoSelectBinding? = null
    private var adapter: AutoCompleteAdapter? = null

    private fun observeLocations() {
        // A null emission is ignored. An empty list shows the description placeholder, and a
        // non-empty list hides it. Until initView sets the adapter, list updates are dropped, but
        // the placeholder still toggles.
        viewModel.autoCompleteResults().observe(asLifecycle()) { locations ->
            locations?.let {
                adapter?.updateData(locations)

                if(locations.isEmpty()) {
                    binding?.description?.showView()
                } else {
                    binding?.description?.hideView()
                }
            }

        }
    }

    private fun initView() {
        binding?.apply {
            findPlace.hint = arguments?.getString("ARG_NAME") ?: ""
            findPlace.onTextChanged { text ->
                if (text.length > 1) {
                    description.hideView()
                    viewModel.search(text)
                } else {
                    description.showView()
                    adapter?.updateData(emptyList())
                }
            }

            recyclerView.layoutManager = LinearLayoutManager(context)
            // Returning true lets a changed item rebind into its existing holder instead of
            // animating a separate copy.
            recyclerView.itemAnimator = object : DefaultItemAnimator() {
                override fun canReuseUpdatedViewHolder(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean {
                    return true
                }

                // Plays the item animation on each finished item
                override fun onAddStarting(holder: RecyclerView.ViewHolder?) {
                    super.onAddStarting(holder)
                    val animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_vertical)
                    holder?.itemView?.startAnimation(animation)
                }
            }
            val inflater = LayoutInflater.from(context)
            // Whether the list allows multiple selection comes from the view model.
            val adapter = AutoCompleteAdapter(inflater, scopes, viewModel.isMultiSelect(),
                object : AutoCompleteAdapter.ItemClickListener {
                    override fun onItemClick(picker: GeoSelectViewModel.VariantItem) {
                        // The chosen VariantItem goes to whoever listens on this request key,
                        // under "RESULT_ARG_SELECTED_VARIANT".
                        setFragmentResult(
                            "RESULT_REQUEST_SELECTED_VARIANT",
                            bundleOf("RESULT_ARG_SELECTED_VARIANT" to picker)
                        )
                        hideKeyboard()

                    }
                })
            // The local val shadows the field, so the qualified this is needed to store it where
            // the observer and the text listener can reach it.
            this@AutoCompleteGeoSelectFragment.adapter = adapter

            recyclerView.adapter = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the view model knows the variant before the first
        // search.
        viewModel.initWith(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentV3AutoCompleteGeoSelectBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before initView creates the adapter; see observeLocations for
        // what this means for early results.
        observeLocations()

        initView()
    }

    private fun hideKeyboard() {
        binding?.let {
            // Uses the search view's window token, and does nothing once the binding is cleared.
            MambaUiUtils.hideKeyboard(context, it.searchView.windowToken)
        }
    }

}
