package ru.lorrevio.client.v3.domain.interactors.content

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.savedstate.SavedStateRegistryOwner

/**
 * "Истинный родитель" всех презенторов авторизации в соцсетях. Отвечает за запуск авторизации,
 * слежение за результатом работы авторизации (state) и возврат результата в callback
 * Также позволяет сохранять состояние авторизации при пересоздании активити/фрагмента (state)
 * Является обычным LifecycleObserver
 */
abstract class SocialAuthorizePresenter(
    stateRegistryOwner: SavedStateRegistryOwner,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: Callback
) : DefaultLifecycleObserver {

    interface Callback {
        fun onSuccess()
        fun onError()
    }

    enum class State {
        IDLE, IN_PROGRESS, AUTHORIZED, ERROR
    }

    private val state = MutableLiveData<SocialAuthorizePresenter.State>(SocialAuthorizePresenter.State.IDLE)
    /**
     * The key is built from the concrete subclass name, so the Ok and Vk presenters saved by one
     * registry owner do not overwrite each other's state.
     */
    private val savedStateKey = "${this.javaClass.simpleName}_SAVED_STATE_REGISTRY"

    companion object {
        private fun saveState(impl: SocialAuthorizePresenter): Bundle {
            return Bundle().apply {
                // Only the state enum is stored; Bundle serialization relies on Kotlin enums being
                // Serializable.
                putSerializable("SAVED_STATE_STATE", impl.state.value)
            }
        }
    }

    init {
        stateRegistryOwner.savedStateRegistry.registerSavedStateProvider(
            savedStateKey
        ) { saveState(this@SocialAuthorizePresenter) }
        stateRegistryOwner.savedStateRegistry.consumeRestoredStateForKey(savedStateKey)
            ?.let { restoredState ->
                (restoredState.getSerializable("SAVED_STATE_STATE") as? State)?.let {
                    // A restored IN_PROGRESS state is kept as is, so the lifecycle method does not
                    // start authorization again and waits for the token LiveData instead.
                    state.setValue(it)
                }
            }
        // Registered last, after any restored state is applied, so the lifecycle method already
        // sees the state carried over from before recreation. Registration is posted so that
        // lifecycle events are never dispatched before subclass construction completes.
        Handler(Looper.getMainLooper()).post { lifecycleOwner.lifecycle.addObserver(this) }
    }

    //запускаем авторизацию и начинаем ждать результата, либо отдаём уже полученный результат
    override fun onResume(owner: LifecycleOwner) {
        // With IN_PROGRESS nothing happens, so a repeated lifecycle event never issues a second
        // token request.
        when (state.value) {
            State.IDLE -> {
                state.setValue(State.IN_PROGRESS)
                startAuthorization()
            }
            State.AUTHORIZED -> callback.onSuccess()
            State.ERROR -> callback.onError()
            else -> Unit
        }
    }
    abstract fun startAuthorization()

    fun handleSuccess() {
        // Results that come in outside IN_PROGRESS are dropped, so each authorization fires
        // onSuccess or onError at most once.
        if (state.value == State.IN_PROGRESS) {
            state.setValue(State.AUTHORIZED)
            callback.onSuccess()
        }
    }

    fun handleError() {
        if (state.value == State.IN_PROGRESS) {
            state.setValue(State.ERROR)
            callback.onError()
        }
    }
}
