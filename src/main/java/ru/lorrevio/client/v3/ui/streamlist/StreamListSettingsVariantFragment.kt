/*
 * Shows the variants of one settings field, with the field's current value marked, and reports the
 * user's pick back to StreamListSettingsFragment. The field and current value arrive as arguments
 * built by create. onCreate checks them and pops the fragment if either is missing. A pick is sent
 * as a fragment result under the shared key, and then the fragment pops itself.
 */
package ru.lorrevio.client.v3.ui.streamlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import ru.lorrevio.client.model.api.ISettingsField
import ru.lorrevio.client.model.api.ISettingsVariant
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.v3.ui.common.SettingsVariantsAdapter
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.databinding.StreamListSettingsVariantBinding
import ru.lorrevio.client.v2.utils.logException

class StreamListSettingsVariantFragment : MvpFragment() {

    companion object {
        fun create(
            field: ISettingsField,
            selectedVariantValue: String,
        ): StreamListSettingsVariantFragment {
            // Passing data through arguments lets the field and value survive when the fragment is
            // recreated. The lazy properties below read them back with the same keys.
            return StreamListSettingsVariantFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("niubu32y4b1", field)
                    putString("niubu32y4b2", selectedVariantValue)
                }
            }
        }
    }

    /**
     * Read from the arguments once, on first access. Null if the arguments or the entry are
     * missing.
     */
    private val field: ISettingsField? by lazy {
        arguments?.getParcelable<ISettingsField>("niubu32y4b1")
    }
    private val selectedValue: String? by lazy {
        arguments?.getString("niubu32y4b2")
    }
    private var binding: StreamListSettingsVariantBinding? = null

    fun onInitComponent() {

    }

    fun onReleaseComponent() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return StreamListSettingsVariantBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let { applyWindowInsets(it) }
        // Without a field, no adapter is set and the list stays empty.
        field?.apply {
            binding?.rvItems?.layoutManager = LinearLayoutManager(requireContext())
            binding?.rvItems?.adapter = SettingsVariantsAdapter(
                requireContext(),
                variants,
                label,
            ).apply {
                setSelectedValue(selectedValue)
                setListener {
                    onVariantSelected(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required. If either is missing, the error is logged and the fragment
        // removes itself from the back stack without sending a result.
        if (field == null || selectedValue == null) {
            logException(IllegalStateException("Missing params"))
            parentFragmentManager.popBackStack()
        }
    }

    private fun onVariantSelected(item: ISettingsVariant?) {
        field?.also {
            // The request key and bundle keys must match the listener in
            // StreamListSettingsFragment.onCreate. The picked item may be null and is sent as is,
            // together with the field's name.
            setFragmentResult(FragmentResultCode.streamListSettingsVariantKey(), Bundle().apply {
                putParcelable("12rgihrigu", item)
                putString("12rgihrigt", it.name)
            })
        }
        // Pops even when field is null, so in that case the screen closes without a result.
        parentFragmentManager.popBackStack()
    }
}
