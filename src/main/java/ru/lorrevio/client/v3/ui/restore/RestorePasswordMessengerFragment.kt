/*
 * Lets the user continue password restore through a messenger chosen by the caller, showing that
 * messenger's name and a send button. newInstance stores the vendor in the arguments Bundle
 * through the VendorArgument extension property. onViewCreated reads it back, falls back to VIBER
 * when it is absent, and binds the send button to openVendorRestore with that vendor. The
 * screenState LiveData of RestorePasswordViewModel drives visibility: LOADING hides the content
 * behind a progress animation, and any other non-null state brings it back.
 */
package ru.lorrevio.client.v3.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mamba.lite.R
import ru.lorrevio.client.core_module.verification.MessengerVerificationVendor
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel
import ru.lorrevio.client.v3.mvp.restore.model.RestorePasswordViewModel.ScreenState
import ru.lorrevio.client.v3.ui.common.MvpFragment
import unnamed.BundleEnumDelegate
import ru.lorrevio.client.databinding.FragmentV3RestoreMessengerBinding

/*
  Представление для отправки кода из мессенджера
 */
class RestorePasswordMessengerFragment : MvpFragment() {

    companion object {
        @JvmStatic
        private val TAG = RestorePasswordMessengerFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(messengerType: MessengerVerificationVendor) : RestorePasswordMessengerFragment {
            val rpmf = RestorePasswordMessengerFragment()
            Bundle().apply {
                // with(VendorArgument) brings the scoped extension into reach; this@apply points
                // at the new Bundle rather than at the companion.
                with(VendorArgument) { this@apply.vendor = messengerType }
            }.also {
                // Arguments are attached before the instance is returned, so Android keeps them
                // when it re-creates the fragment.
                rpmf.arguments = it
            }

            return rpmf
        }

        // Тип мессенджера, хранимый в аргументах фрагмента
        object VendorArgument {
            /**
             * Extension property scoped inside this object, so reading or writing it needs
             * with(VendorArgument); stored through BundleEnumDelegate with null defaults.
             */
            var Bundle.vendor: MessengerVerificationVendor? by BundleEnumDelegate(null, null)
        }
    }

    private var binding : FragmentV3RestoreMessengerBinding? = null

    private val viewModel: RestorePasswordViewModel by lazy {
        extractViewModel(RestorePasswordViewModel::class.java, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentV3RestoreMessengerBinding.inflate(inflater, container, false).let {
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
        binding?.apply {
            // If there are no arguments or no stored vendor, VIBER is used. For example, a
            // fragment built without newInstance shows the Viber title and sends VIBER.
            val type = arguments?.let { with(VendorArgument) { it.vendor } } ?: MessengerVerificationVendor.VIBER
            val methodTitle = getVendorTitle(type)
            // The vendor title fills the placeholder in restore_password_messenger_text.
            messengerMethodInfoTv.text = getString(R.string.restore_password_messenger_text, methodTitle)

            // The vendor is captured when the listener is set, so every click sends the value
            // resolved above.
            sendButton.setOnClickListener { view -> this@RestorePasswordMessengerFragment.onSendClicked(type, view) }
            // Called inside binding?.apply, so the subscription is made only when the binding
            // exists.
            observeViewModel()
        }
    }

    private fun onSendClicked(type: MessengerVerificationVendor, view: View) {
        viewModel.openVendorRestore(type)
    }

    private fun getVendorTitle(vendor: MessengerVerificationVendor) : String {
        // An exhaustive when over the enum with no else branch: adding a vendor makes this fail to
        // compile until it is given a title.
        return when(vendor) {
            MessengerVerificationVendor.VIBER -> getString(R.string.viber_method_title)
            MessengerVerificationVendor.TELEGRAM -> getString(R.string.telegram_method_title)
            MessengerVerificationVendor.WHATSAPP -> getString(R.string.whatsapp_method_title)
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is added again
        // on the next onViewCreated.
        viewModel.screenState.observe(viewLifecycleOwner, this::onScreenStateChanged)
    }

    private fun onScreenStateChanged(screenState: ScreenState?) {
        applyScreenState(screenState)
    }

    private fun showProgress() {
        binding?.apply {
            // Content is hidden during loading; hideProgress stops the animation and brings the
            // content back.
            contentGroup.hide()
            progress?.progressAnim?.show()
        }
    }

    private fun hideProgress() {
        binding?.apply {
            progress?.progressAnim?.hide()
            contentGroup.show()
        }
    }

    /**
     * Применить стейт экрана
     */
    private fun applyScreenState(state: ScreenState?) {
        // A null state is skipped and leaves the current visibility unchanged.
        if (state == null) return
        when(state) {
            ScreenState.LOADING -> showProgress()
            else -> hideProgress()
        }
    }
}
