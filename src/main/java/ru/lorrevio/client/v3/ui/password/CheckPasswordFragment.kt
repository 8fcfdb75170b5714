/*
 * A password-check screen for verification: the user types a password, and the screen either
 * confirms a chosen vendor method or runs a plain password check. onCreate reads the vendor from
 * the arguments into a FragmentState and gives it to VerificationViewModel. onViewCreated then
 * binds the views and observes that model's LiveData. The model's reason value sets the button
 * text, the title and whether the forgot-password link shows. A submitted password comes back
 * through passwordEvents and is handed to NavigationViewModel together with that same reason.
 */
package ru.lorrevio.client.v3.ui.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Space
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.mamba.lite.R
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.verification.PasswordVerificationVendor
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.widget.progress.MambaProgressBar
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.verification.KeyboardTriggerBehavior
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.NavigationViewModel
import unnamed.VerificationViewModel
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer

class CheckPasswordFragment : MvpFragment() {

    /**
     * Which check the screen runs: Empty when no vendor was given, otherwise the vendor whose
     * method the password confirms.
     */
    sealed class FragmentState {

        object Empty : FragmentState()
        class VendorState(val vendor: PasswordVerificationVendor) : FragmentState()

        companion object {

            /**
             * Reverses newInstance(vendor): a null bundle or a missing key gives Empty, otherwise
             * the stored ordinal indexes the enum. For example, an ordinal of 2 gives values()[2].
             */
            fun fromArguments(args: Bundle?): FragmentState {
                if (args == null)
                    return FragmentState.Empty
                if (!args.containsKey("ARG_VENDOR"))
                    return FragmentState.Empty
                // The default of 0 is never used here, because the key was checked just above.
                val index = args.getInt("ARG_VENDOR", 0)
                val vendor = PasswordVerificationVendor.values()[index]
                return FragmentState.VendorState(vendor = vendor)
            }

        }

    }

    /**
     * What the check ended with, as its callers receive it.
     */
    sealed class Event {
        class PasswordEntered(val password: String) : Event()
    }

