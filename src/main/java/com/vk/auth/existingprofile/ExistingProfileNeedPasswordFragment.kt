/*
 * Shows an existing profile's avatar and name and asks for that account's password, passing each
 * edit to the presenter, which drives errors, enabled state and prefilled passwords back through
 * the overrides. initViews looks up the views, attaches the text watcher and registers two
 * keyboard observers with KeyboardController. removeListeners detaches all three, and
 * onDestroyView removes the layout observer before the base teardown. removeListeners reads
 * lateinit fields, so it must only run after initViews.
 */
package com.vk.auth.existingprofile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.AuthUtils
import com.vk.core.extensions.makeVisible
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setThrottledClick
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import unnamed.AvatarImageHelper
import unnamed.BaseAuthFragment
import unnamed.KeyboardController
import unnamed.KeyboardLayoutObserver
import unnamed.R
import unnamed.ScrollingKeyboardObserver

open class ExistingProfileNeedPasswordFragment : BaseAuthFragment() {

    override val layoutRes = R.layout.vk_auth_existing_profile_login_need_password_fragment
    override val eventScreen = EventScreen.REGISTRATION_EXISTENT_ACCOUNT
    private val useAnimations: Boolean = true

    private lateinit var scrollingKeyboardObserver: ScrollingKeyboardObserver
    private var keyboardLayoutObserver: KeyboardLayoutObserver? = null

    private lateinit var rootContainer: View
    private lateinit var passwordView: EditText
    private lateinit var errorView: TextView

    /**
     * Both the login label and the title show the profile's full name; only the title wraps it in
     * the "log in as" string.
     */
    override fun bindUserInfo() {
        val controller = AvatarImageHelper.createController(requireContext())
        avatarView.setImage(existingProfileInfo.profile.avatarUrl, controller)

        loginView.text = existingProfileInfo.profile.fullName
        titleView.text = getString(R.string.vk_auth_log_in_as, existingProfileInfo.profile.fullName)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        rootContainer = view.findViewById(R.id.existing_profile_need_password_container)
        scrollView = view.findViewById(R.id.base_auth_scrollable_content_container)
        val passwordContainer: VkAuthPasswordView = view.findViewById(R.id.password_container)
        view.findViewById<View>(R.id.existing_fragment_forget_password)
            .setThrottledClick { presenter.onForgetPasswordClick() }
        passwordView = view.findViewById(R.id.vk_password)
        passwordView.addTextChangedListener(passwordTextWatcher)
        errorView = view.findViewById(R.id.auth_existing_profile_error)

        // When the keyboard changes, the content scrolls down by the title's bottom edge, so a
        // title ending at y=300 gives scrollTo(0, 300) and the fields below it stay in view.
        scrollingKeyboardObserver = ScrollingKeyboardObserver(scrollView) {
            scrollView?.scrollTo(0, titleView.bottom)
        }
        KeyboardController.addObserver(scrollingKeyboardObserver)
        keyboardLayoutObserver = KeyboardLayoutObserver(rootContainer)
        KeyboardController.addObserver(keyboardLayoutObserver!!)

        // Posting waits until the view is attached and laid out before asking for the keyboard on
        // the password field.
        view.post { AuthUtils.showKeyboard(passwordView) }
    }

    override fun removeListeners() {
        KeyboardController.removeObserver(scrollingKeyboardObserver)
        keyboardLayoutObserver?.let { KeyboardController.removeObserver(it) }
        passwordView.removeTextChangedListener(passwordTextWatcher)
    }

    /**
     * The login argument is not used; a non-null password is set with the cursor after its last
     * character ("abc" puts the selection at 3), and null empties the field.
     */
    override fun fillPassword(login: String, password: String?) {
        if (password != null) {
            passwordView.setText(password)
            passwordView.setSelection(password.length)
        } else {
            passwordView.setText("")
        }
    }

    /**
     * Resets the field to its stated background and collapses the error text, undoing showError.
     */
    override fun clearError() {
        passwordView.setBackgroundResource(R.drawable.vk_auth_bg_edittext_stated)
        errorView.setGone()
    }

    /**
     * Uses the error background and makes the error text visible before setting the message.
     */
    override fun showError(error: String) {
        passwordView.setBackgroundResource(R.drawable.vk_auth_bg_edittext_error)
        errorView.makeVisible()
        errorView.text = error
    }

    override fun setInputEnabled(inputEnabled: Boolean) {
        passwordView.isEnabled = inputEnabled
    }

    /**
     * Only afterTextChanged does work, sending the whole current text to the presenter after every
     * edit, including text set through fillPassword.
     */
    private inner class PasswordTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) = presenter.onPasswordChanged(s.toString())

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * The layout observer is removed here as well as in removeListeners, before the base fragment
     * tears down its view.
     */
    override fun onDestroyView() {
        keyboardLayoutObserver?.let { KeyboardController.removeObserver(it) }

        super.onDestroyView()
    }

    /**
     * Although declared after initViews, this initializer runs when the fragment is constructed,
     * so the watcher already exists when initViews attaches it.
     */
    private val passwordTextWatcher = PasswordTextWatcher()
}
