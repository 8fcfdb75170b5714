/*
 * Renders a password prompt and forwards user input to a VkAskPasswordPresenter, which calls back
 * through the AskPasswordViewContract methods to show progress, errors, user info and the
 * not-my-account sheet. The constructor inflates the layout, finds the hosting FragmentActivity to
 * act as the presenter's router, and wires the keyboard action, the next button and the
 * not-my-account link to presenter calls. The presenter's auth listener is registered on attach
 * and released through onClose on detach. Callers pass the account through setAskPasswordData,
 * which also picks the description text.
 */
package com.vk.auth.ui.password.askpassword

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.makeVisible
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisibleOrGone
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import unnamed.ApiErrorViewDelegate
import unnamed.AskPasswordData
import unnamed.AskPasswordRouter
import unnamed.AskPasswordViewContract
import unnamed.AvatarParamsFactory
import unnamed.BottomSheetStatDelegate
import unnamed.BottomSheetStyler
import unnamed.ContextThemeHelper
import unnamed.DialogButtonListener
import unnamed.DrawableLoader
import unnamed.LoginAskPasswordData
import unnamed.RAttr
import unnamed.RDrawable
import unnamed.RId
import unnamed.RLayout
import unnamed.RString
import unnamed.SuperAppApi

/**
 * The context handed to ConstraintLayout is the ContextThemeHelper wrapper, so the inflation and
 * view lookups in init run against it rather than ctx.
 */
open class VkAskPasswordView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ContextThemeHelper.wrap(ctx), attrs, defStyleAttr), AskPasswordViewContract {

    private val presenter: VkAskPasswordPresenter
    private val nameText: TextView
    private val phoneText: TextView
    private val descriptionText: TextView
    private val errorText: TextView
    private val passwordView: VkAuthPasswordView
    private val avatarController: VKImageController<View>
    private val notMyAccountView: View
    private val nextButton: VkLoadingButton
    private val userGroup: Group

    init {
        LayoutInflater.from(context).inflate(RLayout.vk_ask_password_layout, this, true)

        // Unwrap the context until the hosting activity is found
        var hostContext: Context = context
        // Walks down baseContext links because wrappers, including the theme wrapper, sit between
        // this view and the activity; the loop stops at the first FragmentActivity or at a context
        // that is not a ContextWrapper.
        while (hostContext !is FragmentActivity && hostContext is ContextWrapper) {
            hostContext = hostContext.baseContext
        }
        // Throws if no FragmentActivity was found, and the cast below throws if that activity does
        // not implement AskPasswordRouter, so this view can only live in such an activity.
        val activity = (hostContext as? FragmentActivity)!!
        presenter = VkAskPasswordPresenter(
            context,
            this,
            activity as AskPasswordRouter
        )

        nameText = findViewById(RId.name)
        phoneText = findViewById(RId.phone)
        descriptionText = findViewById(RId.description)
        errorText = findViewById(RId.error_view)
        passwordView = findViewById(RId.password_container)
        // The keyboard action and the next button both submit the current password text through
        // the same presenter call.
        passwordView.setActionClickListener({ onPasswordEditorAction() }, true)
        avatarController = SuperAppApi.getUiBridge().getImageControllerFactory().create(context)
        // The layout's placeholder is swapped for the image controller's view, so the avatar loads
        // in showUserInfo land in the visible hierarchy.
        findViewById<VKPlaceholderView>(RId.profile_avatar_placeholder).replaceWith(avatarController.view)
        notMyAccountView = findViewById(RId.not_my_account)
        notMyAccountView.setOnClickListener { onNotMyAccountClick() }
        nextButton = findViewById(RId.next)
        nextButton.setOnClickListener { onNextClick() }
        userGroup = findViewById(RId.user_group)
    }

    private fun onPasswordEditorAction() {
        presenter.onPasswordEntered(passwordView.password)
    }

    private fun onNotMyAccountClick() {
        presenter.onNeedHelp()
    }

