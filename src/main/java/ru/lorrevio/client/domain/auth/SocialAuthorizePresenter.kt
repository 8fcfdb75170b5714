/*
 * Drives a login through a social service as a small state machine that hands results to a
 * Callback. Subclasses start the real flow in authorizeInternal and report back through
 * onSuccessAuth, onFailAuth or onCancelAuth, which change state only while it is IN_PROGRESS. The
 * state is saved under a per-class key in the SavedStateRegistry and read back in init, so a
 * recreated owner keeps the same state.
 */
package ru.lorrevio.client.domain.auth

import android.content.Intent
import android.os.Bundle

import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.Logger
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Презентер, производящий авторизацию пользователя через социальный сервис.
 * Состояние авторизации сохраняется в реестре сохранённого состояния и
 * восстанавливается при пересоздании владельца.
 */
abstract class SocialAuthorizePresenter protected constructor(
    stateRegistryOwner: SavedStateRegistryOwner,
    lifecycleOwner: LifecycleOwner,
    private val callback: Callback
) : DefaultLifecycleObserver {

    /**
     * Only IN_PROGRESS lets the on*Auth methods change state. AUTHORIZED is final, because
     * authorize ignores it and nothing resets it.
     */
    enum class State {
        IDLE, IN_PROGRESS, AUTHORIZED, ERROR, CANCELED
    }

    companion object {
        private const val SAVED_STATE_STATE = "SAVED_STATE_STATE"
    }

    private val stateRegistryKey: String

    private var state: State

    interface Callback {

        /**
         * Авторизация завершилась неудачно
         */
        fun onFail()

        /**
         * Авторизация завершилась успешно
         */
        fun onSuccess(result: SocialAuthResult)

        fun onCancel()
    }

    init {
        this.state = State.IDLE
        // The key comes from the runtime subclass name, so one registry owner can hold only one
        // provider per subclass. The registry rejects a second provider under the same key.
        this.stateRegistryKey = this::class.java.simpleName + "_SAVED_STATE_REGISTRY"

        // The provider reads state at save time, so it stores the latest value, not the one set at
        // construction.
        stateRegistryOwner.savedStateRegistry.registerSavedStateProvider(stateRegistryKey) {
            val bundle = Bundle()
            bundle.putSerializable(SAVED_STATE_STATE, state)

            bundle
        }

        // This is null on first creation. A missing or non-State value leaves IDLE, and consuming
        // removes the entry.
        stateRegistryOwner.savedStateRegistry.consumeRestoredStateForKey(stateRegistryKey)?.let {
            (it.getSerializable(SAVED_STATE_STATE) as? State)?.let {
                state = it
            }
        }

        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun authorize(fragment: MvpFragment, restart: Boolean = false) {
        Logger.log(this, "authorize")

        // A restart (a user's new tap) lets a finished CANCELED or ERROR flow start again.
        if (restart && (state == State.CANCELED || state == State.ERROR)) {
            state = State.IDLE
        }

        // After a cancel, calling authorize without restart only replays onCancel. IN_PROGRESS and
        // AUTHORIZED do nothing, so repeated taps never start a second flow.
        when (state) {
            State.IDLE -> {
                // The state is set first so that a subclass reporting synchronously from
                // authorizeInternal passes the IN_PROGRESS guard.
                state = State.IN_PROGRESS

                authorizeInternal(fragment)
            }

            State.CANCELED -> callback.onCancel()

            State.ERROR -> callback.onFail()

            else -> {
            }
        }
    }

    fun isInProgress() = state == State.IN_PROGRESS

    /**
     * Отпавить в Presenter результирующий Intent
     */
    open fun onActivityResult(fragment: MvpFragment, requestCode: Int, resultCode: Int, data: Intent?) {}

    fun onCancelAuth() {
        Logger.log(this, "onCancelAuth")

        // This drops late or duplicate results once the first result has moved the state out of
        // IN_PROGRESS.
        if (!isInProgress()) {
            return
        }

        state = State.CANCELED

        callback.onCancel()
    }

    fun onFailAuth() {
        Logger.log(this, "onFailAuth")

        if (!isInProgress()) {
            return
        }

        state = State.ERROR

        callback.onFail()
    }

    fun onSuccessAuth(result: SocialAuthResult) {
        Logger.log(this, "onSuccessAuth")

        if (!isInProgress()) {
            return
        }

        state = State.AUTHORIZED

        callback.onSuccess(result)
    }

    protected abstract fun authorizeInternal(fragment: MvpFragment)
}
