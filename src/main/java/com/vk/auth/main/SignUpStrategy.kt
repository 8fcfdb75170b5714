/*
 * Drives a multi-step sign-up flow in which each screen callback (phone validated, verification
 * confirmed, name or password entered, profile found) stores its input in the shared
 * SignUpDataHolder and then picks the next screen from the ordered dataScreens list. Screens whose
 * fields are already filled are skipped. When no screen is left, navigateToField falls through to
 * submitSignUp, which builds an Rx chain that registers the account, chooses credentials from the
 * response and authorizes, then saves the avatar on the IO scheduler. The finished chain is handed
 * to the AuthDelegate. Existing-profile cases branch to a bottom sheet, the not-my-account screen
 * or ConfirmNextStepHandler, depending on whether the flow was called by the backend.
 */
package com.vk.auth.main

import android.content.Context
import android.content.DialogInterface

import com.vk.auth.entername.RequiredNameType
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.api.dto.auth.VkAuthConfirmResponse
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.api.models.SignUpField

import unnamed.AuthCredentials
import unnamed.AuthDelegate
import unnamed.AuthHelper
import unnamed.AuthMetaInfo
import unnamed.BackgroundSchedulers
import unnamed.BottomSheetClickListener
import unnamed.BottomSheetStyler
import unnamed.R
import unnamed.ConfirmNextStepData
import unnamed.ConfirmNextStepHandler
import unnamed.Country
import unnamed.EnterNameData
import unnamed.EnterProfileData
import unnamed.ExistingProfileData
import unnamed.LoginStartData
import unnamed.MainThreadSchedulers
import unnamed.PhoneValidationRedirect
import unnamed.SignUpDataHolder
import unnamed.SignUpIncompleteFieldsModel
import unnamed.SignUpScreenProvider
import unnamed.SuperAppApi
import unnamed.UserProfile
import unnamed.VerificationScreenData

/**
 * Navigates through the sign up screens (phone, name, password). The screens come in the order given by [strategyInfo];
 * a screen is skipped when there is nothing left to enter on it. User data is stored in [signUpData].
 */
