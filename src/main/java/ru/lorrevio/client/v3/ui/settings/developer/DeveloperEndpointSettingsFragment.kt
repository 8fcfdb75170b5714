/*
 * Lets a developer choose the endpoint mode and a www number through dialogs, and shows the
 * current choices on screen. Both values live in a shared DeveloperSettingsViewModel. Its LiveData
 * observers are what update the screen, while the dialog callbacks only write picks back through
 * the setters. The chosen mode also decides whether the www row is visible. The view binding
 * exists only between onCreateView and onDestroyView, so UI access goes through null-safe calls.
 */
package ru.lorrevio.client.v3.ui.settings.developer

import ru.lorrevio.client.v3.mvp.settings.model.DeveloperSettingsViewModel
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import kotlin.jvm.JvmStatic
import ru.lorrevio.client.databinding.FragmentV3DeveloperEndpointSettingsBinding
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperEndpointSettingsViewPresenter
import ru.lorrevio.client.v3.ui.settings.developer.view.IDeveloperEndpointSettingsView

class DeveloperEndpointSettingsFragment :
    MvpSimpleFragment<IDeveloperEndpointSettingsViewPresenter>(),
    IDeveloperEndpointSettingsView {

    val viewModel: DeveloperSettingsViewModel by lazy { createViewModel() }
    /**
     * Cleared in onDestroyView, so observers or click callbacks that arrive without a view do
     * nothing.
     */
    private var binding: FragmentV3DeveloperEndpointSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentV3DeveloperEndpointSettingsBinding
        .inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from holding the old
        // view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners(view)
        initToolbar(view)
        observeViewModel()
    }

    fun bindClickListeners(rootView: View) {
        binding?.run {
            wwwBlock.setOnClickListener(::onWwwClicked)
            endpoint.setOnClickListener(::onModeClicked)
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            // Both observers are tied to the fragment's lifecycle owner, so updates stop with it.
            getEndpointMode().observe(asLifecycle()) { applyEndpointMode(it) }
            getWwwValue().observe(asLifecycle()) { updateWwwLabel(it) }
        }
    }

    private fun applyEndpointMode(mode: EndpointMode?) {
        // A null mode, such as LiveData without a value yet, leaves the screen untouched.
        mode ?: return
        binding?.run {
            when (mode) {
                // Only LAN_TEST shows the www row; PRODUCTION hides it.
                EndpointMode.PRODUCTION -> wwwBlock.setGone()
                EndpointMode.LAN_TEST -> wwwBlock.show()
            }
            endpointDescription.text = mode.name
        }
    }

    private fun updateWwwLabel(wwwValue: Int?) {
        binding?.wwwValue?.text = formatWwwLabel(wwwValue)
    }

    private fun onWwwClicked(view: View) {
        // With no value set, 0 is used, which matches the first choice entry.
        val wwwValue = viewModel.getWwwValue().value ?: 0
        // A hand-typed number such as 200 matches no entry, so indexOfFirst gives -1 and the
        // dialog opens with nothing checked.
        val checkedIndex = wwwChoices.indexOfFirst { it.wwwValue == wwwValue }
        AlertDialog.Builder(requireContext())
            .setTitle("Выберите www:")
            .setSingleChoiceItems(
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, wwwChoices),
                checkedIndex,
                ::onWwwChoiceSelected
            )
            .show()
    }

    private fun onWwwChoiceSelected(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // which is the row position in wwwChoices, since the adapter is built from that same
        // array.
        val wwwValue = wwwChoices[which].wwwValue
        // -1 marks the entry that asks for a number typed by hand
        if (wwwValue == -1) {
            // The field accepts only numeric input; the value is parsed when the positive button
            // is pressed.
            val input = AppCompatEditText(requireContext()).apply {
                inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            }
            AlertDialog.Builder(requireContext())
                .setTitle("Введите номер www:")
                .setView(input)
                .setPositiveButton("Ok") { innerDialog, which -> onCustomWwwEntered(input, innerDialog, which) }
                .show()
        } else {
            viewModel.setWwwValue(wwwValue)
        }
    }

    private fun onCustomWwwEntered(
        input: AppCompatEditText,
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
        // Empty or non-integer text, such as "12.5", fails toIntOrNull and stores 0.
        val value = input.text.toString().toIntOrNull() ?: 0
        viewModel.setWwwValue(value)
    }

    private fun onModeClicked(view: View) {
        showModeDialog()
    }

    private fun onModeSelected(dialog: DialogInterface, which: Int) {
        // The dialog rows are built from EndpointMode.values() in the same order, so the row index
        // maps straight back to a mode.
        viewModel.setEndpointMode(EndpointMode.values()[which])
        dialog.dismiss()
    }

    private fun createViewModel(): DeveloperSettingsViewModel =
        extractViewModel(DeveloperSettingsViewModel::class.java, false)

    fun showModeDialog() {
        val modes = EndpointMode.values()
        // With no mode set yet, PRODUCTION is shown as checked.
        val initialChecked = modes.indexOf(viewModel.getEndpointMode().value ?: EndpointMode.PRODUCTION)
        val options = EndpointMode.values().map { it.name }.toTypedArray()
        // Without an attached activity no dialog is shown.
        activity?.run {
            AlertDialog.Builder(this).setSingleChoiceItems(options, initialChecked, ::onModeSelected)
                .create()
                .show()
        }
    }

    /**
     * toString returns choiceName, which is the text ArrayAdapter puts in each dialog row.
     */
    class WwwChoice(val choiceName: String, val wwwValue: Int) {
        override fun toString(): String = choiceName
    }

    companion object {
        val TAG: String = DeveloperEndpointSettingsFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): DeveloperEndpointSettingsFragment =
            DeveloperEndpointSettingsFragment().apply {
                arguments = Bundle()
            }

        /**
         * Each entry pairs a dialog label with the number stored in the view model; 0 means none
         * and -1 opens manual entry.
         */
        private val wwwChoices = arrayOf(
            WwwChoice("- не выбрано -", 0),
            WwwChoice("Борис (134)", 134),
            WwwChoice("Глеб (135)", 135),
            WwwChoice("Егор (136)", 136),
            WwwChoice("Игорь (137)", 137),
            WwwChoice("Ввести вручную:", -1)
        )

        /**
         * Picks the label from an exact entry match, then from a positive number, and otherwise
         * uses the placeholder. For example, 135 gives that entry's name, 200 gives "www200", and
         * null or -5 gives the placeholder.
         */
        private fun formatWwwLabel(wwwValue: Int?): String =
            with(wwwChoices.find { it.wwwValue == wwwValue }) {
                when {
                    this != null -> choiceName
                    wwwValue != null && wwwValue > 0 -> "www$wwwValue"
                    else -> "- не выбрано -"
                }
            }
    }
}
