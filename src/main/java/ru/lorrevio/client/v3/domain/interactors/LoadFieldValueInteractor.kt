/*
 * Builds the data needed to edit one profile field by chaining two asynchronous loads through
 * LiveData. loadFieldValue first observes the account-field load, and only after it succeeds with
 * non-null data does it detach that source and start the dictionary load. It then combines both
 * results with the field into a FieldData. toDictionaryType decides whether the second load calls
 * the controller or completes at once with an empty list. An error in either stage turns the
 * combined result into ERROR, and LOADING emissions of the inner sources are ignored.
 */
package ru.lorrevio.client.v3.domain.interactors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LexicalDictionary
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.LexicalOption
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.ProfileDictionariesResponse
import ru.lorrevio.client.v3.domain.controller.ProfileEditController
import ru.lorrevio.client.v3.ui.cascade.CascadeField
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.profile.edit.IFieldEditData
import ru.lorrevio.client.core_module.profile.edit.IAccountFields
import unnamed.Logger
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.NullSafetyObjectCallback

/**
 *
 * [LoadFieldValueInteractor] загрузка данных для редактирования значения поля.
 *
 * Сначала загружает данные аккаунта, затем словарь поля.
 *
 */
class LoadFieldValueInteractor(
    private val profileEditController: ProfileEditController
) {

    companion object {
        private val TAG = LoadFieldValueInteractor::class.java.simpleName
    }

    /**
     * lexicalOptions holds the options of the first returned dictionary only, and is an empty list
     * for fields without a dictionary, such as HEIGHT and WEIGHT.
     */
    data class FieldData(
        val fieldType: CascadeField,
        val fieldEditData: IFieldEditData,
        val lexicalOptions: List<LexicalOption>
    )

    /**
     * Выполняет загрузку данных поля, включает загрузку данных аккаунта и словаря.
     *
     * @return LiveData с состоянием загрузки и данными поля.
     */
    fun loadFieldValue(cascadeField: CascadeField): LiveData<Status<FieldData>> {
        /**
         * The mediator is the only LiveData handed to callers, and it starts in LOADING so
         * observers see a pending state before any controller callback fires.
         */
        val result = MediatorLiveData<Status<FieldData>>()
        result.value = Status(LoadingState.LOADING)

        /**
         * The source already holds a value, LOADING or a result set synchronously, so addSource
         * delivers it once the mediator has an active observer.
         */
        val loadProfileSource = loadAccountFields(cascadeField)
        result.addSource(loadProfileSource) { loadAccountStatus ->
            when (loadAccountStatus.state) {
                // On ERROR the account source stays attached, so a later emission from it is still
                // handled by this observer.
                LoadingState.ERROR -> result.value = Status(LoadingState.ERROR)
                LoadingState.SUCCESS -> {
                    Logger.log(TAG, "loadAccountFields success")
                    val accountStatus = loadAccountStatus.statusData
                    // A SUCCESS without data is reported as ERROR, because FieldData needs a
                    // non-null IFieldEditData.
                    if (accountStatus == null) {
                        result.value = Status(LoadingState.ERROR)
                        return@addSource
                    }
                    // Detaching the account source before starting the dictionary load stops a
                    // later account emission from starting a second dictionary request.
                    result.removeSource(loadProfileSource)

                    // For HEIGHT and WEIGHT this LiveData already holds SUCCESS with an empty
                    // list, so the inner observer emits FieldData as soon as it is attached.
                    val loadDictionaries = loadDictionaries(cascadeField)

                    result.addSource(loadDictionaries) { dictionariesStatus ->
                        when (dictionariesStatus.state) {
                            LoadingState.ERROR -> result.value = Status(LoadingState.ERROR)
                            LoadingState.SUCCESS -> {
                                Logger.log(TAG, "loadDictionaries success")
                                val lexicalDictionaries = dictionariesStatus.statusData
                                // Only one dictionary type is requested, so only the first entry
                                // is read, and null data or an empty list both give no options.
                                // For example, HEIGHT gives FieldData(HEIGHT, accountStatus, []).
                                val lexicalOptions = lexicalDictionaries?.firstOrNull()?.options ?: emptyList()
                                result.value = Status(
                                    LoadingState.SUCCESS,
                                    FieldData(cascadeField, accountStatus, lexicalOptions)
                                )
                            }
                            else -> Unit
                        }
                    }
                }
                else -> Unit
            }
        }
        return result
    }

    // Подгрузка данных аккаунта
    private fun loadAccountFields(cascadeField: CascadeField): LiveData<Status<IFieldEditData>> {
        Logger.log(TAG, "loadAccountFields")
        val accountLiveData = MutableLiveData<Status<IFieldEditData>>()
        accountLiveData.value = Status(LoadingState.LOADING)
        // Every listed field uses the same request. The whole IAccountFields response is stored as
        // the IFieldEditData value, whichever field is being edited.
        when (cascadeField) {
            CascadeField.DATING_GOALS,
            CascadeField.KNOWN_LANGUAGES,
            CascadeField.HEIGHT,
            CascadeField.WEIGHT,
            CascadeField.ORIENTATION,
            CascadeField.CHILDREN,
            CascadeField.EDUCATION,
            CascadeField.APPEARANCE,
            CascadeField.CONSTITUTION,
            CascadeField.ALCOHOL_ATTITUDE,
            CascadeField.SMOKING_ATTITUDE,
            CascadeField.HOME_STATUS,
            CascadeField.MATERIAL_STATUS ->
                profileEditController.getMyDatingProfile(object : NullSafetyObjectCallback<IAccountFields> {
                    override fun onObjectLoaded(response: IAccountFields) {
                        // setValue must run on the main thread, so these callbacks have to be
                        // delivered there.
                        accountLiveData.value = Status(LoadingState.SUCCESS, response)
                    }

                    // The error details are dropped, and only the ERROR state reaches
                    // loadFieldValue.
                    override fun onError(processErrorInfo: ProcessErrorInfo?) {
                        accountLiveData.value = Status(LoadingState.ERROR)
                    }
                })
        }

        return accountLiveData
    }

    private fun loadDictionaries(cascadeField: CascadeField): LiveData<Status<List<LexicalDictionary>>> {
        Logger.log(TAG, "loadDictionaries")
        val lexicalDictionariesLiveData = MutableLiveData<Status<List<LexicalDictionary>>>()
        val dictionaryType = toDictionaryType(cascadeField)
        // toDictionaryType returns null for fields that have no dictionary, and those skip the
        // network call.
        if (dictionaryType != null) {
            // LOADING is set only on the request path, because the other path completes
            // immediately.
            lexicalDictionariesLiveData.value = Status(LoadingState.LOADING)
            profileEditController.getProfileFieldsDictionaries(
                types = listOf(dictionaryType),
                callback = object : NullSafetyObjectCallback<ProfileDictionariesResponse> {
                    override fun onObjectLoaded(response: ProfileDictionariesResponse) {
                        lexicalDictionariesLiveData.value =
                            Status(LoadingState.SUCCESS, response.dictionaries)
                    }

                    override fun onError(processErrorInfo: ProcessErrorInfo?) {
                        lexicalDictionariesLiveData.value = Status(LoadingState.ERROR)
                    }
                }
            )
        } else {
            // для полей без словаря сразу отдаём успешный пустой список
            lexicalDictionariesLiveData.value = Status(LoadingState.SUCCESS, emptyList())
        }
        return lexicalDictionariesLiveData
    }

    private fun toDictionaryType(cascadeField: CascadeField): LexicalDictionary.Type? {
        // This when is an expression, so it must cover every CascadeField; adding a field requires
        // a branch here and a case in loadAccountFields.
        return when (cascadeField) {
            CascadeField.KNOWN_LANGUAGES -> LexicalDictionary.Type.KNOWN_LANGUAGES
            CascadeField.ORIENTATION -> LexicalDictionary.Type.ORIENTATION
            CascadeField.EDUCATION -> LexicalDictionary.Type.EDUCATION
            CascadeField.CHILDREN -> LexicalDictionary.Type.CHILDREN
            CascadeField.APPEARANCE -> LexicalDictionary.Type.APPEARANCE
            CascadeField.CONSTITUTION -> LexicalDictionary.Type.CONSTITUTION
            CascadeField.ALCOHOL_ATTITUDE -> LexicalDictionary.Type.ALCOHOL_ATTITUDE
            CascadeField.SMOKING_ATTITUDE -> LexicalDictionary.Type.SMOKING_ATTITUDE
            CascadeField.HOME_STATUS -> LexicalDictionary.Type.HOME_STATUS
            CascadeField.MATERIAL_STATUS -> LexicalDictionary.Type.MATERIAL_STATUS
            CascadeField.DATING_GOALS -> LexicalDictionary.Type.DATING_GOALS
            CascadeField.HEIGHT, CascadeField.WEIGHT -> null
        }
    }
}
