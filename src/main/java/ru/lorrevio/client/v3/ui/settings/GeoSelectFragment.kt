/*
 * Shows a list of location variants in a RecyclerView and turns taps and returned results into a
 * selection on the GeoSelectContract view model. The companion writes the arguments into a Bundle,
 * and the view model reads them in onCreate. The stored name is handed to the adapter each time
 * the variant list changes. Item callbacks either select through the view model, go through the
 * presenter, open an autocomplete screen, or ask the presenter to change country. The selected
 * variant comes back from the view model's LiveData and is forwarded to variantClickListener,
 * while fragment results and activity results feed back into the selection and VIP state.
 */
package ru.lorrevio.client.v3.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v2.formbuilder.model.IVariant
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectContract
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectViewModel
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectViewModel.VariantItem
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.settings.adapter.GeoSelectAdapter
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.databinding.FragmentV3GeoSelectBinding
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.GeoSelectPresenter
import unnamed.GeoSelectView
import androidx.lifecycle.Observer
import ru.lorrevio.client.core_module.utils.Scopes

class GeoSelectFragment : MvpSimpleFragment<GeoSelectPresenter>(), GeoSelectView {

    companion object {
        private val TAG: String = GeoSelectFragment::class.java.simpleName
        fun getTag() = TAG

        @JvmStatic
        fun newInstance(
            name: String,
            currentLocation: String,
            isNear: Boolean,
            eventSource: CoubstatEventSource
        ): GeoSelectFragment {
            // Location, near flag and event source go through putArguments, while the name is
            // stored separately under ARG_NAME, which bindViewModel reads on every variant update.
            val iFragment = GeoSelectFragment()
            val fragmentArguments = Bundle()
            putArguments(fragmentArguments, currentLocation, isNear, eventSource)
            fragmentArguments.putString("ARG_NAME", name)
            iFragment.arguments = fragmentArguments
            return iFragment
        }

        /**
         * Writes through the ArgsHolder Bundle accessors that with brings into scope; a null args
         * bundle leaves nothing written, so the caller must pass the same bundle it attaches to
         * the fragment.
         */
        fun putArguments(args: Bundle?, currentLocation: String?, isNear: Boolean, eventSource: CoubstatEventSource?) {
            val argsHolder = GeoSelectViewModel.ArgsHolder
            with(argsHolder) {
                args?.let { it.currentLocation = currentLocation }
                args?.let { it.eventSource = eventSource }
                args?.let { it.isNear = isNear }
            }
        }
    }

    /**
     * Both are lateinit and must be set before use: scopes before onViewCreated builds the
     * adapter, and accountGateway before a variant result arrives, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scopes: Scopes
    lateinit var accountGateway: AccountGateway

    /**
     * Receives each variant emitted by observeSelectedVariant; while it is null, selections still
     * happen in the view model but are not reported further.
     */
    var variantClickListener: VariantClickListener? = null
    /**
     * Created on first access, which happens in onCreate through readArguments.
     */
    private val _viewModel: GeoSelectContract by lazy {
        extractViewModel(GeoSelectViewModel::class.java)
    }
    private lateinit var fragmentNavigator: FragmentNavigator
    /**
     * Non-null only between onCreateView and onDestroyView; the safe calls make showLoader and
     * hideLoader do nothing outside that window.
     */
    private var binding: FragmentV3GeoSelectBinding? = null
    private val resultListener = FragmentResultListener { requestKey, result ->
        onVariantResult(requestKey, result)
    }
    private var adapter: GeoSelectAdapter? = null

    override val viewModel: GeoSelectContract
        get() = _viewModel

    override val hostContext: Context?
        get() = context

