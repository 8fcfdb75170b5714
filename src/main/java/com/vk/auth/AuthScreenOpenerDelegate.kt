/*
 * Routes each auth-flow outcome to the matching sign-up screen. Most open methods write the data's
 * auth meta info, and for phone validation the phone info, into authConfig.signUpDataHolder before
 * calling the signUpRouter method for that screen. The start-screen and multi-account entries ask
 * AuthLibBridge.multiAccountListener for saved users asynchronously. They then choose between a
 * landing screen and an exchange-users screen from that list. When there is no listener, they go
 * straight to landing. The companion helpers pair a registration-funnel start with the router
 * call, and the start-screen helpers also notify the optional stat sender.
 */
package com.vk.auth

import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SignUpRouter
import com.vk.auth.screendata.VkEmailRequiredData
import com.vk.core.extensions.subscribeConsumer
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger
import unnamed.AdditionalSignUpData
import unnamed.AuthConfig
import unnamed.AuthScreenOpener
import unnamed.BanData
import unnamed.EventListener
import unnamed.ExtendTokenData
import unnamed.MultiAccountData
import unnamed.PassportData
import unnamed.RestoreReason
import unnamed.Schedulers
import unnamed.SignUpDefaults
import unnamed.ValidatePhoneData
import unnamed.ValidationData
import unnamed.VerificationScreenData
import unnamed.VerificationStateFactory
import unnamed.VkCheckAccessRequiredData
import unnamed.qk

