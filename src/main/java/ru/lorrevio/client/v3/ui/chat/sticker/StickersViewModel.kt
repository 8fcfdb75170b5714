/*
 * Drives a sticker picker: on creation it asks the chat controller for the sticker pack and
 * publishes loading, error and sticker-list flags through a state flow. Loaded stickers are kept
 * only when the local sticker set resolves their id, and are mapped to view objects carrying a
 * drawable. Tapping a sticker emits a one-shot effect on a shared flow: the sticker id for VIP
 * accounts, otherwise a VIP offer tagged with a sales caller picked from where the picker was
 * opened.
 */
package ru.lorrevio.client.v3.ui.chat.sticker

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.model.api.v5.chat.Sticker
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.network.api.retrofit.response.v5.StickersResponse
import ru.lorrevio.client.v3.domain.controller.ChatController
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.ui.chat.sticker.StickerOpenSource
import ru.lorrevio.client.v3.ui.chat.sticker.model.StickerVO
import ru.lorrevio.client.ui.fragment.chat.Stickers

class StickersViewModel @Inject constructor(
    private val chatController: ChatController,
    private val accountGateway: AccountGateway,
) : BaseViewModel() {

    /**
     * Starts in the loading state, so the first collected value shows loading before the
     * controller's callback arrives.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(
        State(isLoading = true)
    )
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so an effect emitted while nothing collects is
     * lost, and emit suspends until current collectors receive it.
     */
    private val mutableEffects: MutableSharedFlow<Effect> = MutableSharedFlow()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    init {
        loadInitial()
    }

    private fun loadInitial() {
        loadStickers()
    }

    /** Reloads the sticker pack, e.g. from the error stub's retry. */
    fun refresh() {
        loadStickers()
    }

    private fun loadStickers() {
        // Clears a previous error before each request so a retry shows loading, not the stale
        // error; stickers from an earlier load stay in place.
        mutableState.update {
            it.copy(isLoading = true, isError = false)
        }
        chatController.loadStickers(object : Callbacks.StickersCallback {
            override fun onStickersLoaded(stickerPack: StickersResponse?) {
                // A null response or null sticker list becomes an empty list through mapStickers.
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        stickers = mapStickers(stickerPack?.stickers),
                    )
                }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                // Only the flags change here, so stickers from an earlier successful load remain
                // in the state.
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        isError = true,
                    )
                }
            }
        })
    }

    // Keeps only stickers known to the local sticker set
    private fun mapStickers(stickers: List<Sticker>?) = stickers
        ?.filter { Stickers.fromId(it.id) != null }
        ?.map { StickerVO(it.id, Stickers.fromId(it.id).drawableResId, it.isNew) }
        ?: emptyList()

    fun onSendSticker(stickerId: Int, openSource: StickerOpenSource?) {
        viewModelScope.launch {
            // The VIP flag is read when the tap is handled, not when the pack loaded.
            if (accountGateway.hasVip) {
                mutableEffects.emit(Effect.SendResult(stickerId))
            } else {
                sendOpenVipEffect(openSource)
            }
        }
    }

    private suspend fun sendOpenVipEffect(openSource: StickerOpenSource?) {
        val coubstatEventSource = CoubstatFromEvent(CoubstatEventSource.MESSAGING)
        // With a null source no effect is emitted at all, so a non-VIP tap from an unknown source
        // does nothing.
        if (openSource != null) {
            val salesCaller = when (openSource) {
                StickerOpenSource.FROM_CHAT -> SalesCaller.MESSENGER_STICKERICON_VIP
                StickerOpenSource.FROM_OWN_PHOTO_COMMENTS -> SalesCaller.MYPROFILE_COMMENTOWNPHOTO_STICKER_VIP
                StickerOpenSource.FROM_ALIEN_PHOTO_COMMENTS -> SalesCaller.ANKETA_PHOTOVIEWER_STICKER_VIP
            }

            mutableEffects.emit(
                Effect.OpenVip(
                    coubstatEventSource, salesCaller
                )
            )
        }
    }

    sealed class Effect {

        data class SendResult(val stickerId: Int) : Effect()

        data class OpenVip(
            val event: CoubstatFromEvent,
            val caller: SalesCaller
        ) : Effect()
    }

    /**
     * Marked for Compose as stable, which holds as long as every field stays a read-only value.
     */
    @Immutable
    data class State(
        val isLoading: Boolean,
        val stickers: List<StickerVO> = emptyList(),
        val isError: Boolean = false,
    )
}
