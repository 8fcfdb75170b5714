/*
 * Runs a screen that walks the user through profile fields one at a time and saves each answer.
 * cascadeMovingInteractor supplies the current field, and each new value starts a load of that
 * field's data. The result is republished through loadedField, which in turn drives
 * loadingProgress and buttonState. On confirm, the initial and new view values are reduced to
 * comparable amounts or keys. If they are equal the cascade just advances; otherwise a typed
 * change request and a DatingField model are built and sent through profileEditController, and
 * success records the field and moves on. unfilledFields is filled asynchronously at construction,
 * and a mismatch between field type and view value raises InconsistentStateException, which
 * confirmValue turns into a shown error.
 */
package ru.lorrevio.client.v3.mvp.cascade.model

import androidx.lifecycle.LiveData

import ru.lorrevio.client.core_module.LoadingState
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
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeAlcoholAttitudeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeAppearanceRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeChildrenRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeConstitutionRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeDatingGoalsRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeEducationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeHeightRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeHomeStatusRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeKnownLanguagesRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeMaterialStatusRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeOrientationRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeProfileFieldRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeSmokigAttitudeRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ChangeWeightRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ValueUnitModel
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LexicalOption
import ru.lorrevio.client.v3.domain.controller.AccountQlController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.ProfileEditController
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.domain.interactors.LoadFieldValueInteractor
import ru.lorrevio.client.v3.ui.cascade.CascadeField
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.CascadeMovingInteractor
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.FieldValue
import unnamed.MediatorValue
import unnamed.MultiSelectValue
import unnamed.ProfileChangeCallback
import unnamed.ResultCallback
import unnamed.SingleSelectValue
import unnamed.StateFlowBool
import unnamed.UnitValue
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged

/**
 * View model of the screen that asks the user to fill profile fields one after another.
 */
