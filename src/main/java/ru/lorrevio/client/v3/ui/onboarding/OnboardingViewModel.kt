/*
 * Drives the onboarding flow: password, social and fingerprint sign-in, plus a multi-step
 * registration that collects name, gender, birthday, goal and email. Each screen reads one
 * MutableStateFlow of UI state. User input enters through update functions that recompute derived
 * values such as the avatar letter, age text and button enablement. One-off navigation and dialogs
 * go out through eventFlow and the EventLiveData fields, while network work goes through
 * AuthorizeRepository, with login results coming back through one shared callback. restoreState
 * seeds the registration fields from the saved bundle or the stored registration draft, and
 * register gathers every screen's state and maps server form errors back onto the screen that owns
 * each field.
 */
package ru.lorrevio.client.v3.ui.onboarding

import android.content.res.Resources
import android.os.Bundle
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.auth.AuthorizeRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForAuthFactory
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.OauthVendor
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.initialization.controller.IInitializationController
import ru.lorrevio.client.v2.domain.social.AuthVendor
import ru.lorrevio.client.v2.formbuilder.model.options.validation.EmailValidator
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder
import ru.lorrevio.client.v2.network.api.data.ILogin
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.utils.initialization.deeplink.IDeepLink
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.support.utility.nullIfEmpty
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor
import ru.lorrevio.client.v3.domain.interactors.splash.DeepLinkExtractorInteractor
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Serializable
import ru.lorrevio.client.v3.extension.delegate.bundle.base.String
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputDateValue
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError
import ru.lorrevio.client.v3.ui.onboarding.screens.LoginScreenUiState
import ru.lorrevio.client.v3.ui.onboarding.screens.RegBirthdayUiState
import ru.lorrevio.client.v3.ui.onboarding.screens.RegEmailUiState
import ru.lorrevio.client.v3.ui.onboarding.screens.RegNameUiState
import ru.lorrevio.client.v3.ui.onboarding.screens.RegPurposeUiState
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

