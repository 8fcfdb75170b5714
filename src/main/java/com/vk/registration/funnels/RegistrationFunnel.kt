/*
 * Turns calls from registration and sign-in screens into funnel analytics records and forwards
 * them to RegistrationFunnelsTracker and RegistrationElementsTracker. Calls take one of three
 * routes: logScreen posts a ScreenLogAction to the main thread; most track methods call
 * RegistrationFunnelsTracker.trackEvent at once on the caller's thread; the rest hand a small
 * function object to runIfTrackingEnabled, which checks the tracker's enabled flag on the main
 * thread before running it. The object has no fields of its own, so all session state lives in the
 * trackers. startRegistration or startProceedAs should open a flow because they reset both
 * trackers before anything else is logged.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem.Name
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType
import com.vk.superapp.core.utils.ThreadUtils

object RegistrationFunnel {

    /**
     * Both resets run synchronously on the caller's thread, while logScreen only posts the START
     * log to the main thread. The resets therefore finish before that log is even queued, and the
     * START record follows cleared tracker state rather than whatever the previous flow left.
     */
    fun startRegistration() {
        RegistrationFunnelsTracker.reset()
        RegistrationElementsTracker.reset()
        // Log start screen
        logScreen(EventScreen.START)
    }

    /**
     * Uses the same reset-then-log order as startRegistration, but the START_PROCEED_AS screen
     * carries one ACCOUNTS_CNT field holding the count as text. For example, accountsCnt = 3
     * becomes RegistrationFieldItem(ACCOUNTS_CNT, "", "", "3"). The count is not range-checked, so
     * 0 is logged as "0".
     */
    fun startProceedAs(accountsCnt: Int) {
        RegistrationFunnelsTracker.reset()
        RegistrationElementsTracker.reset()
        // Log start screen
        logScreen(
            screen = EventScreen.START_PROCEED_AS,
            fields = arrayListOf(createFieldItem(Name.ACCOUNTS_CNT, accountsCnt.toString()))
        )
    }

    fun logStartWithPhone() {
        logScreen(EventScreen.START_WITH_PHONE)
    }

    fun logOauthRegistrationPhone() {
        logScreen(EventScreen.OAUTH_REGISTRATION_PHONE)
    }

    fun logVerificationPhoneVerify() {
        logScreen(EventScreen.VERIFICATION_PHONE_VERIFY)
    }

    /**
     * fields may be null and is passed to logScreen unchanged; this code does not check it.
     */
    fun logLkPassword(fields: ArrayList<RegistrationFieldItem>?) {
        logScreen(EventScreen.LK_PASSWORD, fields)
    }

    fun logRegistrationPhone() {
        logScreen(EventScreen.REGISTRATION_PHONE)
    }

    fun logVkMailCreate() {
        logScreen(EventScreen.VK_MAIL_CREATE)
    }

    fun logAuthPassword() {
        logScreen(EventScreen.AUTH_PASSWORD)
    }

    fun logUnlinkPhoneNumberAlert() {
        logScreen(EventScreen.ALERT_UNLINK_PHONE_NUMBER)
    }

    /**
     * Unlike logUnlinkPhoneNumberAlert, this calls trackScreenTransition immediately on the
     * caller's thread with a null second screen. It skips both the main-thread post and the
     * isTrackingEnabled check.
     */
    fun trackUnlinkPhoneNumberAlert() {
        RegistrationFunnelsTracker.trackScreenTransition(EventScreen.ALERT_UNLINK_PHONE_NUMBER, null)
    }

    fun logAlertSuccessUnlinkPhoneNumber() {
        logScreen(EventScreen.ALERT_SUCCESS_UNLINK_PHONE_NUMBER)
    }

    fun logAlertPhoneSuccessVerification() {
        logScreen(EventScreen.ALERT_PHONE_SUCCESS_VERIFICATION)
    }

    fun logVkcAccountLinkPassword() {
        logScreen(EventScreen.VKC_ACCOUNT_LINK_PASSWORD)
    }

    fun logPhoneChangeAccount() {
        logScreen(EventScreen.PHONE_CHANGE_ACCOUNT)
    }

    fun logVkidUserConfirmation() {
        logScreen(EventScreen.VKID_USER_CONFIRMATION)
    }

    fun logPartialExpandEnterPassword() {
        logScreen(EventScreen.PARTIAL_EXPAND_ENTER_PASSWORD)
    }

    fun logSilentAuthMigration() {
        logScreen(EventScreen.SILENT_AUTH_MIGRATION)
    }

    /**
     * Passes NOWHERE as screenFrom; this is the only logScreen call in this object that sets
     * screenFrom, and all the others leave it null.
     */
    fun logVerificationAskNumberNowhere() {
        logScreen(
            screen = EventScreen.VERIFICATION_ASK_NUMBER,
            screenFrom = EventScreen.NOWHERE
        )
    }

    /**
     * Builds a ScreenTrackAction instead of the ScreenLogAction that logScreen uses, with both
     * other arguments null. It runs that action on the main thread without the isTrackingEnabled
     * check that runIfTrackingEnabled applies.
     */
    fun trackVerificationAskNumber() {
        val screen = EventScreen.VERIFICATION_ASK_NUMBER
        ThreadUtils.runOnMainThread { ScreenTrackAction(screen, null, null)() }
    }

    /**
     * Records the CAPTCHA screen with a single element entry whose CaptchaElement carries
     * isSystemHandle; the enabled check and the main-thread hop come from runIfTrackingEnabled.
     */
    fun trackCaptchaWithElement(isSystemHandle: Boolean) {
        runIfTrackingEnabled(TrackCaptchaWithElement(isSystemHandle))
    }

    /**
     * Like every method here that passes only an EventType to
     * RegistrationFunnelsTracker.trackEvent, this adds no main-thread post and no
     * isTrackingEnabled check of its own.
     */
    fun trackNoAvailableFactorsAlert() {
        RegistrationFunnelsTracker.trackEvent(EventType.ALERT_NO_AVAILABLE_FACTORS)
    }

    fun trackOauthAskConfirmed() {
        RegistrationFunnelsTracker.trackEvent(EventType.OAUTH_ASK_CONFIRMED)
    }

    fun trackVkMailCreated() {
        RegistrationFunnelsTracker.trackEvent(EventType.VK_MAIL_CREATED)
    }

    fun trackResendSmsCodeFailed() {
        RegistrationFunnelsTracker.trackEvent(EventType.RESEND_SMS_CODE_FAILED)
    }

    fun trackContinueVerificationTap() {
        RegistrationFunnelsTracker.trackEvent(EventType.CONTINUE_VERIFICATION_TAP)
    }

    fun trackIncorrectName() {
        RegistrationFunnelsTracker.trackEvent(EventType.INCORRECT_NAME)
    }

    fun trackNoUserAccountTap() {
        RegistrationFunnelsTracker.trackEvent(EventType.NO_USER_ACCOUNT_TAP)
    }

    fun trackAuthStart() {
        RegistrationFunnelsTracker.trackEvent(EventType.AUTH_START)
    }

    fun trackAuthSubprofile() {
        RegistrationFunnelsTracker.trackEvent(EventType.AUTH_SUBPROFILE)
    }

    fun trackErrorVkMailLogin() {
        RegistrationFunnelsTracker.trackEvent(EventType.ERROR_VK_MAIL_LOGIN)
    }

    fun trackErrorNumberLinked() {
        RegistrationFunnelsTracker.trackEvent(EventType.ERROR_NUMBER_LINKED)
    }

    fun trackVkMailSelected() {
        RegistrationFunnelsTracker.trackEvent(EventType.VK_MAIL_SELECTED)
    }

    fun trackVerifyAgainTap() {
        RegistrationFunnelsTracker.trackEvent(EventType.VERIFY_AGAIN_TAP)
    }

    fun trackInputCodeInteraction() {
        RegistrationFunnelsTracker.trackEvent(EventType.INPUT_CODE_INTERACTION)
    }

    fun trackErrorVkMailCreated() {
        RegistrationFunnelsTracker.trackEvent(EventType.ERROR_VK_MAIL_CREATED)
    }

    fun trackIncorrectPassword() {
        RegistrationFunnelsTracker.trackEvent(EventType.INCORRECT_PASSWORD)
    }

    fun trackInputPhone() {
        RegistrationFunnelsTracker.trackEvent(EventType.INPUT_PHONE)
    }

    fun trackInputNumberInteraction() {
        RegistrationFunnelsTracker.trackEvent(EventType.INPUT_NUMBER_INTERACTION)
    }

    fun trackVerifyByAnotherWayTap() {
        RegistrationFunnelsTracker.trackEvent(EventType.VERIFY_BY_ANOTHER_WAY_TAP)
    }

    fun trackInputEmail() {
        RegistrationFunnelsTracker.trackEvent(EventType.INPUT_EMAIL)
    }

    fun trackAvailableAuthWithoutPassword() {
        RegistrationFunnelsTracker.trackEvent(EventType.AVAILABLE_AUTH_WITHOUT_PASSWORD)
    }

    fun trackExistingPhoneNumber() {
        RegistrationFunnelsTracker.trackEvent(EventType.EXISTING_PHONE_NUMBER)
    }

    fun trackRegistrationEmailNotFound() {
        RegistrationFunnelsTracker.trackEvent(EventType.REGISTRATION_EMAIL_NOT_FOUND)
    }

    fun trackAlertVerificationCodeError() {
        RegistrationFunnelsTracker.trackEvent(EventType.ALERT_VERIFICATION_CODE_ERROR)
    }

    fun trackAlertSomethingWentWrong() {
        RegistrationFunnelsTracker.trackEvent(EventType.ALERT_SOMETHING_WENT_WRONG)
    }

    fun trackAlertSmsAlreadySend() {
        RegistrationFunnelsTracker.trackEvent(EventType.ALERT_SMS_ALREADY_SEND)
    }

    fun trackSendSmsCodeFailed() {
        RegistrationFunnelsTracker.trackEvent(EventType.SEND_SMS_CODE_FAILED)
    }

    fun trackOneTapStartButtonShow() {
        RegistrationFunnelsTracker.trackEvent(EventType.ONE_TAP_START_BUTTON_SHOW)
    }

    fun trackOneTapStartButtonClick() {
        RegistrationFunnelsTracker.trackEvent(EventType.ONE_TAP_START_BUTTON_CLICK)
    }

    fun trackOneTapUserButtonShow() {
        RegistrationFunnelsTracker.trackEvent(EventType.ONE_TAP_USER_BUTTON_SHOW)
    }

    fun trackOneTapUserButtonClick() {
        RegistrationFunnelsTracker.trackEvent(EventType.ONE_TAP_USER_BUTTON_CLICK)
    }

    fun trackOneTapEmptyButtonShow() {
        RegistrationFunnelsTracker.trackEvent(EventType.ONE_TAP_EMPTY_BUTTON_SHOW)
    }

    fun trackOneTapEmptyButtonClick() {
        RegistrationFunnelsTracker.trackEvent(EventType.ONE_TAP_EMPTY_BUTTON_CLICK)
    }

    /**
     * screenFrom defaults to null and the second screen argument is always null, so a caller that
     * passes nothing records the failure with both screens null.
     */
    fun trackScreenLoadingFailed(screenFrom: EventScreen? = null) {
        RegistrationFunnelsTracker.trackScreenEvent(screenFrom, null, EventType.SCREEN_LOADING_FAILED)
    }

    /**
     * countryId becomes the value of the SELECT_COUNTRY_NAME field. trackProceedOtherCountryCode
     * uses the same field name, so the two records differ only by EventType.
     */
    fun trackSelectCountryDone(countryId: String) {
        trackEvent(
            eventType = EventType.SELECT_COUNTRY_DONE,
            fields = arrayListOf(createFieldItem(Name.SELECT_COUNTRY_NAME, countryId))
        )
    }

    fun trackSelectCountry() {
        RegistrationFunnelsTracker.trackEvent(EventType.SELECT_COUNTRY)
    }

    fun trackChooseAnotherWay() {
        RegistrationFunnelsTracker.trackEvent(EventType.CHOOSE_ANOTHER_WAY)
    }

    fun trackProceedOtherCountryCode(countryId: String) {
        trackEvent(
            eventType = EventType.PROCEED_OTHER_COUNTRY_CODE,
            fields = arrayListOf(createFieldItem(Name.SELECT_COUNTRY_NAME, countryId))
        )
    }

    fun trackUnifiedAccountAllServices() {
        RegistrationFunnelsTracker.trackEvent(EventType.UNIFIED_ACCOUNT_ALL_SERVICES)
    }

    /**
     * Defers the BANNED_ACCOUNT screen log behind the enabled check. When the action runs, it
     * calls logScreen, which goes through ThreadUtils.runOnMainThread a second time.
     */
    fun trackBannedAccount(fields: ArrayList<RegistrationFieldItem>?) {
        runIfTrackingEnabled(TrackBannedAccount(fields))
    }

    fun trackCaptchaScreen() {
        runIfTrackingEnabled(TrackCaptchaScreen)
    }

    fun trackContactingSupport() {
        runIfTrackingEnabled(TrackContactingSupport)
    }

    fun trackRegistrationExistentAccount(fields: ArrayList<RegistrationFieldItem>?) {
        runIfTrackingEnabled(TrackRegistrationExistentAccount(fields))
    }

    fun trackRegistrationExistentAccountNoPassword(fields: ArrayList<RegistrationFieldItem>?) {
        runIfTrackingEnabled(TrackRegistrationExistentAccountNoPassword(fields))
    }

    fun trackHaveAccountCredentials() {
        runIfTrackingEnabled(TrackHaveAccountCredentials)
    }

    fun trackPassportRestore(fields: ArrayList<RegistrationFieldItem>?) {
        runIfTrackingEnabled(TrackPassportRestore(fields))
    }

    fun trackRegistrationPassword(fields: ArrayList<RegistrationFieldItem>?) {
        runIfTrackingEnabled(TrackRegistrationPassword(fields))
    }

    fun trackRegistrationPasswordAdd(fields: ArrayList<RegistrationFieldItem>?) {
        runIfTrackingEnabled(TrackRegistrationPasswordAdd(fields))
    }

    fun trackRegistrationInfoAboutYourself(fields: ArrayList<RegistrationFieldItem>?) {
        runIfTrackingEnabled(TrackRegistrationInfoAboutYourself(fields))
    }

    fun trackRegistrationInfoAboutYourselfAdd(fields: ArrayList<RegistrationFieldItem>?) {
        runIfTrackingEnabled(TrackRegistrationInfoAboutYourselfAdd(fields))
    }

    fun trackRegistrationEmailPassword(fields: ArrayList<RegistrationFieldItem>?) {
        runIfTrackingEnabled(TrackRegistrationEmailPasswordWithFields(fields))
    }

    fun trackRestoreAccount(fields: ArrayList<RegistrationFieldItem>?) {
        runIfTrackingEnabled(TrackRestoreAccount(fields))
    }

    fun trackAccessTokenProvided() {
        RegistrationFunnelsTracker.trackEvent(EventType.ACCESS_TOKEN_PROVIDED)
    }

    fun trackCaptchaSuccess() {
        RegistrationFunnelsTracker.trackEvent(EventType.CAPTCHA_SUCCESS)
    }

    fun trackPhoneSuccessVerification() {
        RegistrationFunnelsTracker.trackEvent(EventType.PHONE_SUCCESS_VERIFICATION)
    }

    fun trackEmailRegAllowed() {
        RegistrationFunnelsTracker.trackEvent(EventType.EMAIL_REG_ALLOWED)
    }

    fun trackEmailRegDenied() {
        RegistrationFunnelsTracker.trackEvent(EventType.EMAIL_REG_DENIED)
    }

    fun trackCommonServerError() {
        RegistrationFunnelsTracker.trackEvent(EventType.COMMON_SERVER_ERROR)
    }

    /**
     * Goes through the local trackEvent wrapper, so the nullable fields list reaches the tracker
     * unchanged, and null stays null.
     */
    fun trackIncorrectPhoneNumber(fields: ArrayList<RegistrationFieldItem>?) {
        trackEvent(eventType = EventType.INCORRECT_PHONE_NUMBER, fields = fields)
    }

    fun trackYandexNewNumber() {
        RegistrationFunnelsTracker.trackEvent(EventType.YANDEX_NEW_NUMBER)
    }

    fun trackSberNewNumber() {
        RegistrationFunnelsTracker.trackEvent(EventType.SBER_NEW_NUMBER)
    }

    fun trackTinkoffNewNumber() {
        RegistrationFunnelsTracker.trackEvent(EventType.TINKOFF_NEW_NUMBER)
    }

    fun trackOpenAccount() {
        RegistrationFunnelsTracker.trackEvent(EventType.OPEN_ACCOUNT)
    }

    fun trackVerificationEnterNumber() {
        runIfTrackingEnabled(TrackVerificationEnterNumber)
    }

    fun trackRegistrationStart() {
        RegistrationFunnelsTracker.trackEvent(EventType.REGISTRATION_START)
    }

    fun trackPartialExpandSuccess() {
        RegistrationFunnelsTracker.trackEvent(EventType.PARTIAL_EXPAND_SUCCESS)
    }

    fun trackVerificationBusyNumber() {
        runIfTrackingEnabled(TrackVerificationBusyNumber)
    }

    /**
     * Methods named Gated use trackScreenTransition and those named Deferred use
     * trackScreenReturn, all under runIfTrackingEnabled. This one passes NOWHERE_DIALOG as the
     * second screen, where the others pass null.
     */
    fun trackVerificationBusyNumberGated() {
        runIfTrackingEnabled(TrackVerificationBusyNumberDialog)
    }

    fun trackPartialSilentExpandPassword() {
        runIfTrackingEnabled(TrackPartialSilentExpandPassword)
    }

    fun trackPartialSilentExpandPasswordDeferred() {
        runIfTrackingEnabled(TrackPartialSilentExpandPasswordDeferred)
    }

    fun trackLkPasswordDeferred() {
        runIfTrackingEnabled(TrackLkPasswordDeferred)
    }

    fun trackPartialSilentExpandPasswordGated() {
        runIfTrackingEnabled(TrackPartialSilentExpandPasswordDirect)
    }

    fun trackRegistrationEmailPasswordDeferred() {
        runIfTrackingEnabled(TrackRegistrationEmailPasswordDeferred)
    }

    fun trackLkPasswordGated() {
        runIfTrackingEnabled(TrackLkPasswordDirect)
    }

    fun trackRegistrationEmailPasswordGated() {
        runIfTrackingEnabled(TrackRegistrationEmailPasswordDirect)
    }

    fun trackSmartLockSaveSuggest() {
        RegistrationFunnelsTracker.trackEvent(EventType.SMART_LOCK_SAVE_SUGGEST)
    }

    fun trackSmartLockUseAgreed() {
        RegistrationFunnelsTracker.trackEvent(EventType.SMART_LOCK_USE_AGREED)
    }

    /**
     * Despite the Deferred name on this method, it uses the object called
     * TrackPartialExpandEnterPassword, which calls trackScreenReturn like the other Deferred
     * actions.
     */
    fun trackPartialExpandEnterPasswordDeferred() {
        runIfTrackingEnabled(TrackPartialExpandEnterPassword)
    }

    fun trackSmartLockUseCanceled() {
        RegistrationFunnelsTracker.trackEvent(EventType.SMART_LOCK_USE_CANCELED)
    }

    /**
     * Builds the trackScreenReturn call inline as a lambda instead of through a named object; the
     * enabled check still applies.
     */
    fun trackConsentScreenDeferred() {
        runIfTrackingEnabled { RegistrationFunnelsTracker.trackScreenReturn(EventScreen.CONSENT_SCREEN, null) }
    }

    fun trackSmartLockUseSuggest() {
        RegistrationFunnelsTracker.trackEvent(EventType.SMART_LOCK_USE_SUGGEST)
    }

    /**
     * Logs CONSENT_SCREEN through logScreen, unlike trackConsentScreenDeferred, which records a
     * screen return for the same screen.
     */
    fun trackConsentScreen() {
        runIfTrackingEnabled(TrackConsentScreen)
    }

    fun trackSmartLockSavingConfirmed() {
        RegistrationFunnelsTracker.trackEvent(EventType.SMART_LOCK_SAVING_CONFIRMED)
    }

    fun trackTokenReloadFromAm() {
        RegistrationFunnelsTracker.trackEvent(EventType.TOKEN_RELOAD_FROM_AM)
    }

    fun trackSmartLockSavingDeclined() {
        RegistrationFunnelsTracker.trackEvent(EventType.SMART_LOCK_SAVING_DECLINED)
    }

    fun trackSilentAuthInfoObtainError() {
        RegistrationFunnelsTracker.trackEvent(EventType.SILENT_AUTH_INFO_OBTAIN_ERROR)
    }

    fun trackSelectAuthByPassword() {
        RegistrationFunnelsTracker.trackEvent(EventType.SELECT_AUTH_BY_PASSWORD)
    }

    fun trackSelectAuthByPhone() {
        RegistrationFunnelsTracker.trackEvent(EventType.SELECT_AUTH_BY_PHONE)
    }

    fun trackSmsCodeDetected() {
        RegistrationFunnelsTracker.trackEvent(EventType.SMS_CODE_DETECTED)
    }

    fun trackSexDetected() {
        RegistrationFunnelsTracker.trackEvent(EventType.SEX_DETECTED)
    }

    /**
     * Every screen log in this object passes through here. The ScreenLogAction is built and
     * invoked inside the posted block, not at call time. force defaults to false and is only
     * passed through; no call in this object sets it.
     */
    fun logScreen(screen: EventScreen, fields: ArrayList<RegistrationFieldItem>? = null, screenFrom: EventScreen? = null, force: Boolean = false) {
        ThreadUtils.runOnMainThread { ScreenLogAction(screenFrom, screen, fields, force)() }
    }

    /**
     * Adds no thread hop or enabled check. Within this object it serves the three events that
     * attach fields: country selection, other country code and incorrect phone number.
     */
    fun trackEvent(eventType: EventType, fields: ArrayList<RegistrationFieldItem>?) {
        RegistrationFunnelsTracker.trackEvent(eventType, fields)
    }

    /**
     * Only the name and value come from the caller; the two middle constructor arguments are
     * always empty strings. For example, createFieldItem(Name.SELECT_COUNTRY_NAME, "42") yields
     * RegistrationFieldItem(SELECT_COUNTRY_NAME, "", "", "42").
     */
    fun createFieldItem(itemName: Name, value: String): RegistrationFieldItem {
        return RegistrationFieldItem(itemName, "", "", value)
    }

    // Runs the action only while the funnel tracker is enabled
    fun runIfTrackingEnabled(action: () -> Unit) {
        // The enabled flag is read inside the posted block, when it runs on the main thread, not
        // when this method is called. An action queued while tracking was on is dropped if
        // tracking is off by then, and nothing retries it.
        ThreadUtils.runOnMainThread {
            if (RegistrationFunnelsTracker.isTrackingEnabled()) {
                action()
            }
        }
    }

    /**
     * Stores isSystemHandle as a field for the deferred call. When invoked, it passes null as the
     * second argument and a one-item list pairing the registration CAPTCHA element key with a
     * CaptchaElement.
     */
    private class TrackCaptchaWithElement(
        private val isSystemHandle: Boolean
    ) : () -> Unit {
        override fun invoke() {
            RegistrationFunnelsTracker.trackScreenElements(
                EventScreen.CAPTCHA,
                null,
                listOf(TrackingElement.Registration.CAPTCHA to CaptchaElement(isSystemHandle))
            )
        }
    }

    /**
     * Each class of this shape keeps the list reference given to its public track method and
     * forwards it only when invoked, after the main-thread hop. Any changes made to that list
     * before the tracker reads it are what get logged.
     */
    private class TrackBannedAccount(
        private val fields: ArrayList<RegistrationFieldItem>?
    ) : () -> Unit {
        override fun invoke() = logScreen(
            screen = EventScreen.BANNED_ACCOUNT,
            fields = fields
        )
    }

    private class TrackRestoreAccount(
        private val fields: ArrayList<RegistrationFieldItem>?
    ) : () -> Unit {
        override fun invoke() = logScreen(
            screen = EventScreen.RESTORE_ACCOUNT,
            fields = fields
        )
    }

    /**
     * Argument-free actions such as this one are singletons, so the same instance serves every
     * call.
     */
    private object TrackHaveAccountCredentials : () -> Unit {
        override fun invoke() = logScreen(
            screen = EventScreen.HAVE_ACCOUNT_CREDENTIALS
        )
    }

    private class TrackRegistrationExistentAccount(
        private val fields: ArrayList<RegistrationFieldItem>?
    ) : () -> Unit {
        override fun invoke() = logScreen(
            screen = EventScreen.REGISTRATION_EXISTENT_ACCOUNT,
            fields = fields
        )
    }

    private class TrackRegistrationExistentAccountNoPassword(
        private val fields: ArrayList<RegistrationFieldItem>?
    ) : () -> Unit {
        override fun invoke() = logScreen(
            screen = EventScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD,
            fields = fields
        )
    }

    private class TrackRegistrationEmailPasswordWithFields(
        private val fields: ArrayList<RegistrationFieldItem>?
    ) : () -> Unit {
        override fun invoke() = logScreen(
            screen = EventScreen.REGISTRATION_EMAIL_PASSWORD,
            fields = fields
        )
    }

    private class TrackRegistrationPassword(
        private val fields: ArrayList<RegistrationFieldItem>?
    ) : () -> Unit {
        override fun invoke() = logScreen(
            screen = EventScreen.REGISTRATION_PASSWORD,
            fields = fields
        )
    }

    private class TrackRegistrationPasswordAdd(
        private val fields: ArrayList<RegistrationFieldItem>?
    ) : () -> Unit {
        override fun invoke() = logScreen(
            screen = EventScreen.REGISTRATION_PASSWORD_ADD,
            fields = fields
        )
    }

    private class TrackRegistrationInfoAboutYourself(
        private val fields: ArrayList<RegistrationFieldItem>?
    ) : () -> Unit {
        override fun invoke() = logScreen(
            screen = EventScreen.REGISTRATION_INFO_ABOUT_YOURSELF,
            fields = fields
        )
    }

    private class TrackRegistrationInfoAboutYourselfAdd(
        private val fields: ArrayList<RegistrationFieldItem>?
    ) : () -> Unit {
        override fun invoke() = logScreen(
            screen = EventScreen.REGISTRATION_INFO_ABOUT_YOURSELF_ADD,
            fields = fields
        )
    }

    private class TrackPassportRestore(
        private val fields: ArrayList<RegistrationFieldItem>?
    ) : () -> Unit {
        override fun invoke() = logScreen(
            screen = EventScreen.PASSPORT_RESTORE,
            fields = fields
        )
    }

    private object TrackCaptchaScreen : () -> Unit {
        override fun invoke() = logScreen(EventScreen.CAPTCHA)
    }

    private object TrackPartialSilentExpandPassword : () -> Unit {
        override fun invoke() = logScreen(EventScreen.PARTIAL_SILENT_EXPAND_PASSWORD)
    }

    private object TrackVerificationEnterNumber : () -> Unit {
        override fun invoke() = logScreen(EventScreen.VERIFICATION_ENTER_NUMBER)
    }

    private object TrackVerificationBusyNumber : () -> Unit {
        override fun invoke() = logScreen(EventScreen.VERIFICATION_BUSY_NUMBER)
    }

    private object TrackConsentScreen : () -> Unit {
        override fun invoke() = logScreen(EventScreen.CONSENT_SCREEN)
    }

    private object TrackContactingSupport : () -> Unit {
        override fun invoke() = logScreen(EventScreen.CONTACTING_SUPPORT)
    }

    /**
     * Direct objects call trackScreenTransition with a null second screen instead of logging the
     * screen through logScreen. This one backs trackPartialSilentExpandPasswordGated.
     */
    private object TrackPartialSilentExpandPasswordDirect : () -> Unit {
        override fun invoke() {
            RegistrationFunnelsTracker.trackScreenTransition(EventScreen.PARTIAL_SILENT_EXPAND_PASSWORD, null)
        }
    }

    private object TrackLkPasswordDirect : () -> Unit {
        override fun invoke() {
            RegistrationFunnelsTracker.trackScreenTransition(EventScreen.LK_PASSWORD, null)
        }
    }

    /**
     * Deferred objects call trackScreenReturn with a null second screen. This one backs
     * trackRegistrationEmailPasswordDeferred.
     */
    private object TrackRegistrationEmailPasswordDeferred : () -> Unit {
        override fun invoke() {
            RegistrationFunnelsTracker.trackScreenReturn(EventScreen.REGISTRATION_EMAIL_PASSWORD, null)
        }
    }

    private object TrackRegistrationEmailPasswordDirect : () -> Unit {
        override fun invoke() {
            RegistrationFunnelsTracker.trackScreenTransition(EventScreen.REGISTRATION_EMAIL_PASSWORD, null)
        }
    }

    private object TrackPartialExpandEnterPassword : () -> Unit {
        override fun invoke() {
            RegistrationFunnelsTracker.trackScreenReturn(EventScreen.PARTIAL_EXPAND_ENTER_PASSWORD, null)
        }
    }

    private object TrackLkPasswordDeferred : () -> Unit {
        override fun invoke() {
            RegistrationFunnelsTracker.trackScreenReturn(EventScreen.LK_PASSWORD, null)
        }
    }

    /**
     * Backs trackVerificationBusyNumberGated. It is the only transition action here that passes a
     * non-null second screen.
     */
    private object TrackVerificationBusyNumberDialog : () -> Unit {
        override fun invoke() {
            RegistrationFunnelsTracker.trackScreenTransition(
                EventScreen.VERIFICATION_BUSY_NUMBER,
                EventScreen.NOWHERE_DIALOG
            )
        }
    }

    private object TrackPartialSilentExpandPasswordDeferred : () -> Unit {
        override fun invoke() {
            RegistrationFunnelsTracker.trackScreenReturn(EventScreen.PARTIAL_SILENT_EXPAND_PASSWORD, null)
        }
    }

    private object TrackConsentScreenDirect : () -> Unit {
        override fun invoke() {
            RegistrationFunnelsTracker.trackScreenTransition(EventScreen.CONSENT_SCREEN, null)
        }
    }
}
