/*
 * Runs the sign-up screen where the user chooses a password, serving as the view for
 * EnterPasswordPresenter. Text typed into the two password fields goes through text watchers to
 * the presenter, which calls back into the show methods to paint errors, the strength bar and the
 * continue button state. onViewCreated binds views, registers listeners and observers, then
 * attaches the presenter, and onDestroyView removes the same listeners and observers. When the
 * presenter reports strong-password mode, the repeat field is hidden and the strength bar is shown
 * in its place.
 */
package com.vk.auth.enterpassword

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.utils.AuthUtils
import com.vk.core.extensions.getColorCompat
import com.vk.core.extensions.makeVisible
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setThrottledClick
import com.vk.core.snackbar.VkSnackbar
import com.vk.registration.funnels.RegistrationElementsTracker
import com.vk.registration.funnels.TrackingElement
import com.vk.registration.funnels.TrackingElement.Registration
import com.vk.stat.sak.scheme.SchemeStatSak
import unnamed.R
import unnamed.ContextThemeHelper
import io.reactivex.rxjava3.core.Observable
import unnamed.KeyboardLayoutObserver
import unnamed.ScrollingKeyboardObserver
import unnamed.SuperAppApi
import unnamed.TextChangeEvent
import unnamed.TextViewEvents
import unnamed.TrackingTextWatcher
import unnamed.EnterPasswordView
import unnamed.KeyboardController
import unnamed.EditTextUtils

