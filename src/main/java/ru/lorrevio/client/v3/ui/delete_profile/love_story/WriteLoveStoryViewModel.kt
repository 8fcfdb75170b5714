/*
 * Loads the user's own story when created, lets the screen edit its text, and on save either posts
 * a new story or sends the text against the existing story id through HappyStoriesController. UI
 * state runs from Loading to Content, which holds the text and a button-loading flag. One-off
 * outcomes go out as effects: Error, or GoToLastStep carrying the delete reason. setDeleteReason
 * must be called before cancel or any successful save, because both read the lateinit reason. The
 * shared flow has no replay, so effects reach only collectors active when they are emitted.
 */
package ru.lorrevio.client.v3.ui.delete_profile.love_story

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.ILoveStory
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.HappyStoriesController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.settings.model.DeleteReason

class WriteLoveStoryViewModel @Inject constructor(
    private val controller: HappyStoriesController
) : BaseViewModel() {

    /**
     * Set only when the load returns a story; whether it is null decides if save posts a new story
     * or changes the existing one.
     */
    private var loveStoryId: Int? = null
    /**
     * Reading this before setDeleteReason throws UninitializedPropertyAccessException, which
     * happens on cancel or on a successful save.
     */
    private lateinit var deleteReason: DeleteReason

    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state = mutableState.asStateFlow()

    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: Flow<Effect> = mutableEffects

    init {
        requestMyLoveStory()
    }

    fun setDeleteReason(reason: DeleteReason) {
        deleteReason = reason
    }

    /**
     * Typing while still Loading turns the state into a default Content holding the typed text. A
     * later load result overwrites storyText with the server text, and an empty result resets it
     * to "".
     */
    fun onTextChanged(text: String) = mutableState.update {
        it.asContentOrDefault().copy(storyText = text)
    }

    fun onCancelClick() {
        viewModelScope.launch {
            mutableEffects.emit(Effect.GoToLastStep(deleteReason))
        }
    }

    fun onSaveClick() {
        // Save does nothing while the state is still Loading or while the text is empty.
        val content = mutableState.value.asContent() ?: return

        if (content.storyText.isEmpty()) {
            return
        }

        if (hasLoveStory()) {
            changeLoveStory(content.storyText)
        } else {
            postFirstLoveStory(content.storyText)
        }
    }

    /**
     * Keeps btnLoading true until one of the callbacks clears it, whether the post succeeds or
     * fails.
     */
    private fun postFirstLoveStory(storyText: String) {
        mutableState.update {
            it.asContentOrDefault().copy(btnLoading = true)
        }

        // The new story is always posted under the user's name, not anonymously.
        controller.postStory(
            text = storyText,
            anonymously = false,
            callback = object : Callbacks.ApiSuccessCallback {
                override fun onSuccess() {
                    logTrace(this, "Sending happy story complete!")
                    mutableState.update {
                        it.asContentOrDefault().copy(btnLoading = false)
                    }
                    viewModelScope.launch {
                        mutableEffects.emit(Effect.GoToLastStep(deleteReason))
                    }
                }

                override fun onError(errorInfo: ProcessErrorInfo?) {
                    logTrace(this, "Sending happy story error")
                    mutableState.update {
                        it.asContentOrDefault().copy(btnLoading = false)
                    }
                    viewModelScope.launch {
                        mutableEffects.emit(Effect.Error)
                    }
                }
            }
        )
    }

    private fun changeLoveStory(text: String) {
        // Returns without showing a spinner if no id was loaded; onSaveClick only calls this after
        // hasLoveStory confirms an id exists.
        val id = loveStoryId ?: return

        mutableState.update {
            it.asContentOrDefault().copy(btnLoading = true)
        }

        controller.commentStory(
            storyId = id,
            text = text,
            callback = object : Callbacks.ApiSuccessCallback {

                // Starts as LOADING, and each callback writes its final value before calling
                // checkStoryChangeReady. So from these callbacks, the LOADING early return there
                // is never taken.
                var operationState: LoadingState = LoadingState.LOADING

                override fun onSuccess() {
                    operationState = LoadingState.SUCCESS
                    onLoveStoryChanged()
                }

                override fun onError(errorInfo: ProcessErrorInfo?) {
                    operationState = LoadingState.ERROR
                    onLoveStoryChanged()
                }

                private fun onLoveStoryChanged() = checkStoryChangeReady(operationState)
            }
        )
    }

    /**
     * Clears the button spinner, then emits Error on ERROR or GoToLastStep on SUCCESS.
     */
    private fun checkStoryChangeReady(operationState: LoadingState) {
        if (operationState == LoadingState.LOADING) {
            return
        }

        mutableState.update {
            it.asContentOrDefault().copy(btnLoading = false)
        }

        if (operationState == LoadingState.ERROR) {
            viewModelScope.launch {
                mutableEffects.emit(Effect.Error)
            }
            return
        }

        viewModelScope.launch {
            mutableEffects.emit(Effect.GoToLastStep(deleteReason))
        }
    }

    /**
     * All three callback outcomes end in Content, so the screen leaves Loading even when the
     * request fails.
     */
    private fun requestMyLoveStory() {
        mutableState.update {
            State.Loading
        }

        controller.getMyHappyStory(object : Callbacks.LoveStoryCallback {
            override fun onLoveStoryLoaded(story: ILoveStory) {
                loveStoryId = story.id
                mutableState.update {
                    it.asContentOrDefault().copy(
                        storyText = story.text
                    )
                }
            }

            override fun onLoveStoryEmpty() {
                mutableState.update { State.Content() }
            }

            // The effect is launched while the state switches to an empty Content right away.
            // loveStoryId stays null, so a later save posts a new story.
            override fun onError(error: ProcessErrorInfo?) {
                viewModelScope.launch {
                    mutableEffects.emit(Effect.Error)
                }
                mutableState.update { State.Content() }
            }
        })
    }

    fun hasLoveStory(): Boolean {
        return loveStoryId != null
    }

    @Immutable
    sealed class State {

        data object Loading : State()

        data class Content(
            val storyText: String = "",
            val btnLoading: Boolean = false
        ) : State()

        /**
         * Returns null for Loading, which is how onSaveClick detects that content is not ready
         * yet.
         */
        fun asContent(): Content? = this as? Content

        /**
         * Substitutes an empty Content for Loading, so updates made during loading start from
         * blank text and a false button flag.
         */
        fun asContentOrDefault(): Content = (this as? Content) ?: Content()
    }

    sealed class Effect {
        data object Error : Effect()
        data class GoToLastStep(
            val reason: DeleteReason
        ) : Effect()
    }
}