class CascadeFieldViewModel(
    private val cascadeMovingInteractor: CascadeMovingInteractor,
    private val loadFieldValueInteractor: LoadFieldValueInteractor,
    private val profileEditController: ProfileEditController,
    private val noticeController: NoticeController,
    private val accountQlController: AccountQlController,
    private val antiGayInteractor: AntiGayInteractor,
) : BaseViewModel(), CascadeFieldContract {

    /**
     * Carries the data of each successfully loaded field as an event. It also feeds
     * loadingProgress and buttonState, and buildDatingField reads its latest value to check the
     * field type and get lexical options.
     */
    override val loadedField = EventLiveData<LoadFieldValueInteractor.FieldData>()

    /**
     * Fired without data when loading a field value or saving a change fails.
     */
    override val errorEvent = NoDataEventLiveData()

    /**
     * Each new value restarts loading in init, and confirmValue reads it to know which field a
     * view value belongs to.
     */
    private val currentField = cascadeMovingInteractor.currentField

    override val fieldsFlow = cascadeMovingInteractor.fieldsFlow
    /**
     * Starts true and is switched off by the first loadedField emission. After that it stops
     * listening, so later field changes never turn it back on.
     */
    override val loadingProgress = MediatorValue<Boolean>().apply { setValue(true) }
    /**
     * True while a field loads or a change is being saved. It is cleared on load success, load
     * error or save error, but not on save success, so after a successful save it stays true until
     * the next field's load settles.
     */
    override val submitting = StateFlowBool<Boolean>().apply { setValue(false) }
    /**
     * Save stays hidden until a loaded field decides the state.
     */
    override val buttonState = MediatorValue<CascadeFieldContract.ButtonState>().apply {
        setValue(CascadeFieldContract.ButtonState(isSaveOptional = false, isSaveVisible = false))
    }

    /**
     * DatingField models saved successfully on this screen, added only in the save callback's
     * onSuccess.
     */
    override val completedFields = mutableSetOf<DatingField>()
    /**
     * Filled by loadUnfilledFields with account fields whose state is not FILLED, and shrunk as
     * fields of the same type are saved. It is empty until that asynchronous callback arrives.
     */
    val unfilledFields = mutableListOf<DatingField>()

    /**
     * The load currently observed. It is kept so it can be detached from loadedField when the
     * current field changes before the load finishes; otherwise a stale result could be emitted
     * for the new field.
     */
    private var loadingState: LiveData<Status<LoadFieldValueInteractor.FieldData>>? = null

    init {
        // Checked only once at construction, so a restriction that becomes active later does not
        // add the field.
        if (antiGayInteractor.orientationRestriction.isActive()) {
            // the orientation restriction is active, so the orientation field is asked as well
            cascadeMovingInteractor.addField(CascadeField.ORIENTATION)
        }

        // Asynchronous; its result can arrive before or after the first field's load, with no
        // ordering between the two.
        loadUnfilledFields()

        // Each new current field replaces the previous load: the old source is removed first, then
        // a new load is started and observed. For example, moving from HEIGHT to WEIGHT while
        // HEIGHT is still loading detaches HEIGHT's LiveData, so only WEIGHT's data reaches
        // loadedField.
        loadedField.addSource(currentField) { field ->
            loadingState?.let(loadedField::removeSource)
            loadingState = loadFieldValueInteractor.loadFieldValue(field).also { _loadingState ->
                loadedField.addSource(_loadingState) { event ->
                    when (event.state) {
                        // The source is removed before emitting, so later status updates from this
                        // finished load are ignored.
                        LoadingState.SUCCESS -> {
                            _loadingState.let(loadedField::removeSource)
                            loadedField.emit(event.data)

                            submitting.setIfChanged(false)
                        }

                        // Keeps the screen busy while the value is fetched, including after
                        // onFieldClicked has already set the flag.
                        LoadingState.LOADING -> {
                            submitting.setIfChanged(true)
                        }

                        // Nothing is emitted, so loadedField, loadingProgress and buttonState keep
                        // their previous values while the view receives errorEvent.
                        LoadingState.ERROR -> {
                            _loadingState.let(loadedField::removeSource)
                            submitting.setIfChanged(false)
                            errorEvent.call()
                        }

                        else -> Unit
                    }
                }
            }
        }

        // The source removes itself on its first call, so loadingProgress only covers the first
        // field's load.
        loadingProgress.addSource(loadedField) {
            loadingProgress.removeSource(loadedField)
            loadingProgress.setIfChanged(false)
        }

        // Null data is ignored. Height, weight and the multi-select fields make save optional; the
        // single-select fields show save as required. The when is used as an expression over
        // CascadeField, so a new enum value will not compile until it is mapped here.
        buttonState.addSource(loadedField) { fieldData ->
            fieldData?.let {
                buttonState.setIfChanged(
                    when (fieldData.fieldType) {
                        CascadeField.HEIGHT,
                        CascadeField.WEIGHT,
                        CascadeField.KNOWN_LANGUAGES,
                        CascadeField.DATING_GOALS -> CascadeFieldContract.ButtonState(
                            isSaveOptional = true,
                            isSaveVisible = true
                        )

                        CascadeField.ORIENTATION,
                        CascadeField.CHILDREN,
                        CascadeField.EDUCATION,
                        CascadeField.APPEARANCE,
                        CascadeField.CONSTITUTION,
                        CascadeField.ALCOHOL_ATTITUDE,
                        CascadeField.SMOKING_ATTITUDE,
                        CascadeField.HOME_STATUS,
                        CascadeField.MATERIAL_STATUS -> CascadeFieldContract.ButtonState(
                            isSaveOptional = false,
                            isSaveVisible = true
                        )
                    }
                )
            }
        }
    }

    /**
     * Marks the screen busy before moving. The flag is cleared when the load of the new field,
     * started by the currentField observer, succeeds or fails.
     */
    override fun onFieldClicked(cascadeField: CascadeField) {
        submitting.setIfChanged(true)
        cascadeMovingInteractor.moveToField(cascadeField)
    }

    /**
     * Skips the current field without saving, so unfilledFields and completedFields are left
     * unchanged.
     */
    override fun cancelEdit() {
        cascadeMovingInteractor.moveNext()
    }

    /**
     * Reflects only what loadUnfilledFields has delivered. It returns false before that callback
     * or after it fails.
     */
    override fun hasUnfilledFields(): Boolean {
        return unfilledFields.isNotEmpty()
    }

    /**
     * For example, HEIGHT with an initial amount of 170 and a new amount of 170 extracts equal
     * amounts, so no request is sent; the "Value was not changed" error is shown and the cascade
     * advances.
     */
    override fun confirmValue(
        initialValue: FieldValue,
        value: FieldValue
    ) {
        // This local shadows the property and holds the plain field value read once for the whole
        // method.
        val currentField = currentField.getValue()
        if (currentField == null) {
            showError(IllegalStateException("current field is null when confirm value"))
            return
        }

        // extractValue, buildChangeRequest and buildDatingField can all throw
        // InconsistentStateException. Catching it here turns a mismatched view value into a shown
        // error, with no request and no move.
        try {
            val previousFieldValue = extractValue(currentField, initialValue)
            val newValue = extractValue(currentField, value)

            // Only the extracted amount or keys are compared by equals, so differences in other
            // properties of the value objects do not count as a change.
            if (previousFieldValue == newValue) {
                showError("Value was not changed")
                cascadeMovingInteractor.moveNext()
            } else {
                // Both are built before submitting is set, so a mismatch throws before the busy
                // flag turns on.
                val request = buildChangeRequest(currentField, value)
                val datingField = buildDatingField(currentField, value)

                submitting.setIfChanged(true)
                profileEditController.changeProfileField(
                    currentField,
                    request,
                    createDatingFieldCallback(datingField)
                )
            }
        } catch (ex: InconsistentStateException) {
            showError(ex)
        }
    }

    /**
     * Returns the part of the view value that identifies the choice. When the value's runtime type
     * does not match the field's kind, the when falls through to the throw. A null amount or key
     * is returned as null rather than thrown, so null compared with null counts as unchanged.
     */
    private fun extractValue(cascadeField: CascadeField, value: Any?): Any? {
        when (cascadeField) {
            CascadeField.HEIGHT,
            CascadeField.WEIGHT -> if (value is UnitValue) return value.amount

            CascadeField.DATING_GOALS,
            CascadeField.KNOWN_LANGUAGES -> if (value is MultiSelectValue<*>) return value.selectedKeys

            CascadeField.CHILDREN,
            CascadeField.EDUCATION,
            CascadeField.ORIENTATION,
            CascadeField.APPEARANCE,
            CascadeField.CONSTITUTION,
            CascadeField.ALCOHOL_ATTITUDE,
            CascadeField.SMOKING_ATTITUDE,
            CascadeField.HOME_STATUS,
            CascadeField.MATERIAL_STATUS -> if (value is SingleSelectValue<*>) return value.selectedKey
        }
        throw InconsistentStateException(
            "value from view is inconsistent with current field. value = $value, field = $cascadeField"
        )
    }

    /**
     * Each branch yields null when the value has the wrong kind, and the trailing elvis turns that
     * into InconsistentStateException. The casts check only the outer type, since generic
     * arguments are erased, so list element types are not verified.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildChangeRequest(
        cascadeField: CascadeField,
        value: Any?
    ): ChangeProfileFieldRequest = when (cascadeField) {
        // A null amount builds a request carrying null. Otherwise the amount is wrapped in
        // ValueUnitModel.
        CascadeField.HEIGHT -> when (value) {
            is UnitValue -> if (value.amount == null) ChangeHeightRequest(null) else ChangeHeightRequest(
                ValueUnitModel(value.amount)
            )

            else -> null
        }

        CascadeField.WEIGHT -> when (value) {
            is UnitValue -> if (value.amount == null) ChangeWeightRequest(null) else ChangeWeightRequest(
                ValueUnitModel(value.amount)
            )

            else -> null
        }

        // An empty selection is sent as null through takeIf. For example, DATING_GOALS with no
        // selected keys builds ChangeDatingGoalsRequest(null).
        CascadeField.DATING_GOALS -> (value as? MultiSelectValue<LexicalOption>)?.let {
            ChangeDatingGoalsRequest(
                it.selectedKeys.takeIf { it.isNotEmpty() }
            )
        }

        CascadeField.KNOWN_LANGUAGES -> (value as? MultiSelectValue<LexicalOption>)?.let {
            ChangeKnownLanguagesRequest(
                it.selectedKeys.takeIf { it.isNotEmpty() }
            )
        }

        CascadeField.ORIENTATION -> (value as? SingleSelectValue<LexicalOption>)?.let {
            ChangeOrientationRequest(
                it.selectedKey
            )
        }

        CascadeField.CHILDREN -> (value as? SingleSelectValue<LexicalOption>)?.let {
            ChangeChildrenRequest(
                it.selectedKey
            )
        }

        CascadeField.EDUCATION -> (value as? SingleSelectValue<LexicalOption>)?.let {
            ChangeEducationRequest(
                it.selectedKey
            )
        }

        CascadeField.APPEARANCE -> (value as? SingleSelectValue<LexicalOption>)?.let {
            ChangeAppearanceRequest(
                it.selectedKey
            )
        }

        CascadeField.CONSTITUTION -> (value as? SingleSelectValue<LexicalOption>)?.let {
            ChangeConstitutionRequest(
                it.selectedKey
            )
        }

        CascadeField.ALCOHOL_ATTITUDE -> (value as? SingleSelectValue<LexicalOption>)?.let {
            ChangeAlcoholAttitudeRequest(
                it.selectedKey
            )
        }

        CascadeField.SMOKING_ATTITUDE -> (value as? SingleSelectValue<LexicalOption>)?.let {
            ChangeSmokigAttitudeRequest(
                it.selectedKey
            )
        }

        CascadeField.HOME_STATUS -> (value as? SingleSelectValue<LexicalOption>)?.let {
            ChangeHomeStatusRequest(
                it.selectedKey
            )
        }

        CascadeField.MATERIAL_STATUS -> (value as? SingleSelectValue<LexicalOption>)?.let {
            ChangeMaterialStatusRequest(
                it.selectedKey
            )
        }
    } ?: throw InconsistentStateException(
        "value from view ($value) is inconsistent with current field. value = $value, field = $cascadeField"
    )

    /**
     * Requires the last loaded data to be for the same field type, otherwise it throws. This keeps
     * the model from being built with lexical options of another field, for example when
     * loadedField still holds the previous field.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildDatingField(cascadeField: CascadeField, value: Any?): DatingField =
        if (cascadeField != loadedField.getValue()?.fieldType) {
            throw InconsistentStateException(
                "loaded field (${loadedField.getValue()?.fieldType}) is not the same with current field ($cascadeField)")
        } else {
            // resolveOption and resolveOptions receive these options, taken from the last loaded
            // data, to turn the selection into option objects for the model.
            val lexicalOptions = loadedField.getValue()?.lexicalOptions

            when (cascadeField) {
                // Height and weight keep the raw amount, including null.
                CascadeField.HEIGHT -> (value as? UnitValue)?.let {
                    HeightField(
                        it.amount
                    )
                }

                CascadeField.WEIGHT -> (value as? UnitValue)?.let {
                    WeightField(
                        it.amount
                    )
                }

                CascadeField.DATING_GOALS -> (value as? MultiSelectValue<LexicalOption>)?.let {
                    DatingGoalsField(
                        it.resolveOptions(lexicalOptions)
                    )
                }

                CascadeField.KNOWN_LANGUAGES -> (value as? MultiSelectValue<LexicalOption>)?.let {
                    KnownLanguagesField(
                        it.resolveOptions(lexicalOptions)
                    )
                }

                CascadeField.ORIENTATION -> (value as? SingleSelectValue<LexicalOption>)?.let {
                    OrientationField(
                        it.resolveOption(lexicalOptions)
                    )
                }

                CascadeField.CHILDREN -> (value as? SingleSelectValue<LexicalOption>)?.let {
                    ChildrenField(
                        it.resolveOption(lexicalOptions)
                    )
                }

                CascadeField.EDUCATION -> (value as? SingleSelectValue<LexicalOption>)?.let {
                    EducationField(
                        it.resolveOption(lexicalOptions)
                    )
                }

                CascadeField.APPEARANCE -> (value as? SingleSelectValue<LexicalOption>)?.let {
                    AppearanceField(
                        it.resolveOption(lexicalOptions)
                    )
                }

                CascadeField.CONSTITUTION -> (value as? SingleSelectValue<LexicalOption>)?.let {
                    ConstitutionField(
                        it.resolveOption(lexicalOptions)
                    )
                }

                CascadeField.ALCOHOL_ATTITUDE -> (value as? SingleSelectValue<LexicalOption>)?.let {
                    AlcoholAttitudeField(
                        it.resolveOption(lexicalOptions)
                    )
                }

                CascadeField.SMOKING_ATTITUDE -> (value as? SingleSelectValue<LexicalOption>)?.let {
                    SmokingAttitudeField(
                        it.resolveOption(lexicalOptions)
                    )
                }

                CascadeField.HOME_STATUS -> (value as? SingleSelectValue<LexicalOption>)?.let {
                    HomeStatusField(
                        it.resolveOption(lexicalOptions)
                    )
                }

                CascadeField.MATERIAL_STATUS -> (value as? SingleSelectValue<LexicalOption>)?.let {
                    MaterialStatusField(
                        it.resolveOption(lexicalOptions)
                    )
                }
            } ?: throw InconsistentStateException(
                "value from view ($value) is inconsistent with current field. value = $value, field = $cascadeField"
            )
        }

    /**
     * Captures the built DatingField so that success records exactly the model that was sent.
     */
    private fun createDatingFieldCallback(datingField: DatingField) = object : ProfileChangeCallback {

        // Removes only the first unfilled entry with the same type, then advances. submitting is
        // left set, to be cleared by the next field's load.
        override fun onSuccess() {
            completedFields.add(datingField)
            unfilledFields.find {
                it.type == datingField.type
            }?.let {
                unfilledFields.remove(it)
            }
            cascadeMovingInteractor.moveNext()
        }

        // Stays on the current field; clearing submitting lets the view accept another confirm.
        override fun onError(processErrorInfo: ProcessErrorInfo) {
            submitting.setIfChanged(false)
            errorEvent.call()
        }
    }

    /**
     * Called once, from init. Each field from the account cascade values whose state is anything
     * but FILLED is appended without clearing the list first, and null values or a null field list
     * add nothing.
     */
    private fun loadUnfilledFields() = accountQlController.getCascadeValues(object : ResultCallback<IAccountCascadeValues> {
        override fun onSuccess(values: IAccountCascadeValues?) {
            with(values) {
                values?.fields?.forEach { field ->
                    if (field.state != FieldState.FILLED) {
                        unfilledFields.add(field)
                    }
                }
            }
        }

        // On failure unfilledFields stays empty, so hasUnfilledFields reports false.
        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            showError("Error while loading cascade values")
        }
    })

    /**
     * Thrown when values field and model are inconsistent with each other
     */
    class InconsistentStateException(message: String) : Exception(message)
}
