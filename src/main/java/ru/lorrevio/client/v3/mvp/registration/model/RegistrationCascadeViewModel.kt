/*
 * Collects the onboarding answers (gender, name, birth date, email, search goal, partner gender,
 * height and weight) into observable state, and turns them into a match estimate and then a server
 * registration. Each search-related setter stores its value, updates a numeric factor and calls
 * updateMatchResult, which multiplies the factors once a partner gender is known.
 * startRegistration loads the server form, applyFormValues copies the stored answers into it, and
 * registerUser submits it; on success the search settings are saved before the success event
 * fires. onSaveInstanceState and onRestoreInstanceState share the SAVED_STATE keys so the answers
 * survive recreation.
 */
package ru.lorrevio.client.v3.mvp.registration.model

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.ab_tests.HeightWeightOnOnboardingTestGroup
import ru.lorrevio.client.repository_module.mobile.MobileVipRepository
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder
import ru.lorrevio.client.v2.network.api.data.IRegistration
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v2.network.api.error.ApiError
import ru.lorrevio.client.core_module.auth.AuthorizeRepository
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.core_module.promocode.IPromoCode
import unnamed.DateUtils
import androidx.core.util.Pair
import unnamed.FormCallback
import unnamed.Logger
import unnamed.MathUtils
import unnamed.MatchResult
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.StateFlowBool
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository
import unnamed.RegistrationCallback
import unnamed.RegistrationContract
import ru.lorrevio.client.core_module.registration.RegistrationRepository
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway

