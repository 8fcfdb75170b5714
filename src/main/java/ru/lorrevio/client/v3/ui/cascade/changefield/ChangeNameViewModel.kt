/*
 * Drives a screen for changing the user's display name. On creation it requests the "personal"
 * settings form, keeps the returned FormBuilder and moves uiState from Initialization to Default,
 * with both the current name and the input seeded from the form's "name" field. Input events edit
 * that Default state. A save click writes the input into the same form object, posts its JSON and
 * maps the callback outcome onto uiState and eventFlow. Submitting does nothing while formBuilder
 * is null.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.core_module.edna.EdnaRepository
import ru.lorrevio.client.model.api.graphql.account.NameField
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.formbuilder.model.v5.FormBuilder
import ru.lorrevio.client.v2.formbuilder.model.v5.field.FieldValue
import ru.lorrevio.client.v3.domain.controller.ProfileEditController
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeNameFragment.ChangeNameScreenUiEvent
import ru.lorrevio.client.v3.ui.cascade.changefield.ChangeNameFragment.ChangeNameUiState
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input.InputError

class ChangeNameViewModel @Inject constructor(
    private val profileEditController: ProfileEditController,
    private val ednaRepository: EdnaRepository,
    private val accountGateway: IAccountGateway
) : ViewModel() {

    /**
     * Stays Initialization until the form callback arrives; every later update only changes a
     * Default state and passes any other state through unchanged.
     */
    val uiState = MutableStateFlow<ChangeNameUiState>(ChangeNameUiState.Initialization)

    /**
     * Holds the latest one-shot event. As a StateFlow it conflates equal values, so setting
     * FailedNetwork again while it is already current does not emit a second time.
     */
    val eventFlow = MutableStateFlow<Event?>(null)

    /**
     * Assigned only in onFormBuilt; it stays null before loading finishes or when the callback
     * delivers a null form.
     */
    private var formBuilder: FormBuilder? = null

    init {
        loadForm()
    }

    private fun submitName(name: String) {
        // With no form loaded there is no request and no state change, so saveInProgress never
        // turns on.
        formBuilder?.let { formBuilder ->
            uiState.update {
                (it as? ChangeNameUiState.Default)?.copy(saveInProgress = true) ?: it
            }

            // Mutates the held form in place, so the JSON built below already carries the new
            // name.
            formBuilder.getFieldByFormField("name")
                ?.setFieldValue(FieldValue.Builder().setType(4).setValue(name).build())

            formBuilder.jsonString.let { formBuilderJsonString ->
                profileEditController.saveSettingsForm(
                    "personal",
                    formBuilderJsonString,
                    object : Callbacks.FormPostCallback {
                        // When form is null or not in an error state, fieldError stays null, so
                        // any earlier input error is cleared as saving stops.
                        override fun onFormPostErrors(form: FormBuilder?) {
                            // The last erroneous field of the erroneous blocks is shown
                            var fieldError: InputError? = null
                            if (form?.isInErrorState == true) {
                                form.blocks.forEach { block ->
                                    if (block.isInErrorState) {
                                        block.fields.forEach { field ->
                                            if (field.hasError()) {
                                                fieldError = InputError(errorMessage = field.error)
                                            }
                                        }
                                    }
                                }
                            }
                            uiState.update {
                                (it as? ChangeNameUiState.Default)?.copy(
                                    saveInProgress = false,
                                    inputError = fieldError
                                ) ?: it
                            }
                        }

                        // A transport failure raises an event but leaves the current inputError as
                        // it was.
                        override fun onError(errorInfo: ProcessErrorInfo?) {
                            eventFlow.value = Event.FailedNetwork
                            uiState.update {
                                (it as? ChangeNameUiState.Default)?.copy(saveInProgress = false) ?: it
                            }
                        }

                        override fun onSuccess(message: String?) {
                            // Stores the name locally before the success event is published, so
                            // observers of ChangeSuccess see the gateway already updated.
                            saveName(name)
                            eventFlow.value = Event.ChangeSuccess(NameField(value = name))
                        }
                    }
                )
            }
        }
    }

    private fun loadForm() {
        profileEditController.getSettingsForm(
            "personal",
            object : Callbacks.FormBuilderCallback {
                override fun onFormBuilt(form: FormBuilder?) {
                    formBuilder = form
                    // A missing form or "name" field yields an empty current name; saving starts
                    // disabled either way.
                    val name = formBuilder?.let {
                        it.getFieldByFormField("name")?.stringValue
                    } ?: ""
                    uiState.value = ChangeNameUiState.Default(
                        currentName = name,
                        nameInput = name,
                        inputError = null,
                        saveEnabled = false,
                        saveInProgress = false
                    )
                }

                override fun onError(errorInfo: ProcessErrorInfo?) {
                    eventFlow.value = Event.FailedNetwork
                }
            }
        )
    }

    /**
     * Both branches act only in Default state. For a NameInput with currentName "Ann", input "Ann"
     * or "" leaves saving disabled, "Anna" enables it, and each keystroke clears inputError.
     */
    fun onUiEvent(event: ChangeNameScreenUiEvent) {
        when (event) {
            is ChangeNameScreenUiEvent.NameInput -> {
                (uiState.value as? ChangeNameUiState.Default)?.let { state ->
                    uiState.value = state.copy(
                        nameInput = event.name,
                        inputError = null,
                        saveEnabled = event.name.isNotEmpty() && event.name != state.currentName
                    )
                }
            }

            // Submits the stored input without rechecking saveEnabled.
            ChangeNameScreenUiEvent.SaveClick -> {
                (uiState.value as? ChangeNameUiState.Default)?.nameInput?.let { nameInput ->
                    submitName(nameInput)
                }
            }
        }
    }

    /**
     * Public, and also called from the save-success callback. It sets the gateway's display name
     * first, then re-initializes the edna repository.
     */
    fun saveName(newName: String) {
        accountGateway.displayName = newName
        ednaRepository.initialize()
    }

    /**
     * Events published through eventFlow: ChangeSuccess carries the saved name as a NameField, and
     * FailedNetwork covers failed load and save requests.
     */
    sealed class Event {
        data class ChangeSuccess(val field: NameField) : Event()
        data object FailedNetwork : Event()
    }

}