    override fun hideLoader() {
        binding?.progressContainer?.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.readArguments(arguments)
        val containerViewId = getContainerId()
        fragmentNavigator = FragmentNavigator(parentFragmentManager, containerViewId)
        // Registered with this fragment as lifecycle owner, so results are delivered only while it
        // is started and the listener is dropped when it is destroyed.
        parentFragmentManager.setFragmentResultListener("RESULT_REQUEST_SELECTED_VARIANT", this, resultListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding1 = FragmentV3GeoSelectBinding.inflate(inflater, container, false)
        binding = binding1
        return binding1.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the adapter is assigned below, but LiveData delivers only
        // to an owner that is at least started, which comes after onViewCreated, so adapter is set
        // by the first delivery.
        bindViewModel()

        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)

            recyclerView.itemAnimator = object : DefaultItemAnimator() {
                override fun onAddStarting(item: RecyclerView.ViewHolder?) {
                    super.onAddStarting(item)

                    // Plays item_animation_vertical on each newly added row view on top of the
                    // default add animation.
                    val hideAnim = AnimationUtils.loadAnimation(context, R.anim.item_animation_vertical)
                    item?.itemView?.startAnimation(hideAnim)
                }

                // Keep the same holder on updates so items are not re-created
                override fun canReuseUpdatedViewHolder(
                    viewHolder: RecyclerView.ViewHolder,
                    payloads: MutableList<Any>
                ): Boolean {
                    return true
                }
            }

            recyclerView.adapter = GeoSelectAdapter(
                LayoutInflater.from(context),
                scopes,
                object : GeoSelectAdapter.GeoSelectItemListener {
                    // Direct picks go straight to the view model, while the near option goes
                    // through the presenter instead.
                    override fun onVariantSelected(variantData: VariantItem) {
                        selectVariant(variantData)
                    }

                    override fun onNearSelected(variantData: VariantItem) {
                        presenter.selectVariant(variantData)
                    }

                    override fun onOtherSelected(variantData: VariantItem) {
                        showAutoCompleteFragment(variantData)
                    }

                    override fun onVipRequired() {
                        presenter.changeCountry(viewModel.eventSource)
                    }
                }
            ).also {
                adapter = it
            }
        }
    }

    private fun bindViewModel() {
        viewModel.observeVariants().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Each non-null list is pushed together with the name given to newInstance, or
                // null when ARG_NAME was never set.
                adapter?.updateData(it, arguments?.getString("ARG_NAME"))
            }
        })

        viewModel.observeSelectedVariant().observe(viewLifecycleOwner, { variant ->
            variantClickListener?.onVariantClick(variant)
        })

        viewModel.getHasVip().observe(viewLifecycleOwner, { hasVip ->
            hasVip?.let {
                adapter?.updateVip(it)
            }
        })

        // hideLoader runs for every event, including events that carry no statusData.
        viewModel.observeResultEvents().observe(viewLifecycleOwner, Observer { event ->
            hideLoader()
            // The location result carries the variant it was asked for; it is selected once it arrives.
            event?.statusData?.let { variant ->
                selectVariant(variant)
            }
        })
    }

    private fun onVariantResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "RESULT_REQUEST_SELECTED_VARIANT" -> {
                // Pops the back stack before reading the bundle, so the top entry is removed even
                // when the result holds no variant.
                fragmentNavigator.popBackStack()
                val variant: VariantItem? = result.getParcelable("RESULT_ARG_SELECTED_VARIANT")
                variant?.let {
                    // VIP is checked first, so VIP users skip the availability check; without VIP
                    // an available variant is selected, and an unavailable one goes to
                    // changeCountry with the stored event source instead of being selected.
                    when {
                        accountGateway.hasVip -> {
                            selectVariant(variant)
                        }
                        viewModel.isVariantAvailable(it) -> {
                            selectVariant(variant)
                        }
                        else -> {
                            presenter.changeCountry(viewModel.eventSource)
                        }
                    }
                }
            }
        }
    }

    override fun showLoader() {
        binding?.progressContainer?.show()
    }

    fun selectVariant(variant: VariantItem) {
        viewModel.selectVariant(variant)
    }

    private fun showAutoCompleteFragment(variant: VariantItem) {
        // The title is the name of the variant currently selected in the view model, or null when
        // nothing is selected; the tapped variant is passed along as the second argument.
        fragmentNavigator.addNewFragment(AutoCompleteGeoSelectFragment.TAG, android.R.id.content) {
            val title = viewModel.findSelectedVariant()?.name
            AutoCompleteGeoSelectFragment.newInstance(title, variant)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return early, so nothing below runs for them.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Only request code 10002 is handled, refreshing VIP info; other codes are ignored.
            10002 -> {
                viewModel.refreshVipInfo()
            }
        }
    }

    /**
     * Callback through which the selected variant, possibly null, leaves this fragment.
     */
    interface VariantClickListener {
        fun onVariantClick(variant: IVariant?)
    }
}
