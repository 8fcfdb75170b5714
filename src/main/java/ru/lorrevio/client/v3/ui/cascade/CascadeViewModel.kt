/*
 * Drives a step-by-step profile filling flow: it loads the account's cascade values and the
 * lexical dictionaries, then shows one field at a time, either the requested starting field or the
 * one the repository names next. The four private state flows feed uiState, which stays in
 * Initialization until both a completeness percentage and a current field exist. A save from the
 * view goes to saveValue, which writes the value, records it as a DatingField, refreshes the
 * cached values and asks for the next field. Repository failures surface as Event.Error, and the
 * end of the cascade or a back press surfaces as Event.Close. initIfNeeded must be called before
 * any field can appear.
 */
package ru.lorrevio.client.v3.ui.cascade

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.account.AccountRepository
import ru.lorrevio.client.core_module.profile.edit.MultipleChoiceValue
import ru.lorrevio.client.core_module.profile.edit.NumberValue
import ru.lorrevio.client.core_module.profile.edit.SingleChoiceValue
import ru.lorrevio.client.core_module.profile.edit.Value
import ru.lorrevio.client.model.api.graphql.account.AlcoholAttitudeField
import ru.lorrevio.client.model.api.graphql.account.AppearanceField
import ru.lorrevio.client.model.api.graphql.account.ChildrenField
import ru.lorrevio.client.model.api.graphql.account.ConstitutionField
import ru.lorrevio.client.model.api.graphql.account.DatingField
import ru.lorrevio.client.model.api.graphql.account.DatingGoalsField
import ru.lorrevio.client.model.api.graphql.account.EducationField
import ru.lorrevio.client.model.api.graphql.account.FieldState
import ru.lorrevio.client.model.api.graphql.account.HeightField
import ru.lorrevio.client.model.api.graphql.account.HomeStatusField
import ru.lorrevio.client.model.api.graphql.account.KnownLanguagesField
import ru.lorrevio.client.model.api.graphql.account.MaterialStatusField
import ru.lorrevio.client.model.api.graphql.account.OrientationField
import ru.lorrevio.client.model.api.graphql.account.SmokingAttitudeField
import ru.lorrevio.client.model.api.graphql.account.WeightField
import ru.lorrevio.client.v2.network.api.apollo.response.adapter.account.IAccountCascadeValues
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.CascadeNextFieldResponse
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LexicalDictionary
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ProfileDictionariesResponse
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.getDataOrNull
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

/**
 * Holds two caches (cascadeValues, dictionaries) and two sets (requestedFieldNames, changedFields)
 * that live as long as the view model; all loading and saving runs in viewModelScope.
 */
