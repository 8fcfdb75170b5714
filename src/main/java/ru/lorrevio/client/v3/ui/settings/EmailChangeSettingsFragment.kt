/*
 * Lets the user change the account email: the screen shows the current address taken from its
 * arguments, checks the email and password fields as they are typed, and sends both to the view
 * model when Save is pressed. The view model's state, currentEmail and passwordRequired LiveData
 * drive the UI. renderState switches between progress and content and turns rejections from the
 * view model into field errors. The save button is enabled only while neither field layout shows
 * an error, a rule kept jointly by the four show/clear error helpers.
 */
package ru.lorrevio.client.v3.ui.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.setClearAction
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.settings.model.EmailChangeSettingsViewModel
import ru.lorrevio.client.v3.mvp.settings.model.IEmailChangeSettingsViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.databinding.FragmentEmailChangeSettingsBinding
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.Logger
import androidx.lifecycle.Observer

class EmailChangeSettingsFragment : MvpFragment() {

    /**
     * Set only between onCreateView and onDestroyView, and every helper returns early when it is
     * null, so calls that arrive after the view is gone do nothing.
     */
    private var binding: FragmentEmailChangeSettingsBinding? = null

    /**
     * Created on first access to viewModel, and the public property exposes it only through the
     * IEmailChangeSettingsViewModel interface.
     */
    private val _viewModel by lazy { extractViewModel(EmailChangeSettingsViewModel::class.java) }