    /**
     * Inflates the layout without attaching it to parent and looks up every view once, so the rest
     * of the fragment reads views only through this holder.
     */
    class Binding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ) {

        val root: View = inflater.inflate(R.layout.verification_password_fragment, parent, false)
        val sendButton: Button = root.findViewById(R.id.send_button)
        val passwordInput: AppCompatEditText = root.findViewById(R.id.password)
        val passwordLayout: TextInputLayout = root.findViewById(R.id.password_layout)
        val passwordVerificationTitle: TextView = root.findViewById(R.id.password_verification_title)
        val forgetPasswordButton: TextView = root.findViewById(R.id.forget_password_btn)
        val descriptionMessage: TextView = root.findViewById(R.id.description_msg)
        val extraSpace: Space = root.findViewById(R.id.extra_space)
        val progressBar: MambaProgressBar = root.findViewById(R.id.progress_anim)
        val container: View = root.findViewById(R.id.container)

    }

    companion object {

        val TAG: String = CheckPasswordFragment::class.java.simpleName
        const val HIDDEN_VISIBILITY = 8

        fun newInstance(): CheckPasswordFragment = CheckPasswordFragment()

        /**
         * Returns the same value as TAG.
         */
        val tag: String
            get() = TAG

        /**
         * The check for [vendor]: it is kept as its ordinal under the key FragmentState reads.
         */
        fun newInstance(vendor: PasswordVerificationVendor): CheckPasswordFragment = CheckPasswordFragment().apply {
            // Storing the ordinal ties the saved argument to the enum's declaration order, which
            // fromArguments relies on when it reads the value back.
            arguments = Bundle().apply { putInt("ARG_VENDOR", vendor.ordinal) }
        }

    }

    /**
     * Must be set before the forgot-password link is tapped, since its click handler calls it
     * directly.
     */
    lateinit var navigator: Navigator
    private lateinit var binding: Binding

    private lateinit var keyboardTriggerBehavior: KeyboardTriggerBehavior

    /**
     * Both view models are created lazily on first use. onCreate touches verificationViewModel
     * first, so that one exists before any view is bound.
     */
    private val navigationViewModel by lazy { extractViewModel(NavigationViewModel::class.java, false) }
    private val verificationViewModel by lazy { extractViewModel(VerificationViewModel::class.java) }

    /**
     * The extra space shows only while the keyboard is closed and hides once it opens. Any other
     * status leaves it as it is.
     */
    private val keyboardStatusObserver = Observer<KeyboardTriggerBehavior.Status> {
        when (it) {
            KeyboardTriggerBehavior.Status.OPEN -> binding.extraSpace.hide()
            KeyboardTriggerBehavior.Status.CLOSED -> binding.extraSpace.show()
            else -> {        }
        }
    }

    override fun initToolbar(root: View) {
        super.initToolbar(root)

        with(getToolbar()) {
            // The navigation tap sends the current reason back to method selection. If reason has
            // no value yet, the tap does nothing.
            this?.setNavigationOnClickListener {
                verificationViewModel.reason.value?.let { navigationViewModel.selectVerificationMethod(it) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results carrying this request code are passed to the view model. All
        // others are ignored after the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == 10034) {
            verificationViewModel.handleActivityResult(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verificationViewModel.setFragmentState(FragmentState.fromArguments(arguments))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Binding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onPause() {
        // Hides the keyboard through the input's window token before the fragment pauses. This
        // pairs with onResume, which opens it again.
        MambaUiUtils.hideKeyboard(activity, binding.passwordInput.windowToken)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On every resume the keyboard opens and the password field takes focus, so the user can
        // type at once.
        MambaUiUtils.showKeyboard(binding.passwordInput)
        binding.passwordInput.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar(view)

        binding.sendButton.setOnClickListener {
            // Sends the raw field text. The outcome arrives later through passwordEvents, not as a
            // return value here.
            verificationViewModel.submitPassword(binding.passwordInput.text.toString())
        }

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit goes to the view model, with a null sequence turned into an empty
                // string. The model drives submitEnabled and passwordError from these calls.
                verificationViewModel.onPasswordChanged(s?.toString().orEmpty())
            }
        })

        binding.passwordInput.hint = getString(R.string.password_verification_hint, getString(R.string.app_name))
        // The same app-named hint is set on both the field and its layout.
        binding.passwordLayout.hint = getString(R.string.password_verification_hint, getString(R.string.app_name))

        binding.forgetPasswordButton.setOnClickListener { navigator.openRestorePassword(this) }

        // reason carries the FragmentState, so this observer re-labels the screen whenever the
        // state changes.
        verificationViewModel.reason.observe(asLifecycle(), Observer {
            binding.sendButton.text = when (it) {
                is FragmentState.Empty -> getString(R.string.password_verification_button)
                is FragmentState.VendorState -> {
                    // This when covers every vendor, so adding a vendor to the enum requires a
                    // title string here.
                    val method = when (it.vendor) {
                        PasswordVerificationVendor.FACEBOOK -> R.string.facebook_method_title
                        PasswordVerificationVendor.TELEGRAM -> R.string.telegram_method_title
                        PasswordVerificationVendor.VIBER -> R.string.viber_method_title
                        PasswordVerificationVendor.WHATSAPP -> R.string.whatsapp_method_title
                        PasswordVerificationVendor.PHONE -> R.string.phone_method_title_declination
                        PasswordVerificationVendor.YANDEX -> R.string.yandex_method_title
                        PasswordVerificationVendor.VK_CONNECT -> R.string.vk_connect_method_title
                    }
                    // Builds the button text from the vendor's method title. For example, with
                    // TELEGRAM the telegram title is inserted into the social-button text.
                    getString(R.string.verification_password_social_button, getString(method))
                }
            }

            binding.passwordVerificationTitle.text = when (it) {
                is FragmentState.Empty -> getString(R.string.password_verification_title)
                is FragmentState.VendorState -> getString(R.string.verification_title)
            }

            // The forgot-password link is shown only for the plain password check. For any vendor
            // it gets HIDDEN_VISIBILITY.
            binding.forgetPasswordButton.visibility = if (it is FragmentState.Empty) View.VISIBLE else HIDDEN_VISIBILITY
        })

        verificationViewModel.loadingState.observe(asLifecycle(), Observer {
            // Only LOADING swaps the content for the progress bar. Every other value, null
            // included, restores the content.
            when (it) {
                LoadingState.LOADING -> {
                    binding.progressBar.show()
                    binding.container.hide()
                }
                else -> {
                    binding.progressBar.hide()
                    binding.container.show()
                }
            }
        })

        // A password the model accepts is forwarded together with the current reason. If reason is
        // null, the password is dropped here.
        verificationViewModel.passwordEvents.observe(asLifecycle(), Observer { password ->
            verificationViewModel.reason.value?.let {
                navigationViewModel.verifyPassword(it, password)
            }
        })

        verificationViewModel.unknownErrorEvents.observe(asLifecycle(), Observer {
            Toast.makeText(requireContext(),
                R.string.error_unknown_try_begin,
                Toast.LENGTH_SHORT).show()
        })

        verificationViewModel.passwordError.observe(asLifecycle(), Observer {
            // An error marks the field and turns the description red with the error text. Without
            // an error, both the field mark and the normal description and colour are restored.
            if (it) {
                setEmptyError()
                binding.descriptionMessage.setTextColor(ResourcesCompat.getColor(
                    resources,
                    R.color.universal_error_color,
                    null))
                binding.descriptionMessage.text = getString(R.string.verification_password_description_error)
            } else {
                clearError()
                binding.descriptionMessage.setTextColor(ResourcesCompat.getColor(
                    resources,
                    R.color.chat_incoming_message_comment_color,
                    null))
                binding.descriptionMessage.text = getString(R.string.verification_password_description)
            }
        })

        verificationViewModel.submitEnabled.observe(asLifecycle(), Observer {
            // A null value leaves the button's enabled state unchanged.
            it ?: return@Observer
            binding.sendButton.isEnabled = it
        })

        // Created only once per fragment instance, so the behaviour survives view recreation.
        // Because it is observed with viewLifecycleOwner, the observer is removed along with the
        // view and re-added here on each new view.
        if (!::keyboardTriggerBehavior.isInitialized) {
            keyboardTriggerBehavior = KeyboardTriggerBehavior(requireActivity())
        }
        keyboardTriggerBehavior.observe(viewLifecycleOwner, keyboardStatusObserver)

    }

    //по умолчанию текст поля вода будет отображен красным цветом, но без текста самой ошибки
    private fun setEmptyError() {
        binding.passwordLayout.error = ""
    }

    private fun clearError() {
        // Null removes the error state that setEmptyError put on the layout.
        binding.passwordLayout.error = null
    }
}