open class SignUpStrategy(
    val context: Context,
    signUpDataHolder: SignUpDataHolder,
    signUpRouter: SignUpRouter,
    private val strategyInfo: SignUpScreenProvider
) {
    val signUpData: SignUpDataHolder = signUpDataHolder
    val router: SignUpRouter = signUpRouter
    /**
     * Fetched once at construction; its order is the order in which every navigation method here
     * visits screens, and positions in it decide which screens count as "after" another.
     */
    private val dataScreens = strategyInfo.getDataScreens()

    /**
     * Opens the first screen that still needs input, judged on the data held so far. The phone
     * screen is the fallback when no data screen needs input.
     */
    fun proceedToNextScreen() {
        // navigateThroughScreens returns false only when no data screen needs input, so the phone
        // screen is opened as the fallback.
        if (!navigateThroughScreens()) {
            router.openEnterPhone()
        }
    }

    /**
     * Opens [screen] if the user still has to enter data on it.
     *
     * @return true if the screen was opened
     */
    fun showScreenIfNeeded(screen: SignUpRouter.DataScreen): Boolean {
        // Missing fields are read once per call and decide the NAME and PASSWORD cases; the PHONE
        // case looks only at the stored phone.
        val fields = signUpData.getMissingFields()

        when (screen) {
            SignUpRouter.DataScreen.PHONE -> {
                // The phone screen is skipped in login mode, and also whenever a phone is already
                // stored, even if other data is missing.
                if (!signUpData.isNeedUseLogin() && signUpData.getPhone() == null) {
                    router.openEnterPhone()
                    return true
                }
            }
            SignUpRouter.DataScreen.NAME -> {
                if (hasFieldInScreen(fields, SignUpRouter.DataScreen.NAME)) {
                    openNameScreen()
                    return true
                }
            }
            SignUpRouter.DataScreen.PASSWORD -> {
                if (hasFieldInScreen(fields, SignUpRouter.DataScreen.PASSWORD)) {
                    router.openEnterPassword(signUpData.isNeedUseLogin())
                    return true
                }
            }
        }

        // False tells callers such as navigateThroughScreens and navigateFromScreen to move on to
        // the next screen in order.
        return false
    }

    fun onProfileDataEntered(enterProfileData: EnterProfileData, authDelegate: AuthDelegate) {
        signUpData.setProfileData(enterProfileData)
        // Stores the profile before navigating, because the next screens decide from the holder's
        // missing fields.
        navigateFromScreen(SignUpRouter.DataScreen.NAME, authDelegate)
    }

    fun finishSignUp() {
        // Clears the filled-field marks of PHONE and of every screen after it in dataScreens, so
        // those screens count as needing input again; with order [NAME, PHONE, PASSWORD], only
        // PHONE and PASSWORD fields are cleared and NAME data stays filled.
        for (i in dataScreens.indexOf(SignUpRouter.DataScreen.PHONE)..dataScreens.lastIndex) {
            signUpData.getFilledFields().removeAll(dataScreens[i].getFields())
        }

        signUpData.setFieldsRequested(false)
        // The phone screen reopens with the stored sid only when the holder says to keep it;
        // otherwise it gets null.
        val credentials = if (signUpData.shouldKeepSid()) signUpData.getSid() else null
        router.openEnterPhone(credentials)
    }

    fun startVerification(sid: String, authMetaInfo: AuthMetaInfo) {
        // The sid is stored first so that later steps, including submitSignUp, read it from the
        // holder.
        signUpData.setSid(sid)
        router.openEnterPhone(sid, authMetaInfo = authMetaInfo)
    }

    fun onSignUpFieldsRequired(
        signUpFields: List<SignUpField>,
        sid: String,
        signUpIncompleteFieldsModel: SignUpIncompleteFieldsModel?,
        authDelegate: AuthDelegate,
        isForcedSignUp: Boolean
    ) {
        // All backend requirements are written to the holder before navigating, because
        // showScreenIfNeeded reads the missing fields from it.
        signUpData.setRequiredFields(signUpFields)
        signUpData.setSid(sid)
        signUpData.setFieldsRequested(true)
        signUpData.setIncompleteFieldsModel(signUpIncompleteFieldsModel)
        signUpData.setForcedSignUp(isForcedSignUp)

        // A screen may already be open at this point; only when none needs input is the first
        // missing field used, and a null field leads straight to submitSignUp.
        if (!navigateThroughScreens()) {
            // No screen has to be shown, continue with the first missing field
            navigateToField(signUpData.getMissingFields().getOrNull(0), authDelegate)
        }
    }

    open fun handleProfileExists(vkAuthProfileInfo: UserProfile, phone: String, authDelegate: AuthDelegate) {
        // A backend-called flow skips the question sheet and decides at once between the
        // not-my-account screen and continuing past PHONE.
        if (signUpData.isCalledByBackend()) {
            if (!vkAuthProfileInfo.canContinueSignUp()) {
                router.openNotMyAccount(vkAuthProfileInfo, phone, signUpData.getExistingLogin().orEmpty())
            } else {
                navigateFromScreen(SignUpRouter.DataScreen.PHONE, authDelegate)
            }
        } else {
            val avatar = context.getDrawableCompat(R.drawable.vk_icon_user_circle_outline_56)
            avatar?.apply {
                // mutate() gives this drawable its own state, so the tint is not shared with other
                // drawables loaded from the same resource.
                mutate()
                setTint(context.resolveColor(R.color.vk_landing_primary_button_background))
            }

            // Negative ("no", not my account) either shows the not-my-account screen when sign-up
            // cannot continue or resumes after PHONE; positive opens login.
            val listener = BottomSheetClickListener { which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> if (!vkAuthProfileInfo.canContinueSignUp()) {
                        router.openNotMyAccount(vkAuthProfileInfo, phone, signUpData.getExistingLogin().orEmpty())
                    } else {
                        navigateFromScreen(SignUpRouter.DataScreen.PHONE, authDelegate)
                    }
                    DialogInterface.BUTTON_POSITIVE -> router.openLogin(true)
                }
            }

            // The sheet is shown under the tag "NotMyAccount".
            BottomSheetStyler.applyStyle(ModalBottomSheet.Builder(context))
                .setIcon(avatar)
                .setTitleRes(R.string.vk_connect_profile_exists_question_vkid)
                .setPositiveButtonRes(R.string.vk_connect_profile_exists_yes, listener)
                .setNegativeButtonRes(R.string.vk_connect_profile_exists_no, listener)
                .show("NotMyAccount")
        }
    }

    fun onProfileFound(vkAuthProfileInfo: UserProfile, phone: String, authDelegate: AuthDelegate) {
        // Identical to handleProfileExists, but this method cannot be overridden, so subclasses
        // change the behaviour only through handleProfileExists.
        handleProfileExists(vkAuthProfileInfo, phone, authDelegate)
    }

    fun onPasswordEntered(password: String, authDelegate: AuthDelegate) {
        signUpData.setPassword(password)
        navigateFromScreen(SignUpRouter.DataScreen.PASSWORD, authDelegate)
    }

    open fun handleConfirmResponse(
        verificationScreenData: VerificationScreenData,
        vkAuthConfirmResponse: VkAuthConfirmResponse,
        authDelegate: AuthDelegate
    ) {
        val sid = vkAuthConfirmResponse.sid
        val profile = vkAuthConfirmResponse.profile
        // False only when a profile exists and the password was skipped; for example, profile
        // present with isPasswordSkipped = true gives false, while a null profile always gives
        // true.
        val isPasswordExist = profile == null || !vkAuthConfirmResponse.isPasswordSkipped

        // The router may take over the confirmation itself; when it does, none of the handling
        // below runs.
        if (router.handleConfirmation(isPasswordExist, sid)) {
            return
        }

        val nextStep = vkAuthConfirmResponse.nextStep
        // ConfirmNextStepHandler is used only when both the flow was called by the backend and the
        // response names a next step.
        if (signUpData.isCalledByBackend() && nextStep != null) {
            val nextStepData = ConfirmNextStepData(
                verificationScreenData,
                vkAuthConfirmResponse,
                authDelegate,
                nextStep
            )
            ConfirmNextStepHandler(context, signUpData, router, strategyInfo).process(nextStepData)
        } else {
            when {
                // With no profile and the check enabled, the user is asked whether they already
                // have an account instead of continuing sign-up directly.
                profile == null && strategyInfo.isProfileExistsCheckEnabled() -> {
                    val statSender = AuthLibBridge.statSender
                    val title = context.getString(R.string.vk_auth_sign_up_profile_exists_question)
                    val positive = context.getString(R.string.vk_auth_sign_up_profile_exists_yes)
                    val negative = context.getString(R.string.vk_auth_sign_up_profile_exists_no)

                    ModalBottomSheet.Builder(context)
                        .setTitle(title)
                        .setPositiveButton(positive) {
                            statSender?.onProfileExistsAnswer(true, sid)
                            // The yes branch logs in by phone with the verified login and the sid
                            // held in signUpData, not the sid from this response.
                            val credentials = LoginStartData.ByPhone(
                                verificationScreenData.getLogin(),
                                signUpData.getSid()
                            )
                            router.openLoginByPhone(credentials)
                        }
                        .setNegativeButton(negative) {
                            statSender?.onProfileExistsAnswer(false, sid)
                            // The no branch continues sign-up with the screen after PHONE.
                            navigateFromScreen(SignUpRouter.DataScreen.PHONE, authDelegate)
                        }
                        .setOnDismiss {
                            // Dismissing the sheet re-runs the screen search from the start of
                            // dataScreens.
                            proceedToNextScreen()
                        }
                        .show("CheckForVKCExist")
                }
                profile != null -> {
                    val canSkipPassword = vkAuthConfirmResponse.canSkipPassword
                    // Skipping needs both the screen data and the response to allow it; for
                    // example, allowed = true and canSkipPassword = false give false, so with
                    // isPasswordSkipped also false the existing-profile screen opens.
                    val skipPassword = verificationScreenData.isSkipPasswordAllowed() && canSkipPassword
                    if (!skipPassword && !vkAuthConfirmResponse.isPasswordSkipped) {
                        val profileInfo = ExistingProfileData(
                            verificationScreenData.getLogin(),
                            profile,
                            vkAuthConfirmResponse.isPasswordShown,
                            vkAuthConfirmResponse.sid,
                            canSkipPassword
                        )
                        router.openExistingProfile(profileInfo)
                    } else {
                        // Reached when the password is skipped by either side; authorizes without
                        // a password, passing skipPassword as the third argument.
                        authDelegate.authorize(
                            AuthHelper.authorize(
                                context,
                                AuthCredentials.withoutPassword(
                                    vkAuthConfirmResponse.sid,
                                    verificationScreenData.getLogin(),
                                    skipPassword
                                ),
                                signUpData.getAuthMetaInfo()
                            )
                        )
                    }
                }
                else -> navigateFromScreen(SignUpRouter.DataScreen.PHONE, authDelegate)
            }
        }
    }

    fun onVerificationConfirmed(
        verificationScreenData: VerificationScreenData,
        vkAuthConfirmResponse: VkAuthConfirmResponse,
        authDelegate: AuthDelegate
    ) {
        // Same clearing as finishSignUp, so every screen from PHONE onward is judged again against
        // the newly confirmed data.
        for (i in dataScreens.indexOf(SignUpRouter.DataScreen.PHONE)..dataScreens.lastIndex) {
            signUpData.getFilledFields().removeAll(dataScreens[i].getFields())
        }

        signUpData.setFieldsRequested(false)
        // Only a Phone verification stores a phone; any other kind stores null, replacing an
        // earlier phone.
        signUpData.setPhone((verificationScreenData as? VerificationScreenData.Phone)?.getLogin())
        signUpData.setSid(vkAuthConfirmResponse.sid)
        signUpData.setRequiredFields(vkAuthConfirmResponse.signUpFields)
        signUpData.setHash(vkAuthConfirmResponse.hash)
        signUpData.setVerificationMeta(verificationScreenData.getVerificationMeta())
        signUpData.setSignUpParams(vkAuthConfirmResponse.signUpParams)

        // Without an incomplete-fields model, the previous model and prefill in the holder are
        // left unchanged.
        vkAuthConfirmResponse.signUpIncompleteFieldsModel?.let { model ->
            signUpData.setIncompleteFieldsModel(model)
            signUpData.setProfilePrefill(model.getProfilePrefill())
        }

        // Runs only after the holder is fully updated, since its branches navigate from the stored
        // data.
        handleConfirmResponse(verificationScreenData, vkAuthConfirmResponse, authDelegate)
    }

    fun onPhoneValidated(
        country: Country?,
        phone: String,
        vkAuthValidatePhoneResult: VkAuthValidatePhoneResult
    ) {
        // Country and phone are stored whether or not a redirect follows.
        signUpData.setCountry(country)
        signUpData.setPhone(phone)
        val isCalledByBackend = signUpData.isCalledByBackend()
        val validationRedirect = PhoneValidationRedirect.fromValidation(
            context = context,
            phone = phone,
            validationResult = vkAuthValidatePhoneResult,
            isCalledByBackend = isCalledByBackend
        )

        // A non-null redirect replaces the verification step entirely.
        if (validationRedirect != null) {
            router.openPhoneValidationRedirect(validationRedirect)
        } else {
            // The formatted phone is used only as the masked value; the raw phone is still passed
            // separately.
            val formattedPhone = VkPhoneFormatUtils.formatPhone(context, phone)
            val verificationData = VerificationScreenData.Phone(
                phone = phone,
                maskedPhone = formattedPhone,
                sid = vkAuthValidatePhoneResult.getSid(),
                validationResult = vkAuthValidatePhoneResult,
                isCalledByBackend = isCalledByBackend
            )
            router.openPhoneVerification(verificationData)
        }
    }

    fun openPhoneConfirmation(number: String?, country: Country?, maskedPhone: String?, isDirectCall: Boolean) {
        signUpData.setDirectCall(isDirectCall)
        router.openEnterPhone(number, country, maskedPhone)
    }

    fun openNameScreen() {
        // The whole screen configuration comes from the required fields; for example, fields
        // containing GENDER but not BIRTHDAY give requireGender = true and requireBirthDate =
        // false.
        val fields = signUpData.getRequiredFields()
        val passwordIsRequired = signUpData.isNeedUseLogin()
        val nameType = RequiredNameType.fromFields(fields)
        val hasGenderField = fields.contains(SignUpField.GENDER)
        val hasBirthdayField = fields.contains(SignUpField.BIRTHDAY)
        val nameData = EnterNameData(
            nameType = nameType,
            requireGender = hasGenderField,
            requireBirthDate = hasBirthdayField,
            passwordIsRequired = passwordIsRequired,
            user = signUpData.getUser()
        )
        router.openEnterName(nameData)
    }

    // Opens the first screen that still needs input; returns false if there is none
    fun navigateThroughScreens(): Boolean {
        // Stops at the first screen in dataScreens order that opens.
        for (screen in dataScreens) {
            if (showScreenIfNeeded(screen)) {
                return true
            }
        }

        return false
    }

    fun navigateFromScreen(from: SignUpRouter.DataScreen, authDelegate: AuthDelegate) {
        // indexOf gives -1 for a screen not in the list, so the index becomes 0; for the last
        // screen it equals dataScreens.size.
        val nextScreenIndex = dataScreens.indexOf(from) + 1

        // Either case (unknown or last screen) means there is no next screen, so the first missing
        // field decides, and null submits.
        if (nextScreenIndex == 0 || nextScreenIndex == dataScreens.size) {
            navigateToField(signUpData.getMissingFields().getOrNull(0), authDelegate)
        } else {
            val nextScreen = dataScreens[nextScreenIndex]

            if (!showScreenIfNeeded(nextScreen)) {
                // Each skipped screen advances one position, so the recursion ends at the end of
                // the list at most.
                navigateFromScreen(nextScreen, authDelegate)
            }
        }
    }

    fun navigateToField(field: SignUpField?, authDelegate: AuthDelegate) {
        when {
            // No missing field means everything is entered, so the sign-up request is sent.
            field == null -> {
                submitSignUp(signUpData, authDelegate)
            }
            SignUpRouter.DataScreen.NAME.getFields().contains(field) -> {
                openNameScreen()
            }
            SignUpRouter.DataScreen.PASSWORD.getFields().contains(field) -> {
                router.openEnterPassword(signUpData.isNeedUseLogin())
            }
            else -> submitSignUp(signUpData, authDelegate)
        }
    }

    fun submitSignUp(holder: SignUpDataHolder, authDelegate: AuthDelegate) {
        // The sid must be set before submitting; !! throws NullPointerException if it is null.
        val login = holder.getSid()!!
        val orgPassword = holder.getPhone()
        val domain = holder.getPassword()
        val avatar = holder.getAvatarUri()
        val birthday = holder.getBirthday()?.toString()
        val isNeedUseLogin = holder.isNeedUseLogin()
        val hash = holder.hasHash()
        // The stored meta info is relabelled REGISTRATION only outside login mode, and the
        // relabelled copy is what authorize receives.
        if (!isNeedUseLogin) {
            val info = holder.getAuthMetaInfo().copy(authSource = SilentAuthSource.REGISTRATION)
            holder.setAuthMetaInfo(info)
        }
        val authMetaInfo = holder.getAuthMetaInfo()
        val passwordHasBeenReset = holder.isCalledByBackend()

        val statSender = AuthLibBridge.statSender
        val signUpModel = AuthLibBridge.getAuthModel()
        val observableFactory = SuperAppApi.getInstance().getAuthApi()
        // The phone is sent only outside login mode; the flag after domain is true only in login
        // mode without a hash.
        val subscription = observableFactory.signUp(holder.getFirstName(), holder.getLastName(), holder.getFullName(),
            holder.getGender(), birthday, if (!isNeedUseLogin) orgPassword else null, login, domain,
            isNeedUseLogin && !hash, signUpModel.getSignUpTag(), holder.getExtraData(), passwordHasBeenReset)
            .doOnNext {
                statSender?.onSignUpSuccess()
            }
            .doOnError { e ->
                statSender?.onSignUpError(e)
            }
            .flatMap { result ->
                val maskToken = result.getToken()
                // Falls back to holder.getLogin() when no phone is stored.
                val securedPassword = orgPassword ?: holder.getLogin()

                // Choice of credentials: login mode with a token gives byToken; otherwise a
                // backend-called flow with no password gives withoutPassword, and any other case
                // gives withPassword with an empty string when the password is null.
                val password = if (!isNeedUseLogin || maskToken == null) {
                    if (passwordHasBeenReset && domain == null) {
                        // Throws NullPointerException if neither a phone nor a login is stored.
                        AuthCredentials.withoutPassword(login, securedPassword!!, true)
                    } else {
                        AuthCredentials.withPassword(securedPassword!!, domain ?: "", login)
                    }
                } else {
                    AuthCredentials.byToken(login, maskToken)
                }

                // Authorization runs inside flatMap, so a failed sign-up request never reaches it.
                AuthHelper.authorize(context, password, authMetaInfo)
            }
            .observeOn(BackgroundSchedulers.io())
            .doOnNext { t ->
                if (avatar != null) {
                    // Runs on the IO scheduler after authorization, and only when an avatar URI
                    // was stored.
                    signUpModel.saveAvatar(t, avatar)
                }
            }
            .observeOn(MainThreadSchedulers.mainThread())

        // The chain is built but not subscribed here; the delegate receives it together with the
        // sid and the sign-up extras.
        authDelegate.signUp(login, holder.getSignUpExtras(), subscription)
    }

    companion object {
        private fun hasFieldInScreen(fields: List<SignUpField>, screen: SignUpRouter.DataScreen): Boolean {
            if (fields.isEmpty()) {
                return false
            }

            // True when at least one missing field is among the screen's fields; for example,
            // [GENDER] and a screen listing GENDER give true.
            return fields.any { it in screen.getFields() }
        }
    }
}