    val viewModel: IEmailChangeSettingsViewModel
        get() = _viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmailChangeSettingsBinding.inflate(inflater, container, false)
        val root = binding!!.root
        root.applyWindowInsets()
        return root
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so each new view registers them again and a
        // destroyed view stops receiving updates.
        observeViewModel()
        initToolbar(view)
        val binding = this.binding ?: return
        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    val error = resources.getString(R.string.empty_error)
                    showEmailError(error)
                } else if (!Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                    val error = resources.getString(R.string.email_error)
                    showEmailError(error)
                } else {
                    clearEmailError()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.saveButton.setOnClickListener {
            // Both fields are read at click time, and the button can only be clicked while it is
            // enabled, which the error helpers allow only when neither field shows an error.
            viewModel.changeEmail(binding.email.text.toString(), binding.password.text.toString())
        }

        // Clearing changes the text, so the watcher above runs and shows empty_error.
        binding.email.setClearAction { it.text.clear() }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Called on every view creation, including after rotation, so loadEmail sees the
            // argument each time.
            val emailArg = arguments?.getString(ARG_EMAIL) ?: ""
            loadEmail(emailArg)

            state.observe(viewLifecycleOwner, Observer {
                renderState(it)
            })

            currentEmail.observe(viewLifecycleOwner, Observer {
                showEmail(it)
            })

            // Only a true value has an effect. A false value leaves the block as it is, so once it
            // is shown it stays visible for this view.
            passwordRequired.observe(viewLifecycleOwner, Observer { confirmationRequired ->
                if (confirmationRequired) {
                    showPasswordBlock()
                }
            })
        }
    }

    private fun showPasswordBlock() {
        val binding = this.binding ?: return
        binding.passwordBlock.show()

        binding.password.hint = getString(R.string.password_verification_hint, getString(R.string.app_name))

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty password gets empty_error, and any other text clears the error. No
                // format check is made here, and a rejected password is reported later through
                // STATE_PASSWORD_ERROR.
                if (s == null || s.isEmpty()) {
                    val error = resources.getString(R.string.empty_error)
                    showPasswordError(error)
                } else {
                    clearPasswordError()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun showEmail(email: String?) {
        Logger.i(logTag, "Email update '$email'")
        val binding = this.binding ?: return
        // setText runs the email watcher added in onViewCreated, so the loaded address is checked
        // at once and a null email ends up showing empty_error.
        binding.email.setText(email ?: "")

        binding.description.apply {
            show()
            text = getString(R.string.setting_email_description, email, getString(R.string.app_name))
        }
    }

    private fun showEmailError(error: String) {
        val binding = this.binding ?: return
        // Any error disables saving, and only a clear helper can enable it again, once both
        // layouts are free of errors.
        binding.saveButton.isEnabled = false
        binding.emailLayout.error = error
    }

    private fun clearEmailError() {
        val binding = this.binding ?: return
        // The button is disabled first so that it ends up enabled only when the check below
        // passes. Example: if the email is now valid but the password still shows empty_error, the
        // button stays disabled.
        binding.saveButton.isEnabled = false
        binding.emailLayout.error = null
        // Saving is allowed only while neither field shows an error
        if (binding.passwordLayout.error == null) {
            binding.saveButton.isEnabled = true
        }
    }

    private fun showPasswordError(error: String) {
        val binding = this.binding ?: return
        binding.saveButton.isEnabled = false
        binding.passwordLayout.error = error
    }

    private fun clearPasswordError() {
        val binding = this.binding ?: return
        binding.saveButton.isEnabled = false
        binding.passwordLayout.error = null
        // Mirrors clearEmailError: enabling also requires the email layout to have no error.
        if (binding.emailLayout.error == null) {
            binding.saveButton.isEnabled = true
        }
    }

    private fun showMessage(message: String?) {
        MambaUiUtils.hideKeyboard(activity)
        // Phones get a snackbar on this view, with a null message shown as empty text. Tablets get
        // a long toast centered on the screen.
        if (!MambaApplication.isTablet()) {
            MambaUiUtils.makeSnackbar(requireView(), message.orEmpty()).show()
        } else {
            val toast = Toast.makeText(activity, message, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    private fun renderState(state: EmailChangeSettingsViewModel.EmailChangeSettingsState?) {
        val binding = this.binding ?: return
        // A null state or any unlisted value falls into the empty else branch and leaves the
        // screen unchanged.
        when (state) {
            EmailChangeSettingsViewModel.EmailChangeSettingsState.STATE_LOADING -> {
                Logger.i(logTag, "Show loading email...")
                // Loading is the only state that hides the content. Every other listed state hides
                // the progress and shows the content again.
                binding.pageProgress.progressAnim.show()
                binding.pageContent.hide()
            }
            EmailChangeSettingsViewModel.EmailChangeSettingsState.STATE_IDLE -> {
                Logger.i(logTag, "Show idle state")
                binding.pageProgress.progressAnim.hide()
                binding.pageContent.show()
            }
            EmailChangeSettingsViewModel.EmailChangeSettingsState.STATE_SUCCESS -> {
                Logger.i(logTag, "Change email success")
                binding.pageProgress.progressAnim.hide()
                binding.pageContent.show()
                val message = getString(R.string.success_operation)
                showMessage(message)
            }
            EmailChangeSettingsViewModel.EmailChangeSettingsState.STATE_EMAIL_FORMAT_ERROR -> {
                Logger.i(logTag, "Change email format_error")
                binding.pageProgress.progressAnim.hide()
                binding.pageContent.show()
                val message = resources.getString(R.string.email_error)
                // Rejections are routed through the field error helpers, so the save button stays
                // disabled until the user edits that field and its watcher clears the error.
                showEmailError(message)
            }
            EmailChangeSettingsViewModel.EmailChangeSettingsState.STATE_PASSWORD_ERROR -> {
                Logger.i(logTag, "Change email password error")
                binding.pageProgress.progressAnim.hide()
                binding.pageContent.show()
                val message = resources.getString(R.string.verification_password_description_error)
                showPasswordError(message)
            }
            EmailChangeSettingsViewModel.EmailChangeSettingsState.STATE_ERROR -> {
                Logger.i(logTag, "Change email error")
                binding.pageProgress.progressAnim.hide()
                // A generic failure only restores the content. No message is shown, and any field
                // errors stay as they are.
                binding.pageContent.show()
            }
            EmailChangeSettingsViewModel.EmailChangeSettingsState.STATE_EMAIL_ALREADY_EXISTS_ERROR -> {
                Logger.i(logTag, "Change email exists error")
                binding.pageProgress.progressAnim.hide()
                binding.pageContent.show()
                val message = resources.getString(R.string.email_exists_error)
                showEmailError(message)
            }
            else -> {}
        }
    }

    class Builder(
            private val emailValue: String
    ) : FragmentRoute() {

        /**
         * Each read builds a new Bundle through createArguments, holding the address under
         * ARG_EMAIL.
         */
        override val arguments: Bundle get() = createArguments()

        /**
         * EmailChangeSettingsActivity also calls this directly and assigns the result to the
         * fragment it builds.
         */
        fun createArguments(): Bundle =
                Bundle().apply {
                    putString(ARG_EMAIL, emailValue)
                }

        override fun createFragment(): EmailChangeSettingsFragment =
                EmailChangeSettingsFragment()
    }

    companion object {
        /**
         * The key is shared by Builder, which writes the address, and observeViewModel, which
         * reads it back and falls back to an empty string.
         */
        private const val ARG_EMAIL = "ARG_EMAIL"
    }
}
