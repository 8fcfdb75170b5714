/*
 * Shows a list of action options in a borderless top-left dialog and reports the tapped item to
 * its caller. create() packs the options into the arguments. onViewCreated restores them into the
 * view model and then builds the adapter. A tap sends the item as a fragment result under a fixed
 * request key and dismisses the dialog. Every dismissal, tap or cancel, then dispatches the view
 * model's noDataEvents.
 */
package ru.lorrevio.client.v3.ui.contacts.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.mamba.lite.R
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.widget.bottomsheet.SelectActionDialogAdapter
import ru.lorrevio.client.v3.mvp.common.model.dialog.action.ActionDialogItem
import ru.lorrevio.client.v3.mvp.common.model.dialog.action.ActionDialogOptions
import unnamed.BundleProperty
import unnamed.FragmentResults
import ru.lorrevio.client.databinding.SelectContactFilterBinding
import ru.lorrevio.client.v3.mvp.common.model.dialog.action.ActionDialogViewModel

internal class SelectContactFilterDialog : MvpFragment() {

    fun onDialogReset() {

    }

    fun onDialogCleared() {

    }

    /**
     * Created on first access, which happens no earlier than onViewCreated.
     */
    private val viewModel: ActionDialogViewModel by lazy {
        extractViewModel(ActionDialogViewModel::class.java, false)
    }
    private val getViewModel: ActionDialogViewModel
        get() = viewModel

    private var binding: SelectContactFilterBinding? = null

    object ResultBundle {
        /**
         * Declared inside an object so the Bundle extension is reachable only within
         * with(ResultBundle), in the same way create() writes options.
         */
        var Bundle.resultData: ActionDialogItem? by BundleProperty(null, null)
    }

    fun sendResult(item: ActionDialogItem) {
        Bundle().let {
            with(ResultBundle) { it.resultData = item }
            // The receiving side must listen under this exact key string to get the item.
            FragmentResults.send(this, "SelectContactFilterDialogREQUEST_KEY", it)
            this.dialog?.dismiss()
        }
    }

    fun setUpList() {
        // Without restored options the list stays without an adapter.
        val model = getViewModel.options ?: return
        binding?.let { binding ->
            binding.filterList.adapter = SelectActionDialogAdapter(
                this.requireContext(),
                model.items,
                object : SelectActionDialogAdapter.SelectActionListener {
                    override fun onActionSelected(item: ActionDialogItem) = sendResult(item)
                }
            )
            binding.filterList.clipToOutline = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // requestFeature only works before the window's content is set, so the window is
        // configured here, before the view is returned.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setDimAmount(0F)
        dialog?.window?.setWindowAnimations(
            R.style.SelectContactsFilterDialogAnimation
        )
        dialog?.window?.setGravity(Gravity.TOP or Gravity.LEFT)
        val currentBinding = SelectContactFilterBinding.inflate(inflater, container, false)
        binding = currentBinding
        // Clips the content to its background outline, matching the list's own clipping.
        binding!!.root.clipToOutline = true
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views. A later setUpList call then does nothing
        // through binding?.let.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs after sendResult, because sendResult dismisses the dialog.
        getViewModel.noDataEvents.dispatch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must precede setUpList, which reads the options it restores.
        getViewModel.restoreOptions(arguments)
        setUpList()
    }

    companion object {
        fun create(list: ActionDialogOptions): SelectContactFilterDialog {
            val dialog = SelectContactFilterDialog()
            Bundle().let {
                with(ActionDialogViewModel.BundleOptions) { it.options = list }
                dialog.arguments = it
            }
            return dialog
        }
    }
}
