/*
 * Drives a screen where the user writes or edits a story and then starts deleting their account.
 * On construction it loads any existing story into the text, anonymity and loading state holders.
 * submitStory either posts a new story or updates the loaded one, and requestProfileDelete is
 * called only after the server accepts the story. requestProfileDelete checks email verification,
 * then either asks for deletion by email or fires emailNotVerifiedEvent;
 * removeAccountAccountDirectClick deletes without that check. setDeleteReason must be called
 * before either deletion path runs, since both read the lateinit deleteReason.
 */
package ru.lorrevio.client.v3.mvp.settings.model.delete

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.model.api.graphql.settings.IMyEmailVerified
import ru.lorrevio.client.v2.network.api.data.ILoveStory
import ru.lorrevio.client.v3.domain.controller.HappyStoriesController
import ru.lorrevio.client.v3.domain.controller.RemoveProfileController
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.LoveStoryCallback
import ru.lorrevio.client.v3.domain.utils.Result
import unnamed.StateFlowBool
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged

class WriteLoveStoryViewModel(
    private val happyStoriesController: HappyStoriesController,
    private val removeProfileController: RemoveProfileController,
) : BaseViewModel() {

    /**
     * Set only when loadStory finds a story; while it is null, submitStory posts a new story
     * instead of updating one.
     */
    private var storyId: Int? = null

    /**
     * Reading this before setDeleteReason has been called throws
     * UninitializedPropertyAccessException inside the deletion coroutines.
     */
    private lateinit var deleteReason: DeleteReason

    val storyTextState = StateFlowBool<String>()
    val anonymousState = StateFlowBool<Boolean>()
    val loadingState = StateFlowBool<LoadingState>()

    val deleteErrorEvent = NoDataEventLiveData()

    val emailNotVerifiedEvent = NoDataEventLiveData()
    val deleteSuccessEvent = NoDataEventLiveData()
    val directDeleteSuccessEvent = NoDataEventLiveData()

    val hasStoryId: Boolean get() = storyId != null

    /**
     * The existing story is requested as soon as the view model is built; if one is found, later
     * submits take the update path.
     */
    init {
        loadStory()
    }

    fun setAnonymous(isAnonymous: Boolean) {
        anonymousState.setIfChanged(isAnonymous)
    }

    fun setStoryText(storyText: String) {
        storyTextState.setIfChanged(storyText)
    }

    fun submitStory() {
        // Nothing is sent while the text was never set or loaded; an empty string still passes
        // this check.
        val storyText = storyTextState.getValue() ?: return

        // A story loaded earlier is edited in place rather than sent a second time; in both cases
        // anonymity is submitted as anonymousState holds it.
        if (hasStoryId) {
            // A never-set anonymity value compares unequal to true, so it is submitted as false.
            updateStory(storyText, anonymousState.getValue() == true)
        } else {
            sendStory(storyText, anonymousState.getValue() == true)
        }
    }

    fun loadStory() {
        loadingState.setValue(LoadingState.LOADING)
        happyStoriesController.getMyHappyStory(object : LoveStoryCallback {
            override fun onLoveStoryLoaded(story: ILoveStory) {
                loadingState.setValue(LoadingState.SUCCESS)

                // The id is stored only here, so a successful load switches later submits to
                // updateStory.
                this@WriteLoveStoryViewModel.storyId = story.id
                storyTextState.setValue(story.text)
                anonymousState.setValue(story.anonymouslyPublished)
            }

            // No story exists, so the text and anonymity fields keep whatever the user has
            // entered.
            override fun onLoveStoryEmpty() {
                loadingState.setValue(LoadingState.SUCCESS)
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                loadingState.setValue(LoadingState.ERROR)
            }

        })
    }

    /**
     * On success loadingState stays LOADING because requestProfileDelete sets it again; on error
     * it becomes ERROR and no deletion starts.
     */
    fun sendStory(story: String, isAnonymouslyPublished: Boolean) {

        loadingState.setValue(LoadingState.LOADING)

        happyStoriesController.postStory(story, isAnonymouslyPublished, object: ApiSuccessCallback {
            override fun onSuccess() {
                Logger.debug(this, "Sending happy story complete!")
                requestProfileDelete()
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                Logger.debug(this, "Sending happy story error")
                loadingState.setValue(LoadingState.ERROR)
            }
        })
    }

    fun updateStory(storyText: String, isAnonymouslyPublished: Boolean) {

        // Without a loaded id this returns and leaves loadingState unchanged.
        val currentStoryId = storyId ?: return

        // These two local flags track the text request and the anonymity request, which are both
        // started below without waiting for each other; the local anonymousState shadows the
        // property of the same name inside this method.
        var storyState = LoadingState.LOADING
        var anonymousState = LoadingState.LOADING

        loadingState.setValue(LoadingState.LOADING)

        // Acts only once neither flag is LOADING. For example, if the text succeeds first, it
        // returns early; if the anonymity request then fails, it fires deleteErrorEvent and
        // deletion never starts.
        fun checkRequestsState() {
            if (storyState == LoadingState.LOADING || anonymousState == LoadingState.LOADING) {
                return
            }

            if (storyState == LoadingState.ERROR || anonymousState == LoadingState.ERROR) {
                deleteErrorEvent.dispatch()
                // The failure is reported through deleteErrorEvent while loadingState is set to
                // SUCCESS, not ERROR.
                loadingState.setValue(LoadingState.SUCCESS)
                return
            }

            requestProfileDelete()
        }

        happyStoriesController.commentStory(currentStoryId, storyText, object : ApiSuccessCallback {
            override fun onSuccess() {
                storyState = LoadingState.SUCCESS
                checkRequestsState()
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                storyState = LoadingState.ERROR
                checkRequestsState()
            }
        })

        happyStoriesController.changeStoryAnonymity(currentStoryId, isAnonymouslyPublished,  object : ApiSuccessCallback {
            override fun onSuccess() {
                anonymousState = LoadingState.SUCCESS
                checkRequestsState()
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                anonymousState = LoadingState.ERROR
                checkRequestsState()
            }
        })
    }

    /**
     * Вызываем сторонний контроллер, который сразу удалит аккаунт, без проверки валидности
     * почты пользователя.
     */
    fun removeAccountAccountDirectClick() {

        viewModelScope.launch {
            // Only Result.Success fires directDeleteSuccessEvent; any other result fires
            // deleteErrorEvent. loadingState is not touched on this path.
            when (removeProfileController.removeAccountDirect(deleteReason)) {
                is Result.Success -> directDeleteSuccessEvent.dispatch()
                else -> deleteErrorEvent.dispatch()
            }
        }
    }

    /**
     * Reached only from requestProfileDelete after the email has been confirmed as verified.
     */
    private suspend fun removeAccountRequestByEmail() {
        when (removeProfileController.requestRemoveAccountByEmail(deleteReason)) {
            is Result.Success -> deleteSuccessEvent.dispatch()
            else -> deleteErrorEvent.dispatch()
        }
    }

    /**
     * Убедимся, что пользователя удаляем успешно. Для этого проверим, есть ли у него, как
     * минимум, верифицированный адрес почты.
     *
     * Если нет, покажем сообщение. Если да - инициируем запрос на удаление аккаунта на почту.
     */
    fun requestProfileDelete() {
        // Neither branch below resets loadingState; the outcome is reported only through the
        // dispatched events.
        loadingState.setValue(LoadingState.LOADING)

        viewModelScope.launch {
            when (val profileResult = removeProfileController.checkEmailVerified()) {
                is Result.Failure -> deleteErrorEvent.dispatch()
                is Result.Success -> {
                    val myProfile: IMyEmailVerified? = profileResult.data
                    // Null profile data and a false or null verified flag all lead to
                    // emailNotVerifiedEvent.
                    if (myProfile?.emailVerified == true) {
                        removeAccountRequestByEmail()
                    } else {
                        emailNotVerifiedEvent.dispatch()
                    }
                }
            }
        }
    }

    /**
     * Must be called before either deletion path, which both read this field.
     */
    fun setDeleteReason(deleteReason: DeleteReason) {
        this.deleteReason = deleteReason
    }
}
