/*
 * Backs a screen for choosing which genders the user is looking for. On creation it loads the
 * user's dating profile and then the look-for dictionary, and fills variants with the dictionary
 * options, checking those already in the profile. The anti-gay interactor relabels and reorders
 * the options for the user's gender. toggleVariant edits the checked set and keeps the dirty flag
 * in uiState, while submitSelection sends the checked values and reports the outcome through
 * events.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.core_module.profile.edit.IAccountFields
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.account.LexemeOption
import ru.lorrevio.client.model.api.graphql.account.LookForField
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LexicalDictionary
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ProfileDictionariesResponse
import ru.lorrevio.client.v3.domain.controller.ProfileEditController
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.domain.model.Variant
import ru.lorrevio.client.v3.ui.common.compose.fragment.ListVariantVO
import ru.lorrevio.client.v3.ui.common.compose.fragment.isNextEnabled
import ru.lorrevio.client.v3.ui.common.compose.fragment.isPreviousEnabled
import ru.lorrevio.client.v3.ui.common.compose.fragment.toListVariants

class ChangeLookForViewModel @Inject constructor(
    private val profileEditController: ProfileEditController,
    private val antiGayInteractor: AntiGayInteractor,
    private val accountGateway: IAccountGateway,
) : ViewModel() {
    /**
     * Stays Init until both loads succeed. Normal keeps the profile's original look-for values as
     * selected, which toggleVariant compares against.
     */
    val uiState = MutableStateFlow<ChangeLookForFragment.UiState>(ChangeLookForFragment.UiState.Init)
    val variants = SnapshotStateList<ListVariantVO>()
    /**
     * Holds the last outcome: Error for any failed load or save, or Success with the saved field.
     * It is null until then.
     */
    val events = MutableStateFlow<Event?>(null)

    init {
        initLoading()
    }

    private fun initLoading() {
        // The dictionary request starts only inside the profile callback, so both results are at
        // hand when variants are built. A failure at either step sets Event.Error and leaves
        // uiState at Init.
        profileEditController.getMyDatingProfile(object : Callbacks.NullSafetyObjectCallback<IAccountFields> {
            override fun onObjectLoaded(fields: IAccountFields) {
                val objectCallback =
                    object : Callbacks.NullSafetyObjectCallback<ProfileDictionariesResponse> {
                        override fun onObjectLoaded(dictionaries: ProfileDictionariesResponse) {
                            // Only the first dictionary in the response is read. A missing list or
                            // missing options give no variants, and a null value or lexeme becomes
                            // an empty string.
                            val options = dictionaries
                                .dictionaries
                                ?.get(0)
                                ?.options
                                ?.map { Variant(it.value.orEmpty(), it.lexeme.orEmpty(), enabled = true, false) }
                                ?: emptyList()

                            val lookFor = fields.lookFor ?: emptyList()

                            // Clearing first keeps a repeated load from appending duplicates.
                            variants.clear()
                            variants.addAll(options.toListVariants(lookFor).antigayTransform())

                            uiState.value =
                                ChangeLookForFragment.UiState.Normal(fields.lookFor ?: emptyList(), false, false)
                        }

                        override fun onError(processErrorInfo: ProcessErrorInfo?) {
                            events.value = Event.Error
                        }
                    }

                profileEditController.getProfileFieldsDictionaries(
                    listOf(LexicalDictionary.Type.LOOK_FOR),
                    objectCallback
                )
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                events.value = Event.Error
            }
        })
    }

    /**
     * Each name becomes the lexeme the interactor returns for the user's gender and the option's
     * own gender. The sort key is the entry in order for the option's gender.
     */
    private fun List<ListVariantVO>.antigayTransform(): List<ListVariantVO> {
        // Сортируем варианты в нужном порядке
        val order = antiGayInteractor.getGenderIndexes(accountGateway.gender)

        // Преобразуем названия с помощью антигейского преобразователя
        return this
            .map {
                it.copy(
                    name = antiGayInteractor.getLookForLexeme(
                        accountGateway.gender,
                        Gender.getGender(it.value),
                        it.name.orEmpty(),
                        false
                    )
                )
            }
            .sortedBy { order[Gender.getGender(it.value)] }
    }

    fun submitSelection() {
        (uiState.value as? ChangeLookForFragment.UiState.Normal)?.let {
            uiState.value =
                it.copy(showError = true)
        }

        val list = getSelectedVariants()
        // Variants with a null value are left out of the request, but the callback still gets the
        // whole checked list.
        profileEditController.changeLookFor(
            list.mapNotNull { it.value },
            getSendValueCallback(list)
        )
    }

    private fun getSelectedVariants(): List<ListVariantVO> {
        return variants
            .filter { it.checked }
    }

    private fun getSendValueCallback(list: List<ListVariantVO>) =
        object : Callbacks.ChangeFieldCallback {
            override fun onSuccess() {
                // The saved field is rebuilt from the same snapshot of checked variants, pairing
                // value with name and dropping any entry that lacks either.
                val lookFor = list
                    .mapNotNull {
                        if (it.value != null && it.name != null) LexemeOption(
                            it.value,
                            it.name
                        ) else null
                    }

                events.value = Event.Success(LookForField(lookFor))
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                (uiState.value as? ChangeLookForFragment.UiState.Normal)?.let {
                    uiState.value =
                        it.copy(showError = false)
                }
                events.value = Event.Error
            }
        }

    fun toggleVariant(item: ListVariantVO) {
        val index = variants.indexOf(item)
        // The lookup uses equality, so item must match a current entry in every field, including
        // its checked and neighbour flags; an outdated copy is ignored.
        if (index < 0 || !item.enabled) return

        // Не позволяем переключать последний выбранный вариант
        if (variants.count { it.checked } == 1 && item.checked) return

        // After the flip, every entry's prevChecked and nextChecked are recomputed on the updated
        // list, because one change can affect how its neighbours are drawn.
        variants[index] = item.copy(checked = !item.checked)
        val variants = this.variants
            .mapIndexed { i, variant ->
                variant.copy(
                    prevChecked = this.variants.isPreviousEnabled(i),
                    nextChecked = this.variants.isNextEnabled(i)
                )
            }

        this.variants.clear()
        this.variants.addAll(variants)

        // Dirty means some variant's checked state differs from whether its value was in the
        // original selection. For example, with selected [a], checking b makes it true, and
        // unchecking b again makes it false.
        val isDirty =
            (uiState.value as? ChangeLookForFragment.UiState.Normal)?.let { state ->
                    variants.any { state.selected.contains(it.value) != it.checked }
                } == true

        (uiState.value as? ChangeLookForFragment.UiState.Normal)?.let {
            uiState.update { _ ->
                it.copy(isDirty = isDirty)
            }
        }
    }

    sealed class Event {
        data object Error : Event()

        data class Success(val lookForField: LookForField) : Event()
    }
}
