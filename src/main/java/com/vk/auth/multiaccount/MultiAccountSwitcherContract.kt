package com.vk.auth.multiaccount

internal class MultiAccountSwitcherContract {
    /** What the switcher shows; for now only whether it is loading. */
    data class State(val loadingState: StateLoading)

    enum class StateLoading {
        BLOCKING_LOADING,
        LOADING,
        NOT_LOADING;

        val isLoading
            get() = this == BLOCKING_LOADING || this == LOADING

        companion object {
            /**
             * Never yields BLOCKING_LOADING, the only state that stops the sheet being cancelled.
             */
            fun fromBoolean(isLoading: Boolean) = if (isLoading) LOADING else NOT_LOADING
        }
    }
}