internal open class EnterPasswordFragment :
    BaseAuthFragment<EnterPasswordPresenter>(),
    EnterPasswordView {

    companion object {
        private const val KEY_IS_ADDITIONAL_SIGN_UP = "isAdditionalSignUp"

        /**
         * Builds the bundle that onCreate reads. A fragment created without arguments fails in
         * onCreate on the non-null assertion.
         */
        fun createArguments(isAdditionalSignUp: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(KEY_IS_ADDITIONAL_SIGN_UP, isAdditionalSignUp)
            return bundle
        }
    }

    lateinit var rootContainer: View
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var errorView: TextView
    lateinit var passwordSmartTextInputLayout: VkAuthPasswordView
    lateinit var repeatPasswordSmartTextInputLayout: VkAuthPasswordView
    lateinit var passwordView: EditText
    lateinit var repeatPasswordView: EditText
    lateinit var enterPasswordProgressBarView: VkEnterPasswordProgressBarView

    /**
     * Set from the arguments in onCreate and used only to pick the analytics screen in
     * getEventScreen.
     */
    private var isAdditionalSignUp: Boolean = false

    // Each field's visibility toggle also applies to the other field
    private val passwordTransformationToggle: ((Boolean) -> Unit) = {
        repeatPasswordSmartTextInputLayout.setPasswordTransformationEnabled(it)
    }
    private val repeatPasswordTransformationToggle: ((Boolean) -> Unit) = {
        passwordSmartTextInputLayout.setPasswordTransformationEnabled(it)
    }

    /**
     * Property initializers and init blocks run in declaration order, so initFragment runs before
     * the observer and watcher fields below are initialized.
     */
    init {
        initFragment()
    }

    /**
     * Both keyboard observers are created in onViewCreated and unregistered in onDestroyView. The
     * scrolling one is lateinit, so onDestroyView assumes onViewCreated has already run.
     */
    private var rootLayoutObserver: KeyboardLayoutObserver? = null
    private lateinit var scrollingKeyboardObserver: ScrollingKeyboardObserver

    /**
     * Watchers are created once per fragment, so the same objects added in onViewCreated can be
     * removed in onDestroyView. Each field gets two watchers: one forwards its text to the
     * presenter and one reports to the registration tracker.
     */
    private val passwordTextWatcher = PasswordTextWatcher()
    private val passwordTrackingWatcher = TrackingTextWatcher(Registration.PASSWORD, RegistrationElementsTracker)
    private val repeatPasswordTextWatcher = RepeatPasswordTextWatcher()
    private val repeatPasswordTrackingWatcher = TrackingTextWatcher(Registration.PASSWORD_VERIFY, RegistrationElementsTracker)

    private inner class PasswordTextWatcher : TextWatcher {
        // afterTextChanged fires on every change, including programmatic setText from
        // fillPasswords, so the presenter sees each value the field takes.
        override fun afterTextChanged(s: Editable) {
            presenter.onPasswordChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    }

    private inner class RepeatPasswordTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.setRepeatPassword(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    }

    /**
     * Each setText triggers the watchers registered in onViewCreated, so the presenter is notified
     * of both restored values.
     */
    override fun fillPasswords(password: String, repeatedPassword: String) {
        passwordView.setText(password)
        repeatPasswordView.setText(repeatedPassword)
    }

    override fun setContinueButtonEnabled(enabled: Boolean) {
        // continueButton is nullable, so this call does nothing when the layout has no button.
        continueButton?.isEnabled = enabled
    }

    override fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) = Unit

    /**
     * Does nothing once the fragment has no context. The icon color is resolved from the
     * theme-wrapped context, not the raw one.
     */
    override fun showErrorSnackbar(errorText: String) {
        context?.let {
            val themedContext = ContextThemeHelper.wrap(it)
            VkSnackbar.Builder(themedContext, SuperAppApi.uiBridge().snackbarTheme())
                .setMessage(errorText).setIcon(R.drawable.vk_icon_error_circle_24)
                .setIconColor(themedContext.getColorCompat(R.color.vk_destructive)).build().show()
        }
    }

    /**
     * Each read builds a new observable bound to the current passwordView, so callers should read
     * it only while the view exists.
     */
    override val passwordInputObservable: Observable<TextChangeEvent>
        get() = TextViewEvents.textChanges(passwordView)

    override fun createPresenter(savedInstanceState: Bundle?): EnterPasswordPresenter {
        return EnterPasswordPresenter()
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen {
        return if (isAdditionalSignUp) SchemeStatSak.EventScreen.REGISTRATION_PASSWORD_ADD
        else SchemeStatSak.EventScreen.REGISTRATION_PASSWORD
    }

    /**
     * The lambdas read the field text when they are invoked, not when the list is built, so the
     * tracker gets the current values.
     */
    override val trackingElements: List<Pair<TrackingElement.Registration, () -> String?>>
        get() = listOf(
            Registration.PASSWORD to { EditTextUtils.getTextString(passwordView) },
            Registration.PASSWORD_VERIFY to { EditTextUtils.getTextString(repeatPasswordView) }
        )

    /**
     * Marks both fields with the error background and shows the message, whichever field actually
     * caused the mismatch.
     */
    override fun showPasswordsNotEqualError() {
        val errorText = getString(R.string.vk_auth_sign_up_enter_password_error_equality)
        passwordView.setBackgroundResource(R.drawable.vk_auth_bg_edittext_error)
        repeatPasswordView.setBackgroundResource(R.drawable.vk_auth_bg_edittext_error)
        errorView.visibility = View.VISIBLE
        errorView.text = errorText
    }

    override fun showMinLengthError(minLength: Int) {
        // minLength is formatted into the message, for example 8 yields text stating an
        // 8-character minimum.
        val errorText = getString(R.string.vk_auth_sign_up_enter_password_error_to_short, minLength)
        passwordView.setBackgroundResource(R.drawable.vk_auth_bg_edittext_error)
        repeatPasswordView.setBackgroundResource(R.drawable.vk_auth_bg_edittext_error)
        errorView.visibility = View.VISIBLE
        errorView.text = errorText
    }

    /**
     * Each complexity method formats a bold label into a longer message, then bolds that label
     * again by finding it in the result. OK passes 100 with green, normal 65 with orange, and
     * error or invalid 20 with red.
     */
    override fun showOkComplexity() {
        val complexityScore = resources.getString(R.string.vk_auth_sign_up_enter_password_complexity_ok_bold)
        val message = resources.getString(R.string.vk_auth_sign_up_enter_password_complexity_ok, complexityScore)
        val color = requireContext().getColorCompat(R.color.vk_dynamic_green)
        val boldMessage = message.boldSubstring(complexityScore)
        enterPasswordProgressBarView.update(boldMessage, 100, color)
    }

    override fun showNormalComplexity(normalText: String) {
        val complexityScore = resources.getString(R.string.vk_auth_sign_up_enter_password_complexity_normal_bold)
        val message = resources.getString(R.string.vk_auth_sign_up_enter_password_complexity_not_ok, complexityScore, normalText)
        val color = requireContext().getColorCompat(R.color.vk_dynamic_orange)
        val boldMessage = message.boldSubstring(complexityScore)
        enterPasswordProgressBarView.update(boldMessage, 65, color)
    }

    override fun showErrorComplexity(errorText: String) {
        val complexityScore = resources.getString(R.string.vk_auth_sign_up_enter_password_complexity_error_bold)
        val message = resources.getString(R.string.vk_auth_sign_up_enter_password_complexity_not_ok, complexityScore, errorText)
        val color = requireContext().getColorCompat(R.color.vk_dynamic_red)
        val boldMessage = message.boldSubstring(complexityScore)
        enterPasswordProgressBarView.update(boldMessage, 20, color)
    }

    override fun showInvalidComplexity(invalidText: String) {
        val complexityScore = resources.getString(R.string.vk_auth_sign_up_enter_password_complexity_invalid_bold)
        val message = resources.getString(R.string.vk_auth_sign_up_enter_password_complexity_not_ok, complexityScore, invalidText)
        val color = requireContext().getColorCompat(R.color.vk_dynamic_red)
        val boldMessage = message.boldSubstring(complexityScore)
        enterPasswordProgressBarView.update(boldMessage, 20, color)
    }

    /**
     * Resets the bar to 0 with a secondary color and the minimum-length hint. It is called before
     * attachView, so getMinPasswordLength must work without an attached view.
     */
    override fun showPasswordRequirements() {
        val message = resources.getString(R.string.vk_auth_sign_up_enter_password_contents, presenter.getMinPasswordLength())
        val color = requireContext().getColorCompat(R.color.vk_text_secondary)
        enterPasswordProgressBarView.setText(message)
        enterPasswordProgressBarView.setTextColor(color)
        enterPasswordProgressBarView.setProgress(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws if no arguments were set, so the fragment must be created with createArguments.
        // The flag is read before super.onCreate runs.
        isAdditionalSignUp = arguments?.getBoolean(KEY_IS_ADDITIONAL_SIGN_UP)!!
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView(inflater, container, R.layout.vk_auth_enter_password_fragment)
    }

    /**
     * Undoes every registration made in onViewCreated. The keyboard observers must be removed
     * because they hold references to this view's container and scroll view.
     */
    override fun onDestroyView() {
        presenter.onDestroy()
        passwordSmartTextInputLayout.removePasswordTransformationListener(passwordTransformationToggle)
        repeatPasswordSmartTextInputLayout.removePasswordTransformationListener(repeatPasswordTransformationToggle)
        passwordView.removeTextChangedListener(passwordTextWatcher)
        passwordView.removeTextChangedListener(passwordTrackingWatcher)
        repeatPasswordView.removeTextChangedListener(repeatPasswordTextWatcher)
        repeatPasswordView.removeTextChangedListener(repeatPasswordTrackingWatcher)
        KeyboardController.removeObserver(scrollingKeyboardObserver)
        rootLayoutObserver?.let {
            KeyboardController.removeObserver(it)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootContainer = view.findViewById(R.id.vk_auth_enter_password_container)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        errorView = view.findViewById(R.id.error)
        passwordSmartTextInputLayout = view.findViewById(R.id.password_smart_layout)
        repeatPasswordSmartTextInputLayout = view.findViewById(R.id.repeat_password_smart_layout)
        passwordView = view.findViewById(R.id.vk_password)
        repeatPasswordView = view.findViewById(R.id.vk_repeat_password)
        // Each toggle listener mirrors the visibility state onto the opposite field, keeping both
        // fields masked or unmasked together.
        passwordSmartTextInputLayout.addPasswordTransformationListener(passwordTransformationToggle)
        repeatPasswordSmartTextInputLayout.addPasswordTransformationListener(repeatPasswordTransformationToggle)
        passwordView.setBackgroundResource(R.drawable.vk_auth_bg_edittext_stated)
        repeatPasswordView.setBackgroundResource(R.drawable.vk_auth_bg_edittext_stated)
        passwordView.addTextChangedListener(passwordTextWatcher)
        passwordView.addTextChangedListener(passwordTrackingWatcher)
        repeatPasswordView.addTextChangedListener(repeatPasswordTextWatcher)
        repeatPasswordView.addTextChangedListener(repeatPasswordTrackingWatcher)
        enterPasswordProgressBarView = view.findViewById(R.id.progress_bar)

        // Shows the requirements hint before the presenter attaches and can replace it with
        // complexity feedback.
        showPasswordRequirements()
        continueButton?.setThrottledClick {
            presenter.submit()
        }
        // The keyboard opens only on first creation, not when the view is restored from saved
        // state.
        if (savedInstanceState == null) {
            AuthUtils.showKeyboard(passwordView)
        }
        // Attached after all listeners are in place, so callbacks from the presenter find every
        // view bound.
        presenter.attachView(this)
        // Strong-password mode hides the repeat field and shows the strength bar. Otherwise the
        // repeat field is shown and the bar is hidden.
        if (presenter.isStrongPasswordEnabled()) {
            repeatPasswordSmartTextInputLayout.setGone()
            enterPasswordProgressBarView.makeVisible()
        } else {
            repeatPasswordSmartTextInputLayout.makeVisible()
            enterPasswordProgressBarView.setGone()
        }
        rootLayoutObserver = KeyboardLayoutObserver(rootContainer) .also { KeyboardController.addObserver(it) }
        // When the keyboard changes, scrolls so the bottom of the continue button is in view.
        scrollingKeyboardObserver = ScrollingKeyboardObserver(scrollView) {
            continueButton?.let { loadingButton ->
                scrollView?.scrollTo(0, loadingButton.bottom)
            }
        }.also { KeyboardController.addObserver(it) }
    }

    /**
     * Bolds the first occurrence of substring. For "Strong password" and "Strong", start is 0 and
     * end is 6. The substring must be present, because indexOf returning -1 would give an invalid
     * span start.
     */
    private fun String.boldSubstring(substring: String): SpannableString {
        val start = indexOf(substring)
        val end = start + substring.length
        return SpannableString(this).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
