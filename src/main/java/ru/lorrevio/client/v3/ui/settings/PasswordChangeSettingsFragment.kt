/*
 * Runs the settings screen where a signed-in user changes their password, with all requests and
 * results passing through a view model. onViewCreated wires three text watchers and a submit
 * button, then subscribes to the view model's state LiveData. Each keystroke re-checks all three
 * fields, and the submit button is enabled only when every field is non-empty and has no error.
 * Submitting first compares the two new-password fields locally and calls the view model only on a
 * match. Each state the view model pushes back becomes a message or an error under one field. The
 * nullable binding is shared by every method and is cleared when the view is destroyed.
 */
package ru.lorrevio.client.v3.ui.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.android.notifications.NavigationUri
import ru.lorrevio.client.ui.applyWindowInsets
import ru.lorrevio.client.v3.mvp.settings.model.PasswordChangeSettingsContract
import ru.lorrevio.client.v3.mvp.settings.model.PasswordChangeSettingsViewModel
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.navigation.route.FragmentIntentRoute
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.Logger
import ru.lorrevio.client.databinding.PasswordChangeSettingsBinding

/**
 * Screen which allows user to change his password in settings
 *
 * All business logic routed to [viewModel] which can be accessed by [getPasswordChangeViewModel]
 */
class PasswordChangeSettingsFragment : MvpFragment() {

