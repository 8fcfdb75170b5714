/*
 * Runs a bottom-sheet password check for an account whose CheckPasswordData arrives in the
 * fragment arguments under "structure". onCreate builds a PasswordCheckPresenter with a
 * PasswordCheckRouter, and onViewCreated binds the views, wires the clicks and starts the check.
 * The presenter answers through PasswordCheckView callbacks: showContent reveals the form,
 * showCommonError fills the retry panel and dismissDialog closes the sheet. The presenter must
 * exist before onViewCreated runs, and views must be bound before any callback arrives. The
 * dismissed flag tells onDestroy whether the presenter closed the sheet or the user did.
 */
package com.vk.auth.ui.checkaccess

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.vk.auth.base.BaseBottomSheetFragment
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.main.AuthLib
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.ui.VkLoadingButton
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.extensions.makeVisible
import com.vk.core.extensions.setInvisible
import unnamed.ApiErrorViewDelegate
import unnamed.CommonError
import unnamed.R

internal abstract class BasePasswordCheckFragment : BaseBottomSheetFragment(), PasswordCheckView {

    companion object

    /**
     * Read once in onViewCreated and reused by restartCheck, so every retry checks the same login.
     */
    private lateinit var checkPasswordData: CheckPasswordData

    private lateinit var progress: ProgressBar
    private lateinit var contentGroup: Group

    private lateinit var errorView: TextView
    lateinit var errorImage: ImageView
    private lateinit var errorTitle: TextView
    private lateinit var errorDescription: TextView

    private lateinit var retryLayout: LinearLayout
    lateinit var retryBtn: VkAuthTextView
    /**
     * Keeps the button's layout text so the generic error branch can restore it after the code 106
     * branch has replaced it.
     */
    private var retryBtnText: CharSequence? = null
    private lateinit var passwordEditText: VkAuthPasswordView
    private lateinit var continueBtn: VkLoadingButton

    lateinit var presenter: PasswordCheckPresenter

    /**
     * Set only by dismissDialog; while it stays false, onDestroy treats the close as a user
     * cancel.
     */
    private var dismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val router = PasswordCheckRouter(requireContext())
        // Created here so it exists before onViewCreated calls startPasswordCheck; the fragment
        // itself is the view the presenter reports to.
        presenter = PasswordCheckPresenter(requireContext(), this, router)
    }

    override fun onDestroy() {
        // Disposing first stops pending requests from calling back into a destroyed view.
        presenter.dispose()
        // If the presenter never dismissed the sheet, for example on success or on SMS handoff,
        // every registered session is closed through AuthCloseAction.
        if (!dismissed) {
            AuthLib.forEachCallback(AuthCloseAction)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.description)
        errorView = view.findViewById(R.id.error_view)
        passwordEditText = view.findViewById(R.id.password_container)
        progress = view.findViewById(R.id.progress)
        contentGroup = view.findViewById(R.id.content_group)
        continueBtn = view.findViewById(R.id.next)

        retryBtn = view.findViewById(R.id.retry_button)
        retryBtnText = retryBtn.text
        retryLayout = view.findViewById(R.id.retry_layout)
        errorTitle = view.findViewById(R.id.load_error_title)
        errorDescription = view.findViewById(R.id.load_error_description)
        errorImage = view.findViewById(R.id.load_error_icon)

        // The "!!" throws if the fragment was created without a "structure" parcelable.
        checkPasswordData = arguments?.getParcelable<CheckPasswordData>("structure")!!

        continueBtn.setOnClickListener(::onContinueClick)
        retryLayout.setOnClickListener(::onRetryLayoutClick)

        // Starts the request as soon as views are bound; until showContent or showCommonError
        // runs, the progress bar stays as laid out.
        presenter.startPasswordCheck(checkPasswordData)

        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTheme(): Int = R.style.VkFastLoginBottomSheetTheme

    private fun onContinueClick(view: View) {
        presenter.submitPassword(passwordEditText.password)
    }

    private fun onRetryLayoutClick(view: View) {
        restartCheck()
    }

    private fun onRetryButtonClick(view: View) {
        restartCheck()
    }

    /**
     * Open for subclasses; shows the spinner and hides the error panel before repeating the same
     * request.
     */
    open fun restartCheck() {
        progress.makeVisible()
        retryLayout.setInvisible()
        presenter.startPasswordCheck(checkPasswordData)
    }

    override fun showUserInfo(userName: String, maskedPhone: String, avatarUrl: String?) {
    }

    override fun showPasswordError(text: String) {
        errorView.text = text
        errorView.makeVisible()
        passwordEditText.setPasswordBackgroundId(R.drawable.vk_auth_bg_edittext_error)
    }

    override fun dismissDialog() {
        dismissed = true
        dialog?.dismiss()
    }

    override fun showContent() {
        contentGroup.makeVisible()
        progress.setInvisible()
    }

    override fun showLoading() {
        continueBtn.setLoading(true)
    }

    /**
     * Hides the spinner, shows the retry panel, then fills it by API error code; code is null when
     * the error is not a VKApiExecutionException, which falls into the else branch.
     */
    override fun showCommonError(code: Int?, commonError: CommonError) {
        progress.setInvisible()
        retryLayout.makeVisible()

        when (code) {
            // The user has neither a password nor a phone
            106 -> {
                // The panel is filled only inside the block passed to commonError.handle.
                commonError.handle {
                    // For code 106 the retry button opens user-data confirmation instead of
                    // restarting the check.
                    retryBtn.setOnClickListener {
                        presenter.openUserDataConfirmation()
                    }

                    errorImage.setImageDrawable(
                        context?.getTintedDrawable(R.drawable.vk_icon_info_outline_56, R.color.vk_dynamic_blue)
                    )
                    errorTitle.text = context?.getString(R.string.vk_auth_load_not_enough_parameters)
                    errorDescription.text = context?.getString(R.string.vk_auth_load_user_has_neither_password_nor_phone)
                    retryBtn.text = context?.getString(R.string.vk_auth_phone_bind_phone)
                }
            }
            else -> {
                // Listener and text are set again on every error, because an earlier 106 error may
                // have replaced both.
                retryBtn.setOnClickListener(::onRetryButtonClick)
                retryBtn.text = retryBtnText
                errorImage.setImageDrawable(
                    context?.getTintedDrawable(R.drawable.vk_icon_globe_cross_outline_56, R.color.vk_icon_secondary)
                )
                errorTitle.text = context?.getString(R.string.vk_auth_load_network_title_error)
                errorDescription.text = context?.getString(R.string.vk_auth_load_network_error)
            }
        }
    }

    override fun hideLoading() {
        continueBtn.setLoading(false)
    }

    override fun createErrorDelegate(): ApiErrorViewDelegate = DefaultCommonApiErrorViewDelegate(requireContext())
}