class CascadeViewModel @Inject constructor(
        private val accountRepository: AccountRepository,
        antiGayInteractor: AntiGayInteractor,
) : BaseViewModel() {

    /**
     * Set only by updateAccountCascadeValues; while it is null, uiState stays in Initialization.
     */
    private val completenessPercent = MutableStateFlow<Int?>(null)

    /**
     * Computed once in initialLoading and not changed afterwards by the code here.
     */
    private val isLastField = MutableStateFlow(false)

    /**
     * Replaced by publishField; a save request takes its fieldType and variants from here.
     */
    private val currentField = MutableStateFlow<FieldData?>(null)

    /**
     * Raised at the start of saveValue; publishField and the end of saveValue lower it again.
     */
    private val isLoading = MutableStateFlow(false)

    /**
     * Eagerly starts collecting at creation, so uiState.value is current even without collectors.
     * Example: completeness 40 with no field yet gives Initialization; once a field is published
     * it becomes Default(40, isLastField, field, isLoading).
     */
    val uiState: StateFlow<CascadeFragment.UiState> = combine(completenessPercent, isLastField, currentField, isLoading) { completeness, lastField, field, loading ->
        if (completeness != null && field != null) {
            CascadeFragment.UiState.Default(completeness, lastField, field, loading)
        } else {
            CascadeFragment.UiState.Initialization
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, CascadeFragment.UiState.Initialization)

    /**
     * A StateFlow keeps the last event and skips a value equal to the current one, so a second
     * Error in a row, or a Close with an equal list, does not emit again.
     */
    val events = MutableStateFlow<Event?>(null)

    /**
     * Filled by getAccountCascadeValues on first need and overwritten by
     * updateAccountCascadeValues after each successful save.
     */
    private var cascadeValues: IAccountCascadeValues? = null

    /**
     * Cached only after a successful load, so a failed load is retried the next time
     * getDictionaries runs.
     */
    private var dictionaries: ProfileDictionariesResponse? = null

    /**
     * Passed to getNextCascadeField; it gains ORIENTATION's name at init when hidden, each saved
     * field's name, and any next-field name that CascadeField.fromName does not recognise.
     */
    private val requestedFieldNames = mutableSetOf<String>()

    /**
     * mutableSetOf keeps insertion order and drops equal entries, so Close lists each distinct
     * saved DatingField once, in the order it was saved.
     */
    private val changedFields = mutableSetOf<DatingField>()

    /**
     * Dictionary types requested from the repository; HEIGHT and WEIGHT have none and are dropped
     * by mapNotNull.
     */
    private val dictionaryTypes: List<LexicalDictionary.Type>

    /**
     * Guards initIfNeeded so loading starts at most once per view model.
     */
    private var initialized = false

    sealed class Event {
        data class Close(val changedFields: List<DatingField>) : Event()
        data object Error : Event()
    }

    /**
     * Everything the view needs to render one step: the field, the full cascade values it was
     * built from, and the dictionary options as variants, which are empty for fields without a
     * dictionary.
     */
    data class FieldData(
            val fieldType: CascadeField,
            val fieldEditData: IAccountCascadeValues,
            val variants: List<Variant>,
            // True for numeric and multiple choice fields, false for single choice fields
            val showSaveButton: Boolean
    )

    /**
     * Thrown by buildDatingField when the kind of the saved value does not match the field.
     */
    class InconsistentStateException(message: String) : Exception(message)

    init {
        /**
         * When the orientation restriction is hidden, ORIENTATION's name is in the set sent to
         * getNextCascadeField from the very first request.
         */
        if (antiGayInteractor.getOrientationRestriction().isHidden()) {
            requestedFieldNames.add(CascadeField.ORIENTATION.fieldName)
        }

        /**
         * Same field-to-type mapping as getDictionaryType; the when has no else, so a new
         * CascadeField constant needs a branch here as well.
         */
        dictionaryTypes = CascadeField.values().mapNotNull { field ->
            when(field) {
                CascadeField.DATING_GOALS -> LexicalDictionary.Type.DATING_GOALS
                CascadeField.KNOWN_LANGUAGES -> LexicalDictionary.Type.KNOWN_LANGUAGES
                CascadeField.ORIENTATION -> LexicalDictionary.Type.ORIENTATION
                CascadeField.CHILDREN -> LexicalDictionary.Type.CHILDREN
                CascadeField.EDUCATION -> LexicalDictionary.Type.EDUCATION
                CascadeField.APPEARANCE -> LexicalDictionary.Type.APPEARANCE
                CascadeField.CONSTITUTION -> LexicalDictionary.Type.CONSTITUTION
                CascadeField.ALCOHOL_ATTITUDE -> LexicalDictionary.Type.ALCOHOL_ATTITUDE
                CascadeField.SMOKING_ATTITUDE -> LexicalDictionary.Type.SMOKING_ATTITUDE
                CascadeField.MATERIAL_STATUS -> LexicalDictionary.Type.MATERIAL_STATUS
                CascadeField.HOME_STATUS -> LexicalDictionary.Type.HOME_STATUS
                CascadeField.HEIGHT,
                CascadeField.WEIGHT -> null
            }
        }
    }

    /**
     * Finds the dictionary whose name equals the field's dictionary type and turns each option
     * into an enabled Variant, with null values or lexemes becoming empty strings. For HEIGHT and
     * WEIGHT the type is null, so only a dictionary with a null name could match; otherwise, or
     * when dictionaries or options are null, variants is empty.
     */
    private fun buildFieldData(
            values: IAccountCascadeValues,
            dictionaries: ProfileDictionariesResponse,
            field: CascadeField
    ): FieldData {
        val variants = dictionaries.dictionaries?.find {
            it.name == getDictionaryType(field)
        }?.options?.map {
            Variant(
                    value = it.value.orEmpty(),
                    name = it.lexeme.orEmpty(),
                    enabled = true
            )
        } ?: emptyList()

        return FieldData(
                fieldType = field,
                fieldEditData = values,
                variants = variants,
                showSaveButton = field.isNumericOrMultiple()
        )
    }

    /**
     * A save request is dropped when no field has been published yet; otherwise it is saved
     * against the current field and its variants. Back press closes the cascade with whatever was
     * saved so far.
     */
    fun onUiEvent(uiEvent: CascadeFragment.UiEvent) {
        when (uiEvent) {
            is CascadeFragment.UiEvent.SaveValueRequest -> {
                currentField.value?.also {
                    currentField.value?.variants?.let { variants ->
                        saveValue(it.fieldType, uiEvent.value, variants)
                    }
                }
            }
            is CascadeFragment.UiEvent.BackPressed -> {
                closeCascade()
            }
        }
    }

    private fun closeCascade() {
        // The close event carries the changedFields set; with nothing saved the list is empty.
        events.value = Event.Close(changedFields.toList())
    }

    /**
     * Returns null for HEIGHT and WEIGHT, which have no dictionary.
     */
    private fun getDictionaryType(field: CascadeField): LexicalDictionary.Type? =
            when(field) {
                CascadeField.DATING_GOALS -> LexicalDictionary.Type.DATING_GOALS
                CascadeField.KNOWN_LANGUAGES -> LexicalDictionary.Type.KNOWN_LANGUAGES
                CascadeField.ORIENTATION -> LexicalDictionary.Type.ORIENTATION
                CascadeField.CHILDREN -> LexicalDictionary.Type.CHILDREN
                CascadeField.EDUCATION -> LexicalDictionary.Type.EDUCATION
                CascadeField.APPEARANCE -> LexicalDictionary.Type.APPEARANCE
                CascadeField.CONSTITUTION -> LexicalDictionary.Type.CONSTITUTION
                CascadeField.ALCOHOL_ATTITUDE -> LexicalDictionary.Type.ALCOHOL_ATTITUDE
                CascadeField.SMOKING_ATTITUDE -> LexicalDictionary.Type.SMOKING_ATTITUDE
                CascadeField.MATERIAL_STATUS -> LexicalDictionary.Type.MATERIAL_STATUS
                CascadeField.HOME_STATUS -> LexicalDictionary.Type.HOME_STATUS
                CascadeField.HEIGHT,
                CascadeField.WEIGHT -> null
            }

    /**
     * Later calls return at once, even with a different startFrom, so the first caller decides the
     * starting field.
     */
    fun initIfNeeded(startFrom: CascadeField?) {
        if (initialized) return
        initialized = true
        viewModelScope.launch {
            initialLoading(startFrom)
        }
    }

    /**
     * Loads and caches both the cascade values and the dictionaries before anything is shown; if
     * either fails, Event.Error is sent and no field appears. With startFrom that field is
     * published directly without asking the repository; otherwise the repository picks the next
     * one.
     */
    private suspend fun initialLoading(startFrom: CascadeField?) {
        val fieldsData = getAccountCascadeValues()
        if (fieldsData == null) {
            events.value = Event.Error
            return
        }

        val dictionaries = getDictionaries()
        if (dictionaries == null) {
            events.value = Event.Error
            return
        }

        // Counts the fields whose state is anything other than FILLED.
        val filledFieldsCount = fieldsData.fields.filter { it.state != FieldState.FILLED }.count()
        // True when startFrom is given and its matching field is not FILLED, and also when no
        // field matches it, since a null state compares unequal to FILLED.
        val startFromField = if (startFrom != null) {
            val field = fieldsData.fields.firstOrNull {
                startFrom.matches(it)
            }

            field?.state != FieldState.FILLED
        } else false

        // && binds before ||. Example: startFrom unfilled with 1 unfilled field gives true;
        // startFrom unfilled with 3 unfilled gives false; 0 unfilled gives true whatever startFrom
        // is.
        isLastField.value = startFromField && filledFieldsCount == 1 || filledFieldsCount == 0

        if (startFrom != null) {
            publishField(fieldsData, dictionaries, startFrom)
        } else {
            loadNextField()
        }
    }

    /**
     * Reuses the cached values and dictionaries, then asks the repository for the next field,
     * passing requestedFieldNames. CascadeEndedException closes the cascade; any other failure
     * sends Error.
     */
    private suspend fun loadNextField() {
        val fieldsData = getAccountCascadeValues()
        if (fieldsData == null) {
            events.value = Event.Error
            return
        }

        val dictionaries = getDictionaries()
        if (dictionaries == null) {
            events.value = Event.Error
            return
        }

        val nextFieldResult = accountRepository.getNextCascadeField(requestedFieldNames)
        when (nextFieldResult) {
            is Result.Failure -> {
                if (nextFieldResult.error is AccountRepository.CascadeEndedException) {
                    closeCascade()
                } else {
                    events.value = Event.Error
                }

                return
            }
            else -> {}
        }

        // Even on success the data may be null or carry no field name, which the when below
        // handles.
        val nextField = nextFieldResult.getDataOrNull<CascadeNextFieldResponse>()
        val nextFieldName = nextField?.field
        val cascadeNextField = nextFieldName?.let { CascadeField.fromName(it) }

        when {
            // Known name: publish it. Null or empty name: Error. Unknown name: add it to
            // requestedFieldNames and ask again, so each round sends a larger set; the recursion
            // ends only on a known name, an empty one, a failure or the end of the cascade.
            cascadeNextField != null ->
                publishField(fieldsData, dictionaries, cascadeNextField)
            nextFieldName.isNullOrEmpty() -> {
                events.value = Event.Error
            }
            else -> {
                requestedFieldNames.add(nextFieldName)
                loadNextField()
            }
        }
    }

    /**
     * Runs in its own coroutine with isLoading raised. A failed write sends Error and leaves the
     * current field on screen. On success the field name joins requestedFieldNames, the value is
     * recorded as a DatingField, the values and completeness are reloaded, and the next field is
     * fetched.
     */
    private fun saveValue(cascadeField: CascadeField, value: Value, variants: List<Variant>) {
        viewModelScope.launch {
            isLoading.value = true
            val setFieldResult = accountRepository.setCascadeValue(cascadeField, value)

            if (setFieldResult is Result.Failure) {
                events.value = Event.Error
                isLoading.value = false
                return@launch
            }
            requestedFieldNames.add(cascadeField.fieldName)
            changedFields.add(
                buildDatingField(cascadeField, value, variants)
            )
            // Forces a fresh fetch so completenessPercent and the cached values reflect the saved
            // value; getAccountCascadeValues alone would return the old cache.
            updateAccountCascadeValues()
            // publishField clears isLoading when the next field arrives; it is also cleared after
            // the error and close paths of loadNextField.
            loadNextField()
            isLoading.value = false
        }
    }

    /**
     * Turns the view's value into the DatingField subtype for the field: DATING_GOALS and
     * KNOWN_LANGUAGES need a MultipleChoiceValue, HEIGHT and WEIGHT a NumberValue, and the rest a
     * SingleChoiceValue; choice values are mapped to names through the current variants. Any other
     * pairing throws InconsistentStateException.
     */
    @Throws(InconsistentStateException::class)
    private fun buildDatingField(cascadeField: CascadeField, value: Any, variants: List<Variant>): DatingField {
        return when (cascadeField) {
            CascadeField.DATING_GOALS -> {
                if (value is MultipleChoiceValue) {
                    DatingGoalsField(value.toVariantNames(variants))
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.KNOWN_LANGUAGES -> {
                if (value is MultipleChoiceValue) {
                    KnownLanguagesField(value.toVariantNames(variants))
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.ORIENTATION -> {
                if (value is SingleChoiceValue) {
                    OrientationField(value.findVariantName(variants))
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.CHILDREN -> {
                if (value is SingleChoiceValue) {
                    ChildrenField(value.findVariantName(variants))
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.EDUCATION -> {
                if (value is SingleChoiceValue) {
                    EducationField(value.findVariantName(variants))
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.APPEARANCE -> {
                if (value is SingleChoiceValue) {
                    AppearanceField(value.findVariantName(variants))
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.CONSTITUTION -> {
                if (value is SingleChoiceValue) {
                    ConstitutionField(value.findVariantName(variants))
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.ALCOHOL_ATTITUDE -> {
                if (value is SingleChoiceValue) {
                    AlcoholAttitudeField(value.findVariantName(variants))
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.SMOKING_ATTITUDE -> {
                if (value is SingleChoiceValue) {
                    SmokingAttitudeField(value.findVariantName(variants))
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.MATERIAL_STATUS -> {
                if (value is SingleChoiceValue) {
                    MaterialStatusField(value.findVariantName(variants))
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.HOME_STATUS -> {
                if (value is SingleChoiceValue) {
                    HomeStatusField(value.findVariantName(variants))
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.HEIGHT -> {
                if (value is NumberValue) {
                    HeightField(value.value)
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
            CascadeField.WEIGHT -> {
                if (value is NumberValue) {
                    WeightField(value.value)
                } else {
                    throw InconsistentStateException("value from view (${value}) is inconsistent with current field. value = $value, field = $cascadeField")
                }
            }
        }
    }

    /**
     * Fetches only when nothing is cached; the return inside run leaves the function with whatever
     * updateAccountCascadeValues stored, which is null if that fetch failed.
     */
    private suspend fun getAccountCascadeValues(): IAccountCascadeValues? =
            cascadeValues ?: run {
                updateAccountCascadeValues()
                return cascadeValues
            }

    /**
     * Returns the cache or loads the types in dictionaryTypes; a failure or a success without data
     * returns null and leaves the cache empty.
     */
    private suspend fun getDictionaries(): ProfileDictionariesResponse? {
        return dictionaries ?: run {
            val result = accountRepository.getProfileDictionaries(dictionaryTypes)
            if (result !is Result.Failure) {
                result.getDataOrNull<ProfileDictionariesResponse>()?.also {
                    dictionaries = it
                }
            } else {
                null
            }
        }
    }

    /**
     * Publishing a field is where loading ends, so the view leaves its loading state as soon as
     * the new field is shown.
     */
    private fun publishField(fieldsData: IAccountCascadeValues, dictionaries: ProfileDictionariesResponse, field: CascadeField) {
        currentField.value = buildFieldData(fieldsData, dictionaries, field)
        isLoading.value = false
    }

    /**
     * Feeds showSaveButton: true for the two multiple-choice fields and the two numeric ones.
     */
    private fun CascadeField.isNumericOrMultiple(): Boolean {
        return when (this) {
            CascadeField.DATING_GOALS -> true
            CascadeField.KNOWN_LANGUAGES -> true
            CascadeField.ORIENTATION -> false
            CascadeField.CHILDREN -> false
            CascadeField.EDUCATION -> false
            CascadeField.APPEARANCE -> false
            CascadeField.CONSTITUTION -> false
            CascadeField.ALCOHOL_ATTITUDE -> false
            CascadeField.SMOKING_ATTITUDE -> false
            CascadeField.MATERIAL_STATUS -> false
            CascadeField.HOME_STATUS -> false
            CascadeField.HEIGHT -> true
            CascadeField.WEIGHT -> true
        }
    }

    /**
     * On failure or null data both the cache and completenessPercent keep their previous values,
     * so callers read cascadeValues afterwards rather than trusting this call to have changed it.
     */
    private suspend fun updateAccountCascadeValues() {
        val cascadeValues = accountRepository.getCascadeValues()

        if (cascadeValues !is Result.Failure) {
            cascadeValues.getDataOrNull<IAccountCascadeValues>()?.let {
                this.completenessPercent.value = it.completenessPercentage
                this.cascadeValues = it
            }
        }
    }
}