internal open class AuthScreenOpenerDelegate(
    private val activity: DefaultAuthActivity,
    open val authConfig: AuthConfig,
) : AuthScreenOpener {

    companion object {
        /**
         * Starts the registration funnel before the landing screen is shown; a null stat sender
         * skips only the stat event, never the navigation.
         */
        private fun openLanding(authStatSender: AuthStatSender?, router: SignUpRouter) {
            VKCLogger.logDebug("$TAG open landing")
            RegistrationFunnel.startRegistration()
            authStatSender?.onLandingShown()
            router.showLanding(true)
        }

        /**
         * The saved-user count is passed to the funnel, so the proceed-as step records how many
         * accounts were offered.
         */
        private fun openExchangeUsers(authStatSender: AuthStatSender?, router: SignUpRouter, usersCount: Int) {
            VKCLogger.logDebug("$TAG open exchange users")
            RegistrationFunnel.startProceedAs(usersCount)
            authStatSender?.onExchangeUsersShown()
            router.showExchangeUsers()
        }

        /**
         * Same steps as openLanding but without the stat event, since the multi-account path has
         * no stat sender.
         */
        private fun openLandingFromMultiAccount(router: SignUpRouter) {
            VKCLogger.logDebug("$TAG open landing from MultiAccount")
            RegistrationFunnel.startRegistration()
            router.showLanding(true)
        }

        /**
         * Shows the multi-account exchange screen with the caller's data instead of the plain
         * exchange-users screen, and sends no stat event.
         */
        private fun openExchangeUsersFromMultiAccount(
            router: SignUpRouter,
            multiAccountData: MultiAccountData,
            usersCount: Int,
        ) {
            VKCLogger.logDebug("$TAG open exchange users from MultiAccount")
            RegistrationFunnel.startProceedAs(usersCount)
            router.showMultiAccountExchange(multiAccountData)
        }

        /**
         * Prefix for every log line here, e.g. "[AuthScreenOpenerDelegate] open landing".
         */
        private val TAG: String = "[" + AuthScreenOpenerDelegate::class.java.simpleName + "]"
    }

    override fun openEmailRequired(emailRequiredData: VkEmailRequiredData) {
        VKCLogger.logDebug("$TAG open email required, domains=${emailRequiredData.domains.joinToString()}, domain=${emailRequiredData.domain}, username=${emailRequiredData.username}, ads=${emailRequiredData.adsAcceptance}")
        // Meta info is stored in the data holder before the screen is opened; the log line above
        // includes the username and domains.
        authConfig.signUpDataHolder.saveAuthMetaInfo(emailRequiredData.authMetaInfo)
        authConfig.signUpRouter.showEmailRequired(emailRequiredData)
    }

    override fun openBanned(banData: BanData) {
        VKCLogger.logDebug("$TAG open banned page")
        authConfig.signUpDataHolder.saveAuthMetaInfo(banData.authMetaInfo)
        authConfig.signUpRouter.showBanned(banData.banInfo)
    }

    override fun openCheckAccess(vkCheckAccessRequiredData: VkCheckAccessRequiredData) {
        VKCLogger.logDebug("$TAG open validate access")
        authConfig.signUpRouter.showCheckAccess(vkCheckAccessRequiredData)
    }

    override fun openRestore(restoreReason: RestoreReason) {
        VKCLogger.logDebug("$TAG open restore")
        authConfig.signUpRouter.showRestore(restoreReason)
    }

    override fun openValidatePhone(validatePhoneData: ValidatePhoneData) {
        VKCLogger.logDebug("$TAG open validate phone, libverify=${validatePhoneData.libverifyData != null}, meta=${validatePhoneData.authMetaInfo}")
        authConfig.signUpDataHolder.saveAuthMetaInfo(validatePhoneData.authMetaInfo)
        authConfig.signUpDataHolder.savePhoneInfo(validatePhoneData.phoneInfo)
        val router = authConfig.signUpRouter
        // A non-null libverifyData value goes to showLibverifyValidation; only when it is null
        // does showPhoneValidation run with validationInfo.
        validatePhoneData.libverifyData?.let(router::showLibverifyValidation) ?: router.showPhoneValidation(validatePhoneData.validationInfo)
    }

    override fun openValidation(validationData: ValidationData) {
        VKCLogger.logDebug("$TAG open validation, $validationData")
        val router = authConfig.signUpRouter
        // Basic carries only sid and phone mask. Full also builds a verification state from
        // verificationInfo, passes authData and uses null as the first argument.
        when (validationData) {
            is ValidationData.Basic -> router.showValidation(validationData.sid, validationData.phoneMask)
            is ValidationData.Full -> router.showValidationWithType(
                null,
                validationData.validationType,
                validationData.sid,
                validationData.phoneMask,
                VerificationStateFactory.create(validationData.verificationInfo),
                validationData.authData
            )
        }
    }

    override fun openExtendToken(extendTokenData: ExtendTokenData) {
        VKCLogger.logDebug("$TAG open extendToken, $extendTokenData")
        // OpenSignUp only shows sign-up. RestartSignUp sets extend-token mode in the holder first,
        // so the restarted flow already sees that mode.
        when (extendTokenData) {
            ExtendTokenData.OpenSignUp -> authConfig.signUpRouter.showSignUp(true)
            ExtendTokenData.RestartSignUp -> {
                authConfig.signUpDataHolder.setExtendTokenMode(true)
                authConfig.signUpRouter.startSignUp()
            }
        }
    }

    override fun openStartScreen(signUpRequired: Boolean, fromAuthorization: Boolean) {
        val router = authConfig.signUpRouter
        val multiAccountListener = AuthLibBridge.multiAccountListener
        val authStatSender = AuthLibBridge.authStatSender

        // The user list loads on the io scheduler and the screen is chosen in the callback. The
        // sign-up screen, if required, is requested only after landing or exchange has been
        // opened.
        if (multiAccountListener != null) {
            multiAccountListener.loadUsersAsync(activity, false)
                .x(qk.e())
                .subscribeOn(Schedulers.io())
                .subscribeConsumer { users ->
                    if (users.isNullOrEmpty()) {
                        openLanding(authStatSender, router)
                    } else {
                        openExchangeUsers(authStatSender, router, users.size)
                    }
                    if (signUpRequired) router.showSignUp(true)
                }
        } else {
            // Without a listener there are no saved users to offer, so landing and the optional
            // sign-up run synchronously in that order.
            openLanding(authStatSender, router)
            if (signUpRequired) router.showSignUp(true)
        }
    }

    override fun openValidateEmail(validateEmailData: VerificationScreenData.Email) {
        VKCLogger.logDebug("$TAG open validate email")
        authConfig.signUpRouter.showValidateEmail(validateEmailData)
    }

    override fun openPassport(passportData: PassportData) {
        VKCLogger.logDebug("$TAG open passport")
        authConfig.signUpDataHolder.saveAuthMetaInfo(passportData.authMetaInfo)
        authConfig.signUpRouter.showPassport(passportData.passportParams, passportData.passportFlags)
    }

    override fun openMultiAccount(multiAccountData: MultiAccountData) {
        val router = authConfig.signUpRouter
        val listener = AuthLibBridge.multiAccountListener

        // A missing listener falls back to landing with no user load at all.
        if (listener == null) {
            openLandingFromMultiAccount(router)
            return
        }
        // Passes true here, while openStartScreen passes false for the same load.
        listener.loadUsersAsync(activity, true)
            .x(qk.e())
            .subscribeOn(Schedulers.io())
            .subscribeConsumer { users ->
                when {
                    users.isNullOrEmpty() -> openLandingFromMultiAccount(router)
                    // If the loaded accounts are exactly those already in multiAccountData, there
                    // is nothing new to exchange, so landing is shown instead.
                    sameUsers(users, multiAccountData) -> openLandingFromMultiAccount(router)
                    else -> openExchangeUsersFromMultiAccount(router, multiAccountData, users.size)
                }
            }
    }

    override fun openLoginConfirmation(i: Int) {
        VKCLogger.logDebug("$TAG open login confirmation")
        authConfig.signUpRouter.showLoginConfirmation(i)
    }

    override fun openAdditionalSignUp(additionalSignUpData: AdditionalSignUpData) {
        VKCLogger.logDebug("$TAG open additional sign up, ${additionalSignUpData.sid}")
        authConfig.signUpDataHolder.saveAuthMetaInfo(additionalSignUpData.authMetaInfo)
        // Gender always comes from SignUpDefaults, not from the additional sign-up data.
        authConfig.signUpStrategy.startAdditionalSignUp(
            additionalSignUpData.sid,
            additionalSignUpData.firstNameRequired,
            additionalSignUpData.lastNameRequired,
            SignUpDefaults.gender(),
            additionalSignUpData.profilePhoto
        )
    }

    // True when the loaded users are exactly the users of the multi-account data
    private fun sameUsers(users: List<EventListener.UserEntry>, multiAccountData: MultiAccountData): Boolean {
        // Sizes are compared first, then sorted ids. For example, [3, 1] against [1, 3] gives
        // true, and [1, 1, 2] against [1, 2, 2] has equal sizes but different sorted lists, so it
        // gives false.
        return users.size == multiAccountData.userIds.size && users.map { it.userId }
            .sorted() == multiAccountData.userIds.sorted()
    }
}