    /**
     * Built on first access through extractViewModel, so every call to getPasswordChangeViewModel
     * returns this same instance.
     */
    private val viewModel: PasswordChangeSettingsViewModel by lazy {
        (extractViewModel(PasswordChangeSettingsViewModel::class.java))
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the methods that use it go through
     * binding?.let, so callbacks that arrive with no view do nothing.
     */
    private var binding: PasswordChangeSettingsBinding? = null

    /**
     * returns business [PasswordChangeSettingsContract]
     */
    fun getPasswordChangeViewModel(): PasswordChangeSettingsContract {
        // Exposed as the contract type, so this screen only sees state, errorMessage and
        // changePassword.
        return viewModel
    }

    private fun observeViewModel() {
        val viewModel = getPasswordChangeViewModel()
        // Uses viewLifecycleOwner rather than the fragment, so the observer is removed with the
        // view and a recreated view does not gain a second one.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            handleState(it)
        })
    }

    private fun onSaveClicked(binding: PasswordChangeSettingsBinding, v: View) {
        val newPassword = binding.newPasswordInput.text.toString()
        val newRetryPassword = binding.newRetryPasswordInput.text.toString()
        // Raw strings are compared, so trailing spaces count: "abc " and "abc" do not match, the
        // error goes under the repeat field and no request is sent.
        if (newPassword != newRetryPassword) {
            val errorText = resources.getString(R.string.password_retry_error)
            showFieldError(errorText, binding.newRetryPasswordLayout)
            return
        }
        // The new password is the first argument and the current password the second.
        getPasswordChangeViewModel().changePassword(newPassword, binding.oldPasswordInput.text.toString())
    }

    /**
     * Any shown error also disables submit; a null text, such as an empty errorMessage, removes
     * the message but still leaves the button disabled.
     */
    private fun showFieldError(text: String?, layout: TextInputLayout) {
        binding?.let {
            it.submitButton.isEnabled = false
            layout.error = text
        }
    }

    /**
     * Clears the error only on the layout just edited, then re-enables submit when all three
     * layouts are error-free and non-empty. For example, a mismatch error on the repeat field
     * stays, and the button stays disabled, until the repeat field itself is edited again, even if
     * the new password is changed to match.
     */
    private fun updateSubmitButtonState(layout: TextInputLayout) {
        binding?.let {
            // Starts disabled so that every early failure of the three checks leaves the button
            // off.
            it.submitButton.isEnabled = false
            layout.error = null
            val isOldPasswordSet = (it.passwordLayout.error == null) && (it.oldPasswordInput.text.toString() != "")
            val isRetryPasswordSet =
                (it.newRetryPasswordLayout.error == null) && (it.newRetryPasswordInput.text.toString() != "")
            val isNewPasswordSet = (it.newPasswordLayout.error == null) && (it.newPasswordInput.text.toString() != "")
            if (isOldPasswordSet && isRetryPasswordSet && isNewPasswordSet) {
                it.submitButton.isEnabled = true
            }
        }
    }

    private fun showMessage(text: String) {
        MambaUiUtils.hideKeyboard(activity)
        // Phones get a snackbar on this fragment's view, tablets a long toast centred on screen;
        // the keyboard is hidden first in both cases.
        if (!MambaApplication.isTablet()) {
            MambaUiUtils.createSnackbar(requireView(), text).show()
        } else {
            val toast = Toast.makeText(activity, text, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    private fun handleState(state: PasswordChangeSettingsViewModel.PasswordChangeSettingsState?) {
        // A state that arrives with no view is dropped, and a null state falls through to the
        // empty else branch.
        binding?.let {
            when (state) {
                PasswordChangeSettingsViewModel.PasswordChangeSettingsState.STATE_SUCCESS -> {
                    Logger.i(logTag, "Change password success")
                    showMessage(getString(R.string.success_operation))
                }
                // No field error is set here, so the submit button keeps whatever state it had.
                PasswordChangeSettingsViewModel.PasswordChangeSettingsState.STATE_ERROR -> {
                    // only logs the state
                    Logger.i(logTag, "Show error state as result")
                }

                // case when user provided wrong current password
                PasswordChangeSettingsViewModel.PasswordChangeSettingsState.STATE_PASSWORD_WRONG -> {
                    Logger.i(logTag, "Password is wrong")
                    // A wrong current password marks the old-password field; each of the other
                    // rejection states below marks the new-password field, all using the view
                    // model's current errorMessage.
                    showFieldError(getPasswordChangeViewModel().errorMessage.value, it.passwordLayout)
                }
                // case when new password is weak
                PasswordChangeSettingsViewModel.PasswordChangeSettingsState.STATE_PASSWORD_WEAK -> {
                    Logger.i(logTag, "Password is weak")
                    showFieldError(getPasswordChangeViewModel().errorMessage.value, it.newPasswordLayout)
                }
                // case when user set too short password
                PasswordChangeSettingsViewModel.PasswordChangeSettingsState.STATE_PASSWORD_TOO_SHORT -> {
                    Logger.i(logTag, "Password too short")
                    showFieldError(getPasswordChangeViewModel().errorMessage.value, it.newPasswordLayout)
                }
                // case when user set password which contains his login
                PasswordChangeSettingsViewModel.PasswordChangeSettingsState.STATE_PASSWORD_CONTAINS_LOGIN -> {
                    Logger.i(logTag, "Password contains login")
                    showFieldError(getPasswordChangeViewModel().errorMessage.value, it.newPasswordLayout)
                }
                // case when user set password which contains invalid chars
                PasswordChangeSettingsViewModel.PasswordChangeSettingsState.STATE_PASSWORD_CONTAINS_INVALID_CHARS -> {
                    Logger.i(logTag, "Password contains invalid chars")
                    showFieldError(getPasswordChangeViewModel().errorMessage.value, it.newPasswordLayout)
                }
                // case when user set too popular password
                PasswordChangeSettingsViewModel.PasswordChangeSettingsState.STATE_PASSWORD_POPULAR -> {
                    Logger.i(logTag, "Password popular")
                    showFieldError(getPasswordChangeViewModel().errorMessage.value, it.newPasswordLayout)
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PasswordChangeSettingsBinding.inflate(inflater, container, false)
        // Inflated without attaching to the container; the fragment manager adds the root view
        // itself.
        val rootView = binding!!.root
        rootView.applyWindowInsets()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the watchers; a state that LiveData delivers at once
        // still finds the binding, because it was set in onCreateView.
        observeViewModel()
        initToolbar(view)

        binding?.let { binds ->
            with(binds) {
                newPasswordInput.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // An emptied field shows the empty error and disables submit; any other
                        // text clears this field's error and re-checks all three.
                        if (s.isNullOrEmpty()) {
                            val errorText = resources.getString(R.string.empty_error)
                            showFieldError(errorText, newPasswordLayout)
                        } else {
                            updateSubmitButtonState(newPasswordLayout)
                        }
                    }
                })

                newRetryPasswordInput.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (s.isNullOrEmpty()) {
                            val errorText = resources.getString(R.string.empty_error)
                            showFieldError(errorText, newRetryPasswordLayout)
                        } else {
                            updateSubmitButtonState(newRetryPasswordLayout)
                        }
                    }
                })

                oldPasswordInput.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (s.isNullOrEmpty()) {
                            val errorText = resources.getString(R.string.empty_error)
                            showFieldError(errorText, passwordLayout)
                        } else {
                            updateSubmitButtonState(passwordLayout)
                        }
                    }
                })

                // The hint is a format string filled with the app name.
                oldPasswordInput.hint = getString(R.string.signin_old_password, getString(R.string.app_name))
                submitButton.setOnClickListener {
                    onSaveClicked(this, it)
                }
            }
        }
    }

    /**
     * Route for opening this screen: it passes no arguments, uses the PasswordChange navigation
     * URI and builds a new fragment each time.
     */
    class PasswordChangeSettingsScreen : FragmentIntentRoute() {

        override val arguments: Bundle? get() = null

        override val uri: NavigationUri.PasswordChange get() = NavigationUri.PasswordChange

        override fun createFragment(): PasswordChangeSettingsFragment {
            return PasswordChangeSettingsFragment()
        }
    }
}