    /**
     * Shared by both sheet buttons: the stat delegate records the click first, then the button
     * code picks the presenter action; any other code does nothing further.
     */
    private fun onBottomSheetButtonClick(eventDelegate: BottomSheetStatDelegate, which: Int) {
        eventDelegate.onActionClick()
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> presenter.onNotMyAccountConfirmed()
            DialogInterface.BUTTON_POSITIVE -> presenter.onExitRequested()
        }
    }

    private fun onNextClick() {
        presenter.onPasswordEntered(passwordView.password)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.registerAuthListener()
    }

    override fun onDetachedFromWindow() {
        // The presenter is closed before the view's own detach work runs.
        presenter.onClose()
        super.onDetachedFromWindow()
    }

    open fun setAskPasswordData(askPasswordData: AskPasswordData) {
        presenter.setAskPasswordData(askPasswordData)
        // Only a login-based request without a loaded profile shows the login in the description;
        // every other case uses the generic text.
        if (askPasswordData is LoginAskPasswordData && askPasswordData.userProfile == null) {
            val email = askPasswordData.login
            val fullText = context.getString(RString.vk_connect_ask_password_by_email, email)
            // Relies on the formatted string containing the login verbatim; for example, if the
            // login starts at index 20 and is 11 characters long, the span covers indices 20 to
            // 31, end exclusive.
            val emailStart = fullText.indexOf(email)
            val resultText = SpannableString(fullText)
            val colorAccent = context.resolveColor(RAttr.vk_text_primary)
            resultText.setSpan(
                ForegroundColorSpan(colorAccent), emailStart, emailStart + email.length, 0
            )
            descriptionText.text = resultText
        } else {
            descriptionText.setText(RString.vk_connect_ask_password_vkid)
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

    override fun hideUserInfo() {
        userGroup.setGone()
        notMyAccountView.setGone()
    }

    override fun showUserInfo(
        name: String?,
        phone: String?,
        avatarUrl: String?,
        isNotMyAccountVisible: Boolean
    ) {
        nameText.text = name
        phoneText.text = VkPhoneFormatUtils.formatPhone(phone)
        avatarController.load(avatarUrl, AvatarParamsFactory.create(context))
        userGroup.makeVisible()
        // Link visibility is decided by the presenter on each call, while the user group is always
        // made visible.
        notMyAccountView.setVisibleOrGone(isNotMyAccountVisible)
    }

    override fun hideError() {
        errorText.setGone()
        // Null resets the field background that showError replaced with the error drawable.
        passwordView.setPasswordBackgroundId(null)
    }

    override fun showError(textError: String) {
        errorText.text = textError
        errorText.makeVisible()
        passwordView.setPasswordBackgroundId(RDrawable.vk_auth_bg_edittext_error)
    }

    override fun showNotMyAccountDialog() {
        var textNotMyAccountDescription: Drawable?
        with(DrawableLoader.load(context, RDrawable.vk_icon_new_logo_vk_56)) {
            // mutate gives this drawable its own state so the tint does not spread to other
            // drawables from the same resource; the safe calls skip tinting when the loader
            // returns null.
            this?.mutate()
            this?.setTint(context.resolveColor(RAttr.vk_landing_primary_button_background))
            textNotMyAccountDescription = this
        }

        val delegate = BottomSheetStatDelegate(
            EventScreen.PARTIAL_EXPAND_HAVE_ACCOUNT,
            true
        )
        // Both buttons route through onBottomSheetButtonClick with the same stat delegate; the
        // sheet is shown under the tag NotMyAccount.
        BottomSheetStyler.style(ModalBottomSheet.Builder(context, delegate))
            .setIcon(textNotMyAccountDescription)
            .setTitle(RString.vk_connect_profile_exists_question_vkid)
            .setPositiveButton(
                RString.vk_connect_profile_exists_yes,
                DialogButtonListener { onBottomSheetButtonClick(delegate, it) }
            )
            .setNegativeButton(
                RString.vk_connect_profile_exists_no,
                DialogButtonListener { onBottomSheetButtonClick(delegate, it) }
            )
            .show("NotMyAccount")
    }

    override fun createCommonErrorViewDelegate(): ApiErrorViewDelegate = DefaultCommonApiErrorViewDelegate(context)
}