class RegistrationCascadeViewModel(
    private val authorizeRepository: AuthorizeRepository,
    private val registrationRepository: RegistrationRepository,
    private val promoCodeRepository: PromoCodeRepository,
    private val sessionSettingsGateway: SessionSettingsGateway,
    private val mobileVipRepository: MobileVipRepository,
    private val antiGayInteractor: AntiGayInteractor
) : BaseViewModel(), RegistrationContract {

    // Registration data
    private var genderFactor = 0F
    /**
     * All five factors start at 0, so the match result stays 0 until every factor has been set by
     * its setter.
     */
    private var goalFactor = 0F
    private var heightFactor = 0F
    private var weightFactor = 0F
    private var ageFactor = 0F
    val genderData = StateFlowBool<Gender>()
    val nameData = StateFlowBool<String>()
    val birthDateData = StateFlowBool<Date>()
    val emailData = StateFlowBool<String>()
    val goalData = StateFlowBool<GoalValues>()
    val heightData = StateFlowBool<HeightValues>()
    val weightData = StateFlowBool<WeightValues>()
    val partnerGenderData = StateFlowBool<PartnerValues>()
    /**
     * Read once at construction from the A/B group; when true, init fills height and weight with
     * ANY so their factors are not left at 0.
     */
    override val isHeightWeightHidden: Boolean =
        HeightWeightOnOnboardingTestGroup.shouldHideHeightAndWeightOnOnboarding(
            sessionSettingsGateway.getAbTestGroup("RemoveHeightAndAgeFromOnboarding")
        )


    // Info data
    val matchResultData = StateFlowBool<MatchResult>()
    val registrationErrorEvent = NoDataEventLiveData()
    val registrationSuccessEvent = NoDataEventLiveData()
    val fieldErrorData = StateFlowBool<Pair<String, String>>()
    val redirectionUrlData = StateFlowBool<String>()
    val emailEmptyEvent = NoDataEventLiveData()
    val birthValidData = StateFlowBool<Boolean>()
    /**
     * Fed only through the source added in init, so it never changes unless
     * promoCodeRepository.promoCodeData emits.
     */
    val promoCodeResultData = MediatorLiveData<IPromoCode?>()
    override val agreementData = StateFlowBool<Boolean>()

    val vipPromptEvent = NoDataEventLiveData()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the fields that
     * setHeight and setWeight touch must stay declared above this block.
     */
    init {
        val promoCodeField = promoCodeRepository.promoCodeData

        promoCodeResultData.addSource(promoCodeField) {
            val abVariant = sessionSettingsGateway.getAbTestGroup("promocodereg")

            // Only a non-null, valid code in group G1 or G3 is published; G2 and any other group
            // leave the previous value in place.
            when {
                it == null || !it.isValid -> { }
                abVariant == "G1" && abVariant == "G1" -> {
                    promoCodeResultData.value = it
                }
                abVariant == "G2" && abVariant == "G2" -> {}
                abVariant == "G3" && abVariant == "G3" -> {
                    promoCodeResultData.value = it
                }
            }
        }

        // Checked at construction only, when the prompt is enabled and the user is not VIP; later
        // status changes do not fire it again.
        if (mobileVipRepository.isVipPromptEnabled() && !mobileVipRepository.isVip()) {
            vipPromptEvent.call()
        }

        if (isHeightWeightHidden) {
            setHeight(HeightValues.ANY)
            setWeight(WeightValues.ANY)
        }
    }

    fun onViewReady() { }

    /**
     * Gender is restored before partner gender because setPartnerGender needs the user's gender to
     * pick a factor; with the interactor enabled, setGender sets a partner first and the saved
     * partner then overrides it.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.getString(SAVED_STATE_USER_GENDER, null)?.let {
            setGender(Gender.getGender(it))
        }
        savedInstanceState.getString(SAVED_STATE_USER_NAME, null)?.let { setName(it) }
        (savedInstanceState.getSerializable(SAVED_STATE_USER_BIRTH) as? Date)?.let { setBirthDate(it) }
        savedInstanceState.getString(SAVED_STATE_USER_EMAIL, null)?.let { setEmail(it) }
        savedInstanceState.getString(SAVED_STATE_SEARCH_GOAL, null)?.let {
            GoalValues.fromCode(it)?.let { goal -> setGoal(goal) }
        }
        savedInstanceState.getString(SAVED_STATE_SEARCH_GENDER, null)?.let {
            PartnerValues.fromCode(it)?.let { gender -> setPartnerGender(gender) }
        }
        // A negative value means no height was saved. The return leaves only this block, so a
        // missing height does not skip the weight restore below. Height and weight are stored by enum
        // ordinal, so reordering HeightValues or WeightValues changes what a saved state restores
        // to.
        savedInstanceState.getInt(SAVED_STATE_SEARCH_HEIGHT, -1).let {
            if (it < 0) {
                return@let
            }

            setHeight(HeightValues.values()[it])
        }

        // The -1 default matches what onSaveInstanceState writes when no weight was chosen.
        savedInstanceState.getInt(SAVED_STATE_SEARCH_WEIGHT, -1).let {
            if (it < 0) {
                return
            }

            setWeight(WeightValues.values()[it])
        }
    }

    override fun setAgreement(isAccepted: Boolean) {
        agreementData.value = isAccepted
    }

    override fun setRedirectionUrl(redirectionUrl: String) {
        redirectionUrlData.value = redirectionUrl
    }

    override fun handleRedirectionUrl(redirectionUrl: String) = setRedirectionUrl(redirectionUrl)

    /**
     * Only stored and read back here; onSaveInstanceState does not save it, so it resets to false
     * after recreation.
     */
    private var needToOpenPromoCode = false

    override fun isPromoCodeEnabled(): Boolean = needToOpenPromoCode

    override fun setNeedToOpenPromoCode(needToOpenPromoCode: Boolean) {
        this.needToOpenPromoCode = needToOpenPromoCode
    }

    override fun restoreInstanceState(savedInstanceState: Bundle) = onRestoreInstanceState(savedInstanceState)

    /**
     * A null form gives the generic error event, but a null result from applyFormValues sends
     * none, since applyFormValues has already fired emailEmptyEvent.
     */
    fun loadRegistrationForm() {
        authorizeRepository.loadForm(object : FormCallback {
            override fun onSuccess(formBuilder: FormBuilder?) {
                if (formBuilder != null) {
                    val validForm = applyFormValues(formBuilder)
                    if (validForm != null) {
                        registerUser(validForm)
                    }
                } else {
                    registrationErrorEvent.call()
                }
            }

            override fun onError(error: ApiError?) {
                registrationErrorEvent.call()
            }
        })
    }

    fun startRegistration() {
        logMessage("Start register user")

        loadRegistrationForm()
    }

    fun setEmail(email: String) {
        emailData.value = email
    }

    /**
     * The factor depends on the user's own gender: a male looking for women gets 0.8 and a female
     * looking for men gets 1.0. If the gender is still unset, the old factor is kept, and
     * setGender reapplies the stored partner value once it arrives.
     */
    fun setPartnerGender(gender: PartnerValues) {
        partnerGenderData.value = gender

        // Calculate factor of this parameter
        when (genderData.value) {
            Gender.MALE -> {
                genderFactor = when (gender) {
                    PartnerValues.WITH_MEN -> 0.05F
                    PartnerValues.WITH_WOMEN -> 0.8F
                    PartnerValues.WITH_OTHER -> 0.85F
                }
            }
            Gender.FEMALE -> {
                genderFactor = when (gender) {
                    PartnerValues.WITH_MEN -> 1.0F
                    PartnerValues.WITH_WOMEN -> 0.04F
                    PartnerValues.WITH_OTHER -> 1.04F
                }
            }
            else -> {}
        }

        updateMatchResult()
    }

    fun setGoal(goal: GoalValues) {
        goalData.value = goal

        // Fixed weights per goal; for example, RELATIONSHIP keeps the product unchanged while
        // FLIRT cuts it to a quarter.
        goalFactor = when(goal) {
            GoalValues.RELATIONSHIP -> 1.0F
            GoalValues.FLIRT -> 0.25F
            GoalValues.COMMUNICATION -> 0.8F
            GoalValues.UNDECIDED -> 0.9F
        }

        updateMatchResult()
    }

    fun setHeight(height: HeightValues) {
        heightData.value = height

        heightFactor = height.factor
        updateMatchResult()
    }

    fun setWeight(weight: WeightValues) {
        weightData.value = weight

        weightFactor = weight.factor
        updateMatchResult()
    }

    /**
     * The year difference is reduced by one when this year's birthday is still ahead. For example,
     * for someone born in June, a year gap of 26 checked in March becomes 25.
     */
    fun setBirthDate(birth: Date) {
        birthDateData.value = birth

        val curCalendar = Calendar.getInstance()
        val valCalendar = Calendar.getInstance().apply {
            timeInMillis = birth.time
        }
        var ageDiff = curCalendar.get(Calendar.YEAR) - valCalendar.get(Calendar.YEAR)

        // Birthday not reached yet this year
        if (curCalendar.get(Calendar.MONTH) < valCalendar.get(Calendar.MONTH) ||
            curCalendar.get(Calendar.MONTH) == valCalendar.get(Calendar.MONTH) &&
            curCalendar.get(Calendar.DAY_OF_MONTH) < valCalendar.get(Calendar.DAY_OF_MONTH)) {
            ageDiff--
        }

        // An age of 25 or below, including negative ages from future dates, gives 0.6; 26 to 32
        // gives 0.8; older gives 1.0.
        ageFactor = when (ageDiff) {
            in Int.MIN_VALUE..25 -> 0.6F
            in 26..32 -> 0.8F
            else  -> 1.0F
        }

        updateMatchResult()
    }

    /**
     * With the interactor enabled, the partner gender is forced from the user's gender. Otherwise
     * any stored partner value is reapplied so genderFactor matches the new gender.
     */
    fun setGender(gender: Gender) {
        genderData.value = gender

        if (antiGayInteractor.isEnabled) {
            setPartnerGender(
                when (gender) {
                    Gender.MALE -> PartnerValues.WITH_WOMEN
                    Gender.FEMALE -> PartnerValues.WITH_MEN
                    Gender.UNKNOWN -> PartnerValues.WITH_OTHER
                }
            )
        } else {
            partnerGenderData.value?.let { setPartnerGender(it) }
        }
    }

    fun setName(name: String) {
        nameData.value = name.trim()
    }

    /**
     * Success saves search settings and fires the success event. Form errors publish only the
     * first field/message pair, or the generic error if there are none.
     */
    fun registerUser(form: FormBuilder) {
        authorizeRepository.register(form, object : RegistrationCallback {
            override fun onRegistered(registration: IRegistration) {
                completeRegistration()
            }

            override fun onFormErrors(formBuilder: FormBuilder) {
                val firstErrorField = formBuilder.possibleFieldErrors
                if (firstErrorField.isEmpty()) {
                    registrationErrorEvent.call()
                } else {
                    fieldErrorData.value = firstErrorField.first()
                }
            }

            override fun onError(error: ApiError?) {
                registrationErrorEvent.call()
            }
        })
    }

    /**
     * Runs in viewModelScope, so it is cancelled with the view model, and it publishes
     * result.isSuccess rather than throwing.
     */
    fun validateBirthDate(date: Date) {
        viewModelScope.launch {
            val result = registrationRepository.checkBirthDate(date)
            Logger.debug(this, "REGISTRATION", "Birthday validation: $result")

            birthValidData.value = result.isSuccess
        }
    }

    /**
     * Missing answers are written as null strings or -1 ordinals, which onRestoreInstanceState
     * treats as "not set".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SAVED_STATE_USER_GENDER, genderData.value?.code)
        outState.putString(SAVED_STATE_USER_NAME, nameData.value)
        outState.putSerializable(SAVED_STATE_USER_BIRTH, birthDateData.value)
        outState.putString(SAVED_STATE_USER_EMAIL, emailData.value)
        outState.putString(SAVED_STATE_SEARCH_GOAL, goalData.value?.code())
        outState.putString(SAVED_STATE_SEARCH_GENDER, partnerGenderData.value?.searchCode())
        outState.putInt(SAVED_STATE_SEARCH_HEIGHT, heightData.value?.ordinal ?: -1)
        outState.putInt(SAVED_STATE_SEARCH_WEIGHT, weightData.value?.ordinal ?: -1)
    }

    private fun updateMatchResult() {
        if (partnerGenderData.value != null) {
            // With genderFactor 0.8, goalFactor 1.0 and ageFactor 1.0, the value is 0.8 ×
            // heightFactor × weightFactor times the constant, then rounded. It is skipped entirely
            // until a partner gender exists.
            val factor = 1107236 * genderFactor * goalFactor * heightFactor * weightFactor * ageFactor
            matchResultData.value = MatchResult(
                partnerGenderData.value!!, MathUtils.round(factor.toDouble())
            )
        }
    }

    /**
     * Save the search settings
     */
    private fun saveSearchSettings() {
        // Both codes come from the partner gender value, and any unset answer is sent as an empty
        // string.
        val gender = partnerGenderData.value?.code() ?: ""
        val friendGender = partnerGenderData.value?.searchCode() ?: ""
        val goal = goalData.value?.code() ?: ""
        registrationRepository.saveSearchSettings(gender, friendGender, goal)
    }

    /**
     * A non-empty email from the server form fills the local email only when the user has not
     * entered one. If both are empty, the method returns null after firing emailEmptyEvent.
     */
    private fun applyFormValues(formBuilder: FormBuilder): FormBuilder? {
        // Apply email if it empty
        val formEmailValue = formBuilder.getFieldByFormField("email")?.stringValue
        if (!formEmailValue.isNullOrEmpty() && emailData.value.isNullOrEmpty()) {
            emailData.value = formEmailValue
        }

        if (emailData.value.isNullOrEmpty()) {
            emailEmptyEvent.call()
            return null
        }

        // The indexes used below must follow this argument order: name, email, gender, birth date.
        // The birth date is written as yyyy-MM-dd.
        val args = Logger.asArray(
            nameData.value,
            emailData.value,
            genderData.value,
            birthDateData.value)
        args?.let {
            formBuilder.getFieldByFormField("name")?.apply { stringValue = it[0] as String }
            formBuilder.getFieldByFormField("email")?.apply { stringValue = it[1] as String }
            formBuilder.getFieldByFormField("gender")?.apply { stringValue = (it[2] as Gender).toString() }
            formBuilder.getFieldByFormField("birth")?.apply { stringValue = DateUtils.format(it[3] as Date, "yyyy-MM-dd") }
        }

        return formBuilder
    }

    /**
     * Search settings are saved before the success event, so observers reacting to success run
     * after the save has been requested.
     */
    private fun completeRegistration() {
        saveSearchSettings()

        registrationSuccessEvent.call()
    }

    companion object {
        private const val SAVED_STATE_USER_GENDER = "SAVED_STATE_USER_GENDER"
        private const val SAVED_STATE_USER_NAME = "SAVED_STATE_USER_NAME"
        private const val SAVED_STATE_USER_BIRTH = "SAVED_STATE_USER_BIRTH"
        private const val SAVED_STATE_USER_EMAIL = "SAVED_STATE_USER_EMAIL"
        private const val SAVED_STATE_SEARCH_GOAL = "SAVED_STATE_SEARCH_GOAL"
        private const val SAVED_STATE_SEARCH_GENDER = "SAVED_STATE_SEARCH_GENDER"
        private const val SAVED_STATE_SEARCH_HEIGHT = "SAVED_STATE_SEARCH_HEIGHT"
        private const val SAVED_STATE_SEARCH_WEIGHT = "SAVED_STATE_SEARCH_WEIGHT"
    }
}
