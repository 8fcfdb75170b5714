/*
 * Shows the success screen that ends verification. The message depends on whether the user
 * verified by phone, and an is-blocking flag is handed to the view model. Both the Continue button
 * and the toolbar back arrow only call viewModel.onClose. Advancing the navigation flow happens
 * later, when the view model emits finishEvent. A separate successDialogEvent opens a
 * non-cancelable dialog, and confirming it starts the photo upload dialog before telling the view
 * model.
 */
package ru.lorrevio.client.v3.ui.verification

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadAbTestInteractor
import ru.lorrevio.client.v3.mvp.verification.model.VerificationNavigationViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import unnamed.EventPayload
import ru.lorrevio.client.databinding.VerificationResultFragmentBinding
import unnamed.VerificationResultViewModel

class VerificationResultFragment : MvpFragment() {

    companion object {
        val TAG: String = VerificationResultFragment::class.java.simpleName

        val tag: String
            get() = TAG
        private const val ARG_BY_PHONE = "ARG_BY_PHONE"
        private const val ARG_IS_BLOCKING = "ARG_IS_BLOCKING"

        /**
         * isBlocking is read in onCreate and byPhone in onViewCreated. Both come only from this
         * bundle.
         */
        fun newInstance(byPhone: Boolean, isBlocking: Boolean) : VerificationResultFragment {
            val fragment = VerificationResultFragment()

            fragment.arguments = Bundle().apply {
                putBoolean(ARG_BY_PHONE, byPhone)
                putBoolean(ARG_IS_BLOCKING, isBlocking)
            }

            return fragment
        }
    }

    private val navigationViewModel by lazy {
        extractViewModel(VerificationNavigationViewModel::class.java, false)
    }

    private val viewModel by lazy {
        extractViewModel(VerificationResultViewModel::class.java)
    }

    private var binding: VerificationResultFragmentBinding? = null

    @Inject
    lateinit var photoUploadInteractor: PhotoUploadAbTestInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the screen counts as non-blocking.
        viewModel.setBlocking(blocking = arguments?.getBoolean(ARG_IS_BLOCKING) ?: false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VerificationResultFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(root = view)

        // The nullable result comes only from missing arguments. For example, true gives the phone
        // text, false the social text, and a fragment created without arguments shows an empty
        // message.
        val message: String = when (arguments?.getBoolean(ARG_BY_PHONE)) {
            true -> getString(R.string.verification_result_success)
            false -> getString(R.string.verification_result_success_social)
            else -> ""
        }

        binding?.messageText?.text = message
        binding?.continueButton?.setOnClickListener { onContinueClicked(it) }

        // finishEvent is the only path to navigationViewModel.onContinue. UI clicks reach it only
        // through the view model.
        viewModel.finishEvent.observe(asLifecycle(), ::onFinishRequested)
        viewModel.successDialogEvent.observe(asLifecycle(), ::showSuccessDialog)
    }

    override fun getTitle(): String = getString(R.string.verification_title)

    override fun initToolbar(root: View) {
        super.initToolbar(root)
        getToolbar()?.setNavigationOnClickListener { onBackClicked(it) }
    }

    private fun showSuccessDialog(event: EventPayload) {
        // Because the dialog is not cancelable, back press and outside touches do not close it, so
        // the positive button is the only way out.
        val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.realstatus_success_dialog_title)
                .setMessage(R.string.realstatus_success_dialog_description)
                .setPositiveButton(R.string.realstatus_success_dialog_confirm_button, ::onSuccessDialogConfirmed)
                .setCancelable(false)
                .create()

        // AlertDialog buttons exist only once the dialog is shown, so the button is adjusted in
        // the show listener rather than right after create().
        dialog.setOnShowListener {
            onSuccessDialogShown(dialog, it)
        }
        dialog.show()
    }

    private fun onFinishRequested(event: EventPayload) {
        navigationViewModel.onContinue()
    }

    private fun onContinueClicked(view: View) {
        viewModel.onClose()
    }

    private fun onBackClicked(view: View) {
        viewModel.onClose()
    }

    private fun onSuccessDialogConfirmed(dialog: DialogInterface, which: Int) {
        // The upload dialog is requested first, and the view model is told after that.
        photoUploadInteractor.showUploadDialog(this)
        viewModel.onSuccessConfirmed()
    }

    private fun onSuccessDialogShown(dialog: AlertDialog, dialogInterface: DialogInterface) {
        val confirmButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // The confirm button starts neither selected nor focusable, so it is not drawn in a
        // highlighted state when the dialog appears.
        confirmButton.isSelected = false
        confirmButton.isFocusable = false
    }
}