class OnboardingViewModel @Inject constructor(
    private val authorizeRepository: AuthorizeRepository,
    private val appSettingsGateway: IAppSettingsGateway,
    private val accountSettingsGateway: IAccountGateway,
    private val api5: Api5,
    private val biometricSettingsInteractor: BiometricSettingsInteractor,
    private val socialAuthorizePresenterForAuthFactory: SocialAuthorizePresenterForAuthFactory,
    private val deepLinkExtractor: DeepLinkExtractorInteractor,
    private val scopes: Scopes,
    private val initializationController: IInitializationController,
    private val resources: Resources
) : BaseViewModel() {
    companion object {}

    /**
     * Both are set on their own screens through setGender and setGoal. register will not start
     * while either is null, and both are written into the saved bundle and the registration draft.
     */
    private var gender: Gender? = null
    private var goal: GoalValues? = null

    /**
     * Holds the last vendor list that was fetched successfully. It is left unchanged when a
     * refresh fails, so grabVendorFor may search an older list, or find null if no fetch has
     * succeeded yet.
     */
    private var oauthVendors: List<OauthVendor>? = null

    val noDataEvents = NoDataEventLiveData()
    val deepLinkEvent = EventLiveData<IDeepLink>()
    val loginEvent = EventLiveData<Pair<String, String>>()
    val socialAuthVendorEvent = EventLiveData<AuthVendor>()

    /**
     * Carries one-off navigation and dialog requests to the UI. As a StateFlow it keeps only the
     * latest value and skips an assignment equal to the current one. Two quick assignments can
     * therefore leave collectors seeing only the second, and assigning the same data object again
     * does not notify anyone.
     */
    val eventFlow = MutableStateFlow<Event?>(null)

    /**
     * Set to true at the start of each vendor refresh and back to false when the refresh ends, on
     * success or failure.
     */
    private val loadingFlow = MutableStateFlow(true)

    @Immutable
    sealed class Event {
        data class NavigationEvent(val routeToNavigate: OnboardingRoute) : Event()
        data object OpenGdprForm : Event()
        data class OpenExternalMessengerLink(val info: SocialAuthResult.ExternalMessengerLink) : Event()
        data object RegSuccess : Event()
        data class EmailForSocialRegistrationNeeded(val emailInput: String, val error: String) : Event()
        data object ShowFingerprint : Event()
    }

    /**
     * Read once at construction. It feeds initialSignInMethod below, so it must be declared before
     * it.
     */
    private val authMethod: AuthMethod? = appSettingsGateway.authMethod
    /**
     * signInMethods holds the full picker list and socialSignInMethods holds only the social
     * entries. buildSignInMethods replaces both together.
     */
    val signInMethods: MutableStateFlow<List<SignInMethod>> = MutableStateFlow(listOf())
    val socialSignInMethods: MutableStateFlow<List<SignInMethod>> = MutableStateFlow(listOf())
    val loginState: MutableStateFlow<LoginScreenUiState> = MutableStateFlow(
        LoginScreenUiState(
            loginInput = "",
            passwordInput = "",
            errorMessage = null,
            loginInProgress = false,
            loginBtnEnabled = false
        )
    )

    val regPurposeState: MutableStateFlow<RegPurposeUiState> = MutableStateFlow(
        RegPurposeUiState(
            nameInput = ""
        )
    )

    private val emailValidator = EmailValidator()

    val regEmailState: MutableStateFlow<RegEmailUiState> = MutableStateFlow(
        RegEmailUiState(
            emailInput = "",
            emailError = null,
            registrationInProgress = false,
            regBtnEnabled = false
        )
    )

    /**
     * The avatar letter is derived in updateName. N is the fallback for an empty name or a name
     * that starts with a non-letter.
     */
    val initialLetter = MutableStateFlow("N")

    val regNameState: MutableStateFlow<RegNameUiState> = MutableStateFlow(
        RegNameUiState(
            nameInput = "",
            nameError = null,
            nameErrorString = null,
            nameValidating = false,
            nextEnabled = false
        )
    )

    /**
     * Shows the exact age only when updateBirthday accepts the date; otherwise it shows 18+.
     */
    val ageText = MutableStateFlow("18+")

    /**
     * The birthday bounds are fixed when the view model is built and are not re-read for each
     * check. maxBirthday is the latest date that is at least 18 years ago, minBirthday lets
     * updateBirthday accept ages up to 100, and oldestBirthday caps validateBirthday at 80 years.
     * They are declared before regBirthdayState because its initial hint uses maxBirthday.
     */
    private val maxBirthday = LocalDate.now().minusYears(18)
    private val minBirthday = LocalDate.now().minusYears(100)
    private val oldestBirthday = LocalDate.now().minusYears(80)
    private val today = LocalDate.now()

    val birthdayFilled = MutableStateFlow(false)

    val regBirthdayState: MutableStateFlow<RegBirthdayUiState> = MutableStateFlow(
        RegBirthdayUiState(
            nameInput = "",
            error = null,
            hintDate = maxBirthday,
            birthdayInput = null
        )
    )

    /**
     * Picks the preselected sign-in option once. Fingerprint wins when a biometric prompt can be
     * shown; otherwise the stored auth method is used, and otherwise nothing is preselected.
     */
    val initialSignInMethod: SignInMethod? = when {
        biometricSettingsInteractor.canShowPrompt() -> {
            SignInMethod.Fingerprint
        }
        authMethod != null -> {
            SignInMethod.Auth(authMethod)
        }
        else -> {
            null
        }
    }

    init {
        // Builds the list with no vendors, so the picker shows Fingerprint, Email and Create
        // profile before the vendor request returns.
        buildSignInMethods(listOf())

        viewModelScope.launch {
            refreshOauthVendors()
        }

        // Copies each name change into the birthday and purpose states, so those screens show the
        // entered name without having their own input.
        regNameState.onEach { nameState ->
            regBirthdayState.update { birthdayState ->
                birthdayState.copy(nameInput = nameState.nameInput)
            }
            regPurposeState.update { purposeState ->
                purposeState.copy(nameInput = nameState.nameInput)
            }
        }.launchIn(viewModelScope)

        regBirthdayState.onEach { birthdayState ->
            birthdayFilled.value = birthdayState.error != null
        }.launchIn(viewModelScope)
    }

    private val savedStateKey = "ru.lorrevio.client.v3.ui.onboarding.Onboarding23ViewModel"
    /**
     * On a process restore it refills the fields from the bundle. On a fresh start it refills them
     * from the stored registration draft and then chooses the first event. Call it once per
     * registry owner, because SavedStateRegistry rejects a second provider registered under the
     * same key.
     */
    fun restoreState(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        redirectToPromoCode: Boolean,
        authResult: SocialAuthResult?
    ) {
        // The provider takes its snapshot only when the owner saves, so edits made after this call
        // are included.
        savedStateRegistryOwner.savedStateRegistry.registerSavedStateProvider(savedStateKey) {
            Bundle().also { bundle ->
                with(SavedArguments) {
                    bundle.name = regNameState.value.nameInput
                    bundle.email = regEmailState.value.emailInput
                    bundle.gender = gender
                    bundle.goal = goal
                    bundle.birthday = regBirthdayState.value.birthdayInput
                }
            }
        }
        // consumeRestoredStateForKey returns null on a fresh start and hands out the bundle only
        // once.
        val restoredState =
            savedStateRegistryOwner.savedStateRegistry.consumeRestoredStateForKey(savedStateKey)
        if (restoredState != null) {
            // Values go through updateName and updateEmail rather than direct state writes. This
            // recomputes the avatar letter, the next-button flag and the email-button flag.
            with(SavedArguments) {
                updateName(restoredState.name)
                updateEmail(restoredState.email)
            }
            this.gender = SavedArguments.run { restoredState.gender }
            this.goal = SavedArguments.run { restoredState.goal }
            // The birthday passes through updateBirthday so that ageText is rebuilt. If no
            // birthday was saved, the default state stays.
            SavedArguments.run { restoredState.birthday }?.let {
                updateBirthday(InputDateValue.Normal(it))
            }
        } else {
            // This is the draft stored by saveRegistrationForm(true). Null name or email falls
            // back to an empty string, so the update functions still run.
            appSettingsGateway.registrationForm?.also {
                updateName(it.name.orEmpty())
                updateEmail(it.email.orEmpty())
                gender = it.gender
                goal = it.purpose
                it.birth?.also {
                    updateBirthday(InputDateValue.Normal(it))
                }
            }
            // An authorized user who has already finished onboarding goes straight to the
            // verification source screen. Otherwise a pending social result is handled first, and
            // the fingerprint prompt is requested only when there is none.
            if (accountSettingsGateway.isAuthorized && appSettingsGateway.isOnboardingDone) {
                navigateToVerificationSource()
            } else {
                if (authResult != null) {
                    handleSocialAuthResult(authResult)
                } else if (biometricSettingsInteractor.canShowPrompt()) {
                    eventFlow.value = Event.ShowFingerprint
                }
            }
        }
        // Runs only on a fresh start. This assignment replaces any event set earlier in this call,
        // so the promo code route wins over a fingerprint, messenger or verification event.
        if (redirectToPromoCode && restoredState == null) {
            eventFlow.value =
                Event.NavigationEvent(OnboardingRoute.PROMOCODE)
        }
    }

    /**
     * Enables the login button only when both fields are non-empty. For example, a filled login
     * with an empty password keeps it disabled.
     */
    fun updateLoginButtonState() {
        val loginInput = loginState.value.loginInput
        val passwordInput = loginState.value.passwordInput

        loginState.update {
            it.copy(loginBtnEnabled = loginInput.isNotEmpty() && passwordInput.isNotEmpty())
        }
    }

    /**
     * The result is ordered as Fingerprint when a prompt can be shown, then Email, then each
     * vendor kept by filterVendors that has a non-null vendor, then Create profile. For example,
     * with a prompt available and two kept vendors, one of them with a null vendor, the list is
     * Fingerprint, Email, one social entry, Create profile.
     */
    fun buildSignInMethods(vendors: List<OauthVendor>) {
        val filteredVendors = socialAuthorizePresenterForAuthFactory.filterVendors(vendors)
        val socialAuthItems = filteredVendors.mapNotNull { vendor ->
            vendor.vendor?.let { SignInMethod.Auth(AuthMethod.Social(it)) }
        }
        val hasFingerprint = biometricSettingsInteractor.canShowPrompt()

        val list = mutableListOf<SignInMethod>().apply {
            if (hasFingerprint) {
                add(SignInMethod.Fingerprint)
            }
            add(SignInMethod.Auth(AuthMethod.Email))
            addAll(socialAuthItems)
            add(SignInMethod.CreateProfile)
        }

        signInMethods.value = list
        socialSignInMethods.value = socialAuthItems
    }

    /**
     * True stores a snapshot of all registration inputs as a draft, and false removes the draft.
     * Whether a draft exists decides three things: whether restoreState refills the fields from
     * it, whether register reloads the server form first, and whether an unfinished registration
     * after login retries register.
     */
    fun saveRegistrationForm(forRegistration: Boolean) {
        if (forRegistration) {
            appSettingsGateway.setRegistrationForm(
                RegistrationFormInfo(
                    regNameState.value.nameInput,
                    regEmailState.value.emailInput,
                    gender,
                    regBirthdayState.value.birthdayInput,
                    goal
                )
            )
        } else {
            appSettingsGateway.setRegistrationForm(null)
        }
    }

    /**
     * Clears any shown login error whenever the password changes.
     */
    fun updatePassword(password: String) {
        loginState.update { it.copy(passwordInput = password, errorMessage = null) }
        updateLoginButtonState()
    }

    fun onContinueClick() {
        prepareNavigation()
    }

    /**
     * Clears the error first and then stores the date. ageText shows the whole years between the
     * date and today only when the date lies between minBirthday and maxBirthday. For example, a
     * birthday 30 years and 2 months ago gives 30, and one 17 years ago gives 18+. A non-Normal
     * input clears the stored birthday.
     */
    fun updateBirthday(inputDate: InputDateValue) {
        regBirthdayState.update { it.copy(error = null) }

        when (inputDate) {
            is InputDateValue.Normal -> {
                val date = inputDate.localDate
                if (date <= maxBirthday && date >= minBirthday) {
                    val age = ChronoUnit.YEARS.between(date, today)
                    if (age in 18..100) {
                        ageText.value = age.toString()
                    } else {
                        ageText.value = "18+"
                    }
                } else {
                    ageText.value = "18+"
                }
                regBirthdayState.update {
                    it.copy(
                        birthdayInput = date
                    )
                }
            }
            else -> {
                regBirthdayState.update {
                    it.copy(
                        birthdayInput = null
                    )
                }
            }
        }
    }

    fun onRetryClick() {
        prepareNavigation()
    }

    /**
     * Stores the email and then registers in the social flow, so an email-only form error comes
     * back as EmailForSocialRegistrationNeeded.
     */
    fun onEmailEntered(email: String) {
        updateEmail(email)
        register(true)
    }

    /**
     * The validator result alone sets regBtnEnabled. Every edit also clears any earlier server
     * email error.
     */
    fun updateEmail(email: String) {
        val validationResult = emailValidator.validate(email)
        regEmailState.update { it.copy(emailInput = email, emailError = null, regBtnEnabled = validationResult) }
    }

    fun setGender(gender: Gender) {
        this.gender = gender
    }

    /**
     * loginInProgress blocks a second request while one is running. The shared callback clears the
     * flag on failures, and on success it emits the credentials through loginEvent.
     */
    fun submitLogin() {
        val login = loginState.value.loginInput
        val password = loginState.value.passwordInput

        if (loginState.value.loginInProgress)
            return
        loginState.update { it.copy(loginInProgress = true) }
        authorizeRepository.doLogin(
            login, password,
            createLoginCallback {
                loginEvent.setValueNow(login to password)
            }
        )
    }

    /**
     * A null password becomes empty, which keeps the login button disabled.
     */
    fun setCredentials(login: String, password: String?) {
        updateLogin(login)
        updatePassword(password.orEmpty())
    }

    fun updateLogin(email: String) {
        loginState.update { it.copy(loginInput = email, errorMessage = null) }
        updateLoginButtonState()
    }

    /**
     * Only the first character is checked: a letter is upper-cased with Locale.ROOT and anything
     * else gives N, so anna gives A and 1anna gives N. Next is enabled from two characters on, so
     * a one-letter name keeps it off. Every edit also clears both name error fields.
     */
    fun updateName(name: String) {
        if (name.isEmpty()) {
            initialLetter.value = "N"
        } else {
            initialLetter.value = name.first().let { firstLetter ->
                val textFirstLetter = if (firstLetter.isLetter()) {
                    name.take(1).uppercase(Locale.ROOT)
                } else {
                    "N"
                }
                textFirstLetter
            }
        }
        val nextEnabled = name.length >= 2
        regNameState.update {
            it.copy(
                nameInput = name,
                nameError = null,
                nameErrorString = null,
                nextEnabled = nextEnabled
            )
        }
    }

    /**
     * nameValidating blocks repeated taps until the server check finishes, and it is reset after
     * either result.
     */
    fun submitName()  {
        if (regNameState.value.nameValidating) {
            return
        }

        val username = regNameState.value.nameInput
        regNameState.update { it.copy(nameValidating = true) }

        viewModelScope.launch {
            // A recognised error code marks the name field, and success moves on to the birthday
            // screen.
            when (val result = authorizeRepository.checkUsername(username)) {
                is ApiResult.Error -> {
                    val errorCode = result.apiError?.errorCode
                    // Server error codes of the name check
                    val error = when (errorCode) {
                        1675731 -> NameError.IS_FORBIDDEN
                        1675727 -> NameError.HAS_FORBIDDEN_CHARACTERS
                        1675733 -> NameError.TOO_SHORT
                        1675732 -> NameError.TOO_LONG
                        1675729 -> NameError.TOO_MANY_WORDS
                        1675730 -> NameError.TOO_SHORT_WORDS
                        1675728 -> NameError.HAS_MIXED_LOCALE_CHARACTERS
                        else -> null
                    }
                    if (error != null) {
                        regNameState.update {
                            it.copy(nameError = error)
                        }
                    } else {
                        loginState.update {
                            it.copy(errorMessage = null)
                        }
                    }
                }

                is ApiResult.Success -> {
                    eventFlow.value = Event.NavigationEvent(
                        OnboardingRoute.REG_BIRTHDAY
                    )
                }
            }

            regNameState.update { it.copy(nameValidating = false) }
        }
    }

    fun setGoal(goal: GoalValues) {
        this.goal = goal
    }

    /**
     * Passes phase 6 to the initialization controller. RegSuccess is emitted only when the
     * controller runs the callback.
     */
    fun scheduleGdprCheck() {
        initializationController.startPhaseWithCallback(6) {
            eventFlow.value = Event.RegSuccess
        }
    }

    fun registerWithoutSocial() {
        register(false)
    }

    fun openVerificationSource() {
        navigateToVerificationSource()
    }

    private fun navigateToVerificationSource() {
        eventFlow.value = Event.NavigationEvent(
            OnboardingRoute.VERIFICATION_SOURCE
        )
    }

    /**
     * Fetches the post-auth deep link in a coroutine and publishes it through deepLinkEvent.
     * onContinueClick, onRetryClick and a successful social login all end up here.
     */
    fun prepareNavigation() {
        viewModelScope.launch {
            deepLinkEvent.setValueNow(
                deepLinkExtractor.getAndPrepareAfterAuthDeepLink()
            )
        }
    }

    /**
     * Called from init and from grabVendorFor. On failure the previous oauthVendors stay and
     * noDataEvents fires. On success a null list is treated as empty when the sign-in methods are
     * rebuilt.
     */
    private suspend fun refreshOauthVendors()  {
        loadingFlow.value = true
        when (val result = authorizeRepository.getOauthVendors()) {
            is Result.Success -> {
                oauthVendors = result.data
                buildSignInMethods(result.data ?: listOf())
            }
            is Result.Failure -> noDataEvents.emitEvent()
        }
        loadingFlow.value = false
    }

    /**
     * Reads the inputs of all screens at call time. It does nothing unless gender, birthday and
     * goal are set and no registration is already running. An empty name or email is sent as it
     * is. socialRegFlow only changes how an email-only form error is reported.
     */
    private fun register(socialRegFlow: Boolean) {
        val name = regNameState.value.nameInput
        var email = regEmailState.value.emailInput
        val gender = gender
        val birthday = regBirthdayState.value.birthdayInput
        val goal = goal

        logTrace(
            this,
            "register { name = $name, email = $email, gender = $gender, birthday = $birthday, goal = $goal}"
        )

        if (gender != null && birthday != null && goal != null && !regEmailState.value.registrationInProgress) {
            regEmailState.update { it.copy(registrationInProgress = true) }
            viewModelScope.launch {
                // When a draft exists, the server's registration form is read first. Its email,
                // when present, replaces the local one and is pushed into the email state; a
                // failed read keeps the local email.
                if (appSettingsGateway.registrationForm != null) {
                    when (val result = authorizeRepository.getRegistrationForm()) {
                        is Result.Failure -> {
                            logTrace("Error while getting registration form")
                        }

                        is Result.Success -> {
                            email = result.data?.getFieldByFormField("email")?.stringValue?.nullIfEmpty()
                                ?.also { newEmail ->
                                    updateEmail(newEmail)
                                }
                                ?: email
                        }
                    }
                }
                // Each outcome has one reaction. Form errors go back to the screens,
                // VerificationNeeded goes to the verification source, Finish emits RegSuccess, and
                // a failed call or a null result fires noDataEvents.
                when (val result = authorizeRepository.register(
                    name,
                    email,
                    gender,
                    birthday,
                    goal
                )) {
                    is Result.Failure -> {
                        noDataEvents.postEvent()
                    }

                    is Result.Success -> {
                        when (val regResult = result.data) {
                            is AuthorizeRepository.RegistrationResult.FormInvalid -> {
                                logTrace("RegistrationResult.FormInvalid")
                                applyFormErrorsToState(regResult.form, socialRegFlow)
                            }

                            AuthorizeRepository.RegistrationResult.VerificationNeeded -> {
                                logTrace(
                                    this,
                                    "RegistrationResult.VerificationNeeded"
                                )
                                // The mini profile request runs on the IO dispatcher before
                                // navigation, so the navigation event waits for it.
                                withContext(scopes.ioDispatcher) {
                                    checkGdprStatus()
                                }
                                navigateToVerificationSource()
                            }

                            AuthorizeRepository.RegistrationResult.Finish -> {
                                logTrace("RegistrationResult.Finish")
                                eventFlow.value = Event.RegSuccess
                            }

                            null -> {
                                noDataEvents.postEvent()
                            }
                        }
                    }
                }

                // Reached after every outcome, which allows registration to start again.
                regEmailState.update { it.copy(registrationInProgress = false) }
            }
        }
    }

    /**
     * Returns true only for a Normal date between oldestBirthday and maxBirthday, both ends
     * included. Each branch also writes the date and its error into regBirthdayState: a date 17
     * years ago gets the older-than-18 message, and one 85 years ago gets the younger-than-80
     * message. A non-Normal input gets an InputError with no text and keeps the previous birthday.
     */
    fun validateBirthday(inputDate: InputDateValue): Boolean {
        return when {
            inputDate is InputDateValue.Normal -> {
                val date = inputDate.localDate
                when {
                    date > maxBirthday -> {
                        regBirthdayState.update {
                            it.copy(
                                birthdayInput = date,
                                error = InputError(resources.getString(R.string.you_should_be_older_than_18))
                            )
                        }
                        false
                    }

                    date < oldestBirthday -> {
                        regBirthdayState.update {
                            it.copy(
                                birthdayInput = date,
                                error = InputError(resources.getString(R.string.you_should_be_younger_than_80))
                            )
                        }
                        false
                    }

                    else -> {
                        regBirthdayState.update {
                            it.copy(
                                birthdayInput = date,
                                error = null
                            )
                        }

                        true
                    }
                }
            }
            else -> {
                regBirthdayState.update {
                    it.copy(
                        error = InputError(null)
                    )
                }
                false
            }
        }
    }

    /**
     * Fetches the mini profile and only logs the result.
     */
    private suspend fun checkGdprStatus() {
        val gdprStatusResult = api5.getMiniProfileSusIgnore()
        logTrace("checkGdprStatus: $gdprStatusResult")
    }

    /**
     * One callback shape serves both password and social login. onAuthorized carries the part that
     * differs: the credential event for password login and deep link preparation for social login.
     */
    private fun createLoginCallback(onAuthorized: () -> Unit) =
        object : Callbacks.LoginCallback {
            // loginInProgress stays true after success, so further login attempts remain blocked.
            override fun onAuthorize(auth: ILogin) {
                this@OnboardingViewModel.logTrace("loginCallback->onAuthorize")
                loginState.update { it.copy(loginInProgress = true) }
                onAuthorized()
            }

            // Shows the server message and allows login again.
            override fun onCredentialsIncorrect(message: String) {
                this@OnboardingViewModel.logTrace("loginCallback->onCredentialsIncorrect")
                loginState.update {
                    it.copy(errorMessage = message, loginInProgress = false)
                }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                this@OnboardingViewModel.logTrace("loginCallback->onError")
                loginState.update {
                    it.copy(loginInProgress = false)
                }
            }

            // A pending registration draft resumes registration in the social flow. Otherwise a
            // known vendor is passed to the UI through socialAuthVendorEvent, and with neither,
            // only a trace is written.
            override fun onRegistrationNotFinished(vendor: AuthVendor?) {
                loginState.update { it.copy(loginInProgress = false) }
                if (appSettingsGateway.registrationForm != null) {
                    logTrace(
                        this@OnboardingViewModel,
                        "loginCallback->onRegistrationNotFinished->register"
                    )
                    register(true)
                } else if (vendor != null) {
                    logTrace(
                        this@OnboardingViewModel,
                        "loginCallback->onRegistrationNotFinished->socialAccountNotFound"
                    )
                    socialAuthVendorEvent.setValueNow(vendor)
                } else {
                    this@OnboardingViewModel.logTrace("loginCallback->onRegistrationNotFinished")
                }
            }
        }

    /**
     * Always refreshes first and then returns the first vendor whose vendor matches. The result is
     * null when no fetch has ever succeeded or nothing matches.
     */
    suspend fun grabVendorFor(vendor: AuthVendor): OauthVendor? {
        refreshOauthVendors()
        return oauthVendors?.firstOrNull { it.vendor == vendor }
    }

    /**
     * Checks the email, birth and name fields in that order. Each field in error writes its
     * message to its screen and overwrites the target route, so the last one wins: with both email
     * and name in error the route is REG_NAME. emailFormFieldErrorOnly stays true only if birth
     * has no error, and the name result is tracked separately.
     */
    private fun applyFormErrorsToState(form: FormBuilder, socialRegFlow: Boolean) {
        var regErrorRouteToNavigate: OnboardingRoute? = null
        var emailFormFieldErrorOnly = false

        val emailField = form.getFieldByFormField("email")
        emailField?.let { field ->
            if (field.isInErrorState) {
                regEmailState.update { it.copy(emailError = InputError(field.error)) }
                regErrorRouteToNavigate = OnboardingRoute.REG_EMAIL
                emailFormFieldErrorOnly = true
            }
        }

        form.getFieldByFormField("birth")?.let { birthdayField ->
            if (birthdayField.isInErrorState && birthdayField.error != null) {
                regBirthdayState.update { it.copy(error = InputError(birthdayField.error)) }
                regErrorRouteToNavigate = OnboardingRoute.REG_BIRTHDAY
                emailFormFieldErrorOnly = false
            }
        }

        val nameFormFieldError = form.getFieldByFormField("name")?.let { nameField ->
            if (nameField.isInErrorState && nameField.error != null) {
                regNameState.update { it.copy(nameErrorString = nameField.error) }
                regErrorRouteToNavigate = OnboardingRoute.REG_NAME
                true
            } else false
        } ?: false

        // In the social flow, an email-only error asks for an email instead of navigating,
        // carrying the server value and its error.
        if (emailFormFieldErrorOnly && !nameFormFieldError && socialRegFlow) {
            logTrace("email needed for social registration finish")
            val emailInput = emailField?.stringValue.orEmpty()
            // The error text is shown only for a non-empty email
            val emailError = if (emailInput.isNotEmpty()) emailField?.error.orEmpty() else ""
            eventFlow.value = Event.EmailForSocialRegistrationNeeded(
                emailInput,
                emailError
            )
        } else {
            // When no field is in error the route stays null, so nothing is emitted.
            regErrorRouteToNavigate?.also {
                logTrace("regErrorRouteToNavigate send $regErrorRouteToNavigate")
                eventFlow.value = Event.NavigationEvent(it)
            }
        }
    }

    /**
     * Cancel is ignored and an unknown error fires noDataEvents. The messenger link and social
     * success are both dropped while a login is running. Success locks login, logs in with the
     * payload and moves on to deep link preparation once authorized.
     */
    fun handleSocialAuthResult(result: SocialAuthResult) {
        when (result) {
            SocialAuthResult.Cancel -> Unit
            SocialAuthResult.UknownError -> noDataEvents.emitEvent()
            is SocialAuthResult.ExternalMessengerLink -> {
                if (!loginState.value.loginInProgress) {
                    eventFlow.value = Event.OpenExternalMessengerLink(result)
                }
            }

            is SocialAuthResult.Success -> {
                if (!loginState.value.loginInProgress) {
                    loginState.update { it.copy(loginInProgress = true) }
                    authorizeRepository.loginWithSocialPayload(
                        result.payload,
                        createLoginCallback {
                            prepareNavigation()
                        }
                    )
                }
            }
        }
    }

    /**
     * Bundle extension properties used when saving and restoring state. A missing name or email
     * reads as empty, while a missing gender, goal or birthday reads as null.
     */
    private object SavedArguments {

        var Bundle.name: String by BundleExtra.String(defaultValue = "")

        var Bundle.email: String by BundleExtra.String(defaultValue = "")

        var Bundle.gender: Gender? by BundleExtra.Serializable<Gender>()

        var Bundle.goal: GoalValues? by BundleExtra.Serializable<GoalValues>()

        var Bundle.birthday: LocalDate? by BundleExtra.Serializable<LocalDate>()
    }
}
