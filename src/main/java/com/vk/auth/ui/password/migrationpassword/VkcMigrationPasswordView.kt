/*
 * Shows a password prompt driven by the same VkAskPasswordPresenter as the ask-password screen,
 * talking to it through AskPasswordViewContract. Init inflates the layout, takes the activity from
 * the context as the presenter's router, routes the keyboard action and the next button to
 * password submission, and sends the another-account link to the presenter's forgot-password path.
 * The presenter's auth listener is registered on attach and closed on detach. Compared with the
 * ask-password view, this layout has no description or not-my-account views, and user info fills
 * only name, phone and avatar.
 */
package com.vk.auth.ui.password.migrationpassword

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkAuthTextView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.ui.password.askpassword.VkAskPasswordPresenter
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.findActivity
import com.vk.core.extensions.makeVisible
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import unnamed.ApiErrorViewDelegate
import unnamed.AskPasswordData
import unnamed.AskPasswordRouter
import unnamed.AskPasswordViewContract
import unnamed.AvatarParamsFactory
import unnamed.ContextThemeHelper
import unnamed.LoginAskPasswordData
import unnamed.RAttr
import unnamed.RDrawable
import unnamed.RId
import unnamed.RLayout
import unnamed.RString
import unnamed.SuperAppApi

class VkcMigrationPasswordView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ContextThemeHelper.wrap(ctx), attrs, defStyleAttr), AskPasswordViewContract {

    private val presenter: VkAskPasswordPresenter
    private val nameText: TextView
    private val phoneText: TextView
    private val errorText: TextView
    private val passwordView: VkAuthPasswordView
    private val avatarController: VKImageController<View>
    private val nextButton: VkLoadingButton

    init {
        LayoutInflater.from(context).inflate(RLayout.vk_ok_to_vkc_ask_password_layout, this, true)

        val activity = context.findActivity()
        // The cast throws ClassCastException when the found activity does not implement
        // AskPasswordRouter.
        presenter = VkAskPasswordPresenter(context, this, activity as AskPasswordRouter)

        nameText = findViewById(RId.name)
        phoneText = findViewById(RId.phone)
        errorText = findViewById(RId.error_view)
        passwordView = findViewById(RId.password_container)
        // Passing the editor action here lets the keyboard submit work the same as the next
        // button.
        passwordView.setActionClickListener({ onPasswordEditorAction() }, true)
        avatarController = SuperAppApi.getUiBridge().getImageControllerFactory().create(context)
        // Replaces the layout placeholder with the image controller's view, which showUserInfo
        // later loads the avatar into.
        findViewById<VKPlaceholderView>(RId.profile_avatar_placeholder).replaceWith(avatarController.view)
        nextButton = findViewById(RId.next)
        nextButton.setOnClickListener { onNextClick() }
        findViewById<VkAuthTextView>(RId.another_account).setOnClickListener { onAnotherAccountClick() }
    }

    private fun onPasswordEditorAction() {
        presenter.onPasswordEntered(passwordView.password)
    }

    private fun onNextClick() {
        presenter.onPasswordEntered(passwordView.password)
    }

    private fun onAnotherAccountClick() {
        // The another-account link reuses the presenter's forgot-password handler.
        presenter.onForgotPasswordClicked()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.registerAuthListener()
    }

    override fun onDetachedFromWindow() {
        // Closes the presenter before the superclass detach, pairing with the registration in
        // onAttachedToWindow.
        presenter.onClose()
        super.onDetachedFromWindow()
    }

    fun setAskPasswordData(askPasswordData: AskPasswordData) {
        // The presenter receives the data in every case, whatever its type.
        presenter.setAskPasswordData(askPasswordData)
        if (askPasswordData is LoginAskPasswordData && askPasswordData.userProfile == null) {
            val email = askPasswordData.login
            val fullText = context.getString(RString.vk_connect_ask_password_by_email, email)
            // The login's first occurrence in the formatted text gives the span start and its
            // length gives the end; with a start of 20 and a 9-character login, the span covers
            // indices 20 to 29.
            val emailStart = fullText.indexOf(email)
            val resultText = SpannableString(fullText)
            val colorAccent = context.resolveColor(RAttr.vk_text_primary)
            resultText.setSpan(ForegroundColorSpan(colorAccent), emailStart, emailStart + email.length, 0)
            // The styled text is not applied to any view in this layout
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        nextButton.setLoading(true)
    }

    override fun hideProgress() {
        nextButton.setLoading(false)
    }

    override fun hideUserInfo() {}

    override fun showNotMyAccountDialog() {}

    override fun hideError() {
        errorText.setGone()
        // Null restores the default field background that showError replaced.
        passwordView.setPasswordBackgroundId(null)
    }

    override fun showError(textError: String) {
        errorText.text = textError
        errorText.makeVisible()
        // The error state shows the message and swaps the password field to the error drawable;
        // hideError undoes both.
        passwordView.setPasswordBackgroundId(RDrawable.vk_auth_bg_edittext_error)
    }

    override fun createCommonErrorViewDelegate(): ApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(context)
    }

    override fun showUserInfo(
        name: String?, phone: String?, avatarUrl: String?, isNotMyAccountVisible: Boolean
    ) {
        nameText.text = name
        // The nullable phone is passed straight to VkPhoneFormatUtils.formatPhone, and its result
        // becomes the label text.
        phoneText.text = VkPhoneFormatUtils.formatPhone(phone)
        avatarController.load(avatarUrl, AvatarParamsFactory.create(context))
    }
}
